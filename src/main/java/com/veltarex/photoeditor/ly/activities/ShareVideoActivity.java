/*
 * Shows a finished video in an embedded player and offers ways to share it. One ACTION_SEND intent
 * carrying a FileProvider content URI is built in onCreate and handed to the per-app share
 * listeners; the last button gets the URI itself. The "backpressed" extra decides whether playback
 * starts at once and whether back returns to StartActivity. A native ad is requested after the UI
 * is wired, and every player is released on pause.
 */
package com.veltarex.photoeditor.ly.activities;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.veltarex.photoeditor.ly.R;

import java.io.File;
import java.util.LinkedHashMap;

public class ShareVideoActivity extends AppCompatActivity {
    JZVideoPlayerStandard videoPlayer;
    String videoPath;
    LinearLayout whatsappButton, facebookButton, instagramButton, moreAppsButton;
    /**
     * Copied from the "backpressed" extra; when true, the video starts on open and back simply
     * finishes.
     */
    boolean backPressed = false;
    public static boolean sharePending;
    ColorDrawable background;

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_video);
        this.videoPath = new File(getIntent().getStringExtra("filepath")).getAbsolutePath();
        this.backPressed = getIntent().getBooleanExtra("backpressed", false);
        this.whatsappButton = ((LinearLayout) findViewById(R.id.dWhatsapp));
        this.facebookButton = ((LinearLayout) findViewById(R.id.dFacebook));
        this.instagramButton = ((LinearLayout) findViewById(R.id.dInstagram));
        this.moreAppsButton = ((LinearLayout) findViewById(R.id.dMoreApp));
        // A builder with no detect calls yields a VM policy that checks nothing, and it replaces
        // whatever VM policy was set before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        JZVideoPlayerStandard jcVideoPlayerStandard = (JZVideoPlayerStandard) findViewById(R.id.djcVideoPlayerStandard);
        videoPlayer = jcVideoPlayerStandard;
        // the player takes its sources as a map keyed by URL name
        LinkedHashMap urlMap = new LinkedHashMap<>();
        // A single entry under the default key, pointing at the local file path.
        urlMap.put("URL_KEY_DEFAULT", this.videoPath);
        videoPlayer.setUp(urlMap,
                0,
                0,
                new Object[]{""});
        // Glide draws the video file into the player's thumbnail view, which shows before playback
        // starts.
        Glide.with(this)
                .load(this.videoPath)
                .into(videoPlayer.thumbImageView);
        JZVideoPlayer.setJzUserAction(new UserEventLogger(this));

        // Removes files left in the app's hidden temp folder on external storage; only its direct
        // entries are deleted, and a null listing is skipped.
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.app_name), ".Temp_videos");
        if (dir.exists()) {
            File[] children = dir.listFiles();
            if (children != null) {
                int length = children.length;
                for (int i = 0; i < length; i++) {
                    children[i].delete();
                }
            }
        }
        if (backPressed) {
            JZVideoPlayer jcVideoPlayerStandard2 = videoPlayer;
            if (jcVideoPlayerStandard2 != null) {
                jcVideoPlayerStandard2.startVideo();
            }
        }
        // The authority is the package name plus ".provider". It must match a provider declared
        // for the app, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(this.videoPath));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/mp4");
        intent.putExtra(Intent.EXTRA_TEXT, "Make your own video using https://play.google.com/store/apps/details?id=" + getPackageName());
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The read grant lets the receiving app open the content URI without storage permission of
        // its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        this.whatsappButton.setOnClickListener(new WhatsAppShareListener(this, intent));
        this.facebookButton.setOnClickListener(new FacebookShareListener(this, intent));
        this.instagramButton.setOnClickListener(new InstagramShareListener(this, intent));
        // This listener gets the URI rather than the prepared intent.
        this.moreAppsButton.setOnClickListener(new MoreAppsShareListener(this, uri));
        ((ImageView) findViewById(R.id.dBack)).setOnClickListener(new ShareBackClickListener(this));
        com.google.android.gms.ads.AdLoader.Builder bannerAdView = new com.google.android.gms.ads.AdLoader.Builder(this, getResources().getString(R.string.admob_ad_unit_id));
        bannerAdView.forUnifiedNativeAd(new NativeAdListener(this));
        bannerAdView.withAdListener(new ShareAdListener(this));
        bannerAdView.build().loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

    }

    public void onBackPressed() {
        // Back goes to the player's own back button only when a current player exists and its
        // currentScreen equals 2; in every other case the activity closes.
        if (cn.jzvd.JZVideoPlayerManager.getCurrentJzvd() == null || cn.jzvd.JZVideoPlayerManager.getCurrentJzvd().currentScreen != 2) {
            // Without the extra, a new StartActivity is launched and all activities of this
            // affinity are finished, so back lands on the start screen.
            if (!this.backPressed) {
                Intent intent = new Intent(this, StartActivity.class);
                startActivity(intent);
                finishAffinity();
            }
            finish();
            return;
        }
        this.videoPlayer.backButton.performClick();
    }

    public void onPause() {
        super.onPause();
        // Releasing every player on pause stops playback once the activity leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }
}

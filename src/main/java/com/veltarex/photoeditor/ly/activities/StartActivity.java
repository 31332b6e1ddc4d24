/*
 * Acts as the home screen: it clears leftovers from earlier editing sessions, wires the feature
 * buttons, fills a horizontal list of other apps, and loads native and interstitial ads. Picks
 * come back through onActivityResult. Request 444 sends a video path to VideoEffectActivity, and
 * any other successful pick goes through a square UCrop step whose output goes to
 * OneImageEffectActivity. Each onResume empties the temporary video folder, resets the shared
 * MyApplication state and stores the default effect name in preferences.
 */
package com.veltarex.photoeditor.ly.activities;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.PathUtils;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.veltarex.photoeditor.ly.R;
import com.veltarex.photoeditor.ly.Utill.AppStorage;
import com.veltarex.photoeditor.ly.Utill.MyApplication;
import com.veltarex.photoeditor.ly.Utill.EffectType;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.editor.adapter.MoreAppAdapter;

public class StartActivity extends AppCompatActivity {
    LinearLayout creationButton, singleImageButton, shareButton, selectVideoButton, rateButton;
    protected ProgressDialog progressDialog;
    String[] storagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Holds the listing of the .SelectedImage folder taken in onCreate.
     */
    File[] selectedImageFiles;
    /**
     * The last picked image file, set just before cropping starts.
     */
    private File selectedFile;
    ColorDrawable background;
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    MoreAppAdapter adsAdapter;
    RecyclerView adsRecycler;
    /**
     * Static, so a fetched list outlives this activity being recreated, and the network fetch runs
     * only while the list is empty.
     */
    public static ArrayList moreApps = new ArrayList();

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setTitle("Please Wait");
        // Style 0 selects the spinner style rather than a horizontal bar.
        this.progressDialog.setProgressStyle(0);
        // Empties the folder of previously selected images. Only its direct entries are deleted,
        // and a missing folder or a null listing is skipped.
        File dir = new File(AppStorage.rootDir, ".SelectedImage");
        if (dir.exists()) {
            this.selectedImageFiles = dir.listFiles();
            if (this.selectedImageFiles != null) {
                File[] arrayOfFile1 = this.selectedImageFiles;
                int j = arrayOfFile1.length;
                for (int i = 0; i < j; i++) {
                    arrayOfFile1[i].delete();
                }
            }
        }
        this.singleImageButton = ((LinearLayout) findViewById(R.id.dSingleImage));
        this.shareButton = ((LinearLayout) findViewById(R.id.dShare));
        this.rateButton = ((LinearLayout) findViewById(R.id.dRate));

        this.singleImageButton.setOnClickListener(new StartPickImageClickListener(this));
        this.selectVideoButton = ((LinearLayout) findViewById(R.id.dSelectVideo));
        this.selectVideoButton.setOnClickListener(new PickVideoClickListener(this));
        this.creationButton = ((LinearLayout) findViewById(R.id.dCreation));
        this.creationButton.setOnClickListener(new PermissionRequestClickListener(this));
        this.shareButton.setOnClickListener(new ShareAppClickListener(this));
        this.rateButton.setOnClickListener(new StartRateClickListener(this));

        // Deletes the three temporary images from an earlier edit; deleteRecursive would also
        // remove them if they were folders.
        File singleTemp = new File(AppStorage.rootDir, "single_temp.png");
        File bitmpTemp = new File(AppStorage.rootDir, "bitmap_temp.png");
        File overlayImage = new File(AppStorage.rootDir, "overlay.png");
        if (singleTemp.exists()) {
            deleteRecursive(singleTemp);
        }
        if (bitmpTemp.exists()) {
            deleteRecursive(bitmpTemp);
        }
        if (overlayImage.exists()) {
            deleteRecursive(overlayImage);
        }

        this.adsAdapter = new MoreAppAdapter(this, moreApps, new MoreAppsItemClickListener(this));
        this.adsRecycler = ((RecyclerView) findViewById(R.id.recAds));
        this.adsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.adsRecycler.setFocusable(false);
        this.adsRecycler.setAdapter(this.adsAdapter);
        // An empty list triggers one GET request whose response listener fills it; otherwise the
        // adapter just redraws the items already held.
        if (moreApps.size() == 0) {
            StringRequest strReq = new StringRequest(Request.Method.GET,
                    "http://moreapps.example/apps/list.php",
                    new MoreAppsResponseListener(this), new StartAdErrorListener(this));
            Volley.newRequestQueue(this).add(strReq);
        } else {
            adsAdapter.notifyDataSetChanged();
        }
        // Native ad for this screen; the loaded ad is handed to NativeAdLoadedListener.
        com.google.android.gms.ads.AdLoader.Builder adsView = new com.google.android.gms.ads.AdLoader.Builder(this, getResources().getString(R.string.admob_ad_unit_id));
        adsView.forUnifiedNativeAd(new NativeAdLoadedListener(this));

        adsView.build().loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

        // The interstitial is created and loaded up front, and StartAdListener receives its
        // events.
        this.interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.admob_interestial_ads));
        this.interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        this.interstitialAd.setAdListener(new StartAdListener(this));
        // Moves initial focus off the ad list and onto the banner layout.
        findViewById(R.id.linAds).setFocusable(false);
        findViewById(R.id.dBannerLayout).requestFocus();

    }

    /**
     * Deletes depth first because File.delete fails on a non-empty directory. For example, a
     * folder holding a.png is emptied before the folder itself is removed. The return value
     * reports only whether the top entry was deleted; failures on children are ignored.
     */
    boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            File[] children = fileOrDirectory.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursive(child);
                }
            }
        }
        return fileOrDirectory.delete();
    }

    @Override
    public void onBackPressed() {
        // A titleless exit dialog that cannot be cancelled, so back presses and outside taps do
        // nothing and one of the three buttons must be chosen.
        Dialog exitDialog = new Dialog(this, R.style.WideDialog);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setCancelable(false);
        exitDialog.setContentView(R.layout.exit_dialog);
        // A ColorDrawable with color 0 is fully transparent, so only the layout's own background
        // shows.
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ((LinearLayout) exitDialog.findViewById(R.id.dYes)).setOnClickListener(new StartExitClickListener(this));
        ((LinearLayout) exitDialog.findViewById(R.id.dNo)).setOnClickListener(new DialogDismissClickListener(this, exitDialog));
        ((LinearLayout) exitDialog.findViewById(R.id.dRate)).setOnClickListener(new RateAppClickListener(this, exitDialog));
        exitDialog.show();
    }

    /**
     * Uses only the first file in the list. The crop is written to CropImage.jpg in the cache
     * folder, replacing any earlier crop.
     */
    private void startCrop(List<File> imageUris) {
        Uri sourceUri = Uri.fromFile(imageUris.get(0));
        UCrop uCrop = UCrop.of(sourceUri, Uri.fromFile(new File(StartActivity.this.getCacheDir(), "CropImage.jpg")));

        float ratioX = 1.0f;
        float ratioY = 1.0f;
        int maxWidth = 1440;
        int maxHeight = 1440;

        // Forces a 1:1 crop and caps the output at 1440 by 1440 pixels, so a 3000 by 3000
        // selection is scaled down to 1440 by 1440.
        uCrop = uCrop.withAspectRatio(ratioX, ratioY);
        uCrop = uCrop.withMaxResultSize(maxWidth, maxHeight);

        // The toolbar, status bar and active widgets share one color, and the result is saved as
        // JPEG.
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(Color.parseColor("#212841"));
        options.setStatusBarColor(Color.parseColor("#212841"));
        options.setActiveWidgetColor(Color.parseColor("#212841"));
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);

        uCrop.withOptions(options).start(StartActivity.this);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The crop result carries the output URI, and its file path is passed on to the
            // single-image effect screen.
            if (requestCode == UCrop.REQUEST_CROP) {
                Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null) {
                    Intent effectIntent = new Intent(StartActivity.this, OneImageEffectActivity.class);
                    effectIntent.putExtra("processedImagePath", resultUri.getPath());
                    startActivity(effectIntent);
                }
            } else {
                try {
                    // Request 444 is the video pick. Any other successful request code is treated
                    // as an image pick and sent to cropping.
                    if (requestCode == 444) {
                        // PathUtils turns the returned URI into a file path; a null path is
                        // ignored, and a URISyntaxException is logged.
                        String videoPath = PathUtils.getPath(this, data.getData());
                        if (videoPath != null) {
                            Intent intent = new Intent(this, VideoEffectActivity.class);
                            intent.putExtra("path", videoPath);
                            startActivity(intent);
                        }
                    } else {
                        String imagePath = PathUtils.getPath(this, data.getData());
                        if (imagePath != null) {
                            this.selectedFile = new File(imagePath);
                            startCrop(Collections.singletonList(this.selectedFile));
                        }

                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }

        }
        // Checked separately from RESULT_OK; only the crop error's message is logged.
        if (resultCode == UCrop.RESULT_ERROR) {
            Throwable cropError = UCrop.getError(data);
            Log.i("Photos to Collage", cropError.getMessage());
        }
    }

    public void onResume() {
        super.onResume();
        // Creates the temp video folder if it is absent; otherwise deletes its direct entries, so
        // each return to this screen starts with it empty.
        File tempVideoFolder = new File(AppStorage.rootDir, ".Tempvideos");
        if (!tempVideoFolder.exists()) {
            tempVideoFolder.mkdirs();
        } else if (tempVideoFolder.isDirectory()) {

            String[] children = tempVideoFolder.list();
            if (children != null && children.length > 0) {
                for (int i = 0; i < children.length; i++) {
                    new File(tempVideoFolder, children[i]).delete();
                }
            }

        }
        // Clears the shared music choice, the image and sticker lists, and the selected path left
        // by a previous project.
        MyApplication.getInstance().setSelectedMusic(null);
        MyApplication.imageList.clear();
        MyApplication.stickerList.clear();
        MyApplication.selectedPath = "";


        // Resets the effect to Shine and saves its name as "current_theme" in the private "theme"
        // preferences. commit writes synchronously before the method goes on.
        MyApplication.getInstance().effectType = EffectType.Shine;
        Application application = MyApplication.getInstance();
        String themeName = MyApplication.getInstance().effectType.toString();
        SharedPreferences.Editor editor = application.getApplicationContext().getSharedPreferences("theme", Context.MODE_PRIVATE).edit();
        editor.putString("current_theme", themeName);
        editor.commit();
        // The current items are cleared, then replaced with a new empty list.
        MyApplication.getInstance().getItems().clear();
        MyApplication.getInstance().imageItems.clear();
        MyApplication.getInstance().setItems(new ArrayList());

    }
}

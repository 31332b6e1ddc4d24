/*
 * Plays and decorates a video. onCreate converts the input with ffmpeg into a screen-sized
 * temporary MP4: the clip is centred over a blurred copy of itself, with an overlay image on top.
 * initViews then points the VideoView at that temporary file. Panels let the user pick animated
 * theme frames, borders, image or text stickers and music, and results from other screens arrive
 * through onActivityResult. exportVideo either hands off to VideoAudioMixTask when music is
 * chosen, or runs a second ffmpeg pass that lays the current theme's numbered PNGs over the
 * temporary video. tempVideoPath, tempVideoName, MyApplication.themeSuffix and StickerRegistry
 * carry state between these steps, so the paths must be built before initViews or exportVideo run.
 */
package com.veltarex.photoeditor.ly.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import cn.jzvd.PathUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltarex.photoeditor.ly.R;
import com.veltarex.photoeditor.ly.TextStrickers.ClgSingleFingerView;
import com.veltarex.photoeditor.ly.TextStrickers.StickerItem;
import com.veltarex.photoeditor.ly.TextStrickers.StickerTag;
import com.veltarex.photoeditor.ly.Utill.AssetBitmapLoader;
import com.veltarex.photoeditor.ly.Utill.FrameAnimator;
import com.veltarex.photoeditor.ly.Utill.MyApplication;
import app.editor.adapter.FrameAdapter;
import app.editor.adapter.OnFrameSelectedListener;
import app.editor.adapter.StickerAdapter;
import app.editor.model.ThemeItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import media.ffmpeg.core.FfmpegExecutor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

public class VideoEffectActivity extends AppCompatActivity implements OnFrameSelectedListener {
    /**
     * Percentage label inside processDialog; it is set to "0%" when the dialog is built in
     * onCreate.
     */
    public TextView processText;
    public int audioStartSeconds;
    /**
     * Length of the input video in whole seconds, passed to ffmpeg as the -to bound of the first
     * conversion.
     */
    public int durationSeconds;
    public Bitmap snapshotBitmap;
    public String lastVideoPath;
    /**
     * Absolute path of the converted video under .Tempvideos; the VideoView plays it and
     * exportVideo uses it as its first ffmpeg input.
     */
    public String tempVideoPath;
    /**
     * Timestamped file name, reused so the exported file in .lastvideos has the same name as the
     * temporary one.
     */
    public String tempVideoName;
    public VideoView videoView;
    /**
     * Animator driving overlayImage with the selected theme's frame PNGs; selectTheme stops it
     * before replacing it.
     */
    public FrameAnimator themeAnimator;
    public StickerAdapter stickerAdapter;
    public TextView progressText;
    /**
     * Index into themeItems of the chosen theme; loadThemeList also uses it to decide which
     * thumbnail shows its check mark.
     */
    public int selectedTheme = 0;
    public boolean ready = false;
    public RelativeLayout previewLayout;
    /**
     * Player for the chosen music track, separate from the VideoView; it is released before a new
     * track replaces it and in onDestroy.
     */
    MediaPlayer audioPlayer;
    LinearLayout themeTab;
    LinearLayout stickerTab;
    LinearLayout addTextTab;
    LinearLayout frameTab;
    LinearLayout effectLayout;
    LinearLayout stickerLayout;
    LinearLayout frameLayout;
    LayoutInflater inflater;
    RecyclerView stickerRecycler;
    RecyclerView frameRecycler;
    TextView nextButton;
    View playPauseButton;
    ImageView backButton;
    Handler handler = new Handler();
    FrameLayout stickerContainer;
    ClgSingleFingerView currentSticker;
    MyApplication app;
    ClgSingleFingerView stickerView;
    private ImageView frameImage;
    /**
     * Counts how often onFrameSelected has been called.
     */
    int frameCount;
    private ImageView overlayImage;
    private String overlayPath;
    String inputPath;
    /**
     * ThemeItem list rebuilt by loadThemes from the folders under PathUtils.themesDir.
     */
    ArrayList themeItems;
    PlaybackController playbackHelper = new PlaybackController(this);
    FrameLayout adContainer;
    AdView adView;
    Dialog processDialog;
    ArrayList themeNames;
    Dialog progressDialog;
    float zoomLevel = 2.5f;
    ArrayList themeFrames;
    /**
     * Static player that onActivityResult only checks for null before swapping the VideoView's
     * prepared listener.
     */
    static MediaPlayer videoPlayer;

    /**
     * Border picker callback: index 0 clears the border, and any other index shows the given
     * bitmap over the preview.
     */
    @Override
    public void onFrameSelected(int index, Bitmap frame) {
        int i = frameCount + 1;
        frameCount = i;
        if (index == 0) {
            setPreviewBitmap(null);
        } else {
            setPreviewBitmap(frame);
        }
    }
    /**
     * Passing null clears frameImage. Otherwise the bitmap is stretched to exactly screenWidth by
     * screenHeight, ignoring its aspect ratio, using unfiltered scaling.
     */
    public void setPreviewBitmap(Bitmap croppedBitmap) {

        if (croppedBitmap == null) {
            frameImage.setImageBitmap(null);
            return;
        }

        Bitmap b = Bitmap.createScaledBitmap(croppedBitmap, MyApplication.screenWidth, MyApplication.screenHeight, false);

        frameImage.setImageBitmap(b);
    }

    /**
     * Clears and refills themeItems with one entry per entry of the themes folder. The title is
     * the folder name, the artist field holds theme1/thumb.png inside it, and the album field
     * holds the folder's absolute path, which selectTheme later cuts into themeSuffix. Clearing
     * first stops repeated calls from duplicating entries.
     */
    public void loadThemes() {
        themeItems.clear();
        File themeFolder = new File(PathUtils.themesDir(this));
        if (themeFolder.isDirectory()) {

            for (File file : themeFolder.listFiles()) {
                themeItems.add(new ThemeItem(file.getAbsoluteFile().getName(), file.getAbsoluteFile() + "/theme1/thumb.png", "" + file.getAbsoluteFile()));
                for (int i = 0; i < themeItems.size(); i++) {
                    Log.e("loadThemes name = " + i, ((ThemeItem) themeItems.get(i)).title);
                    Log.e("loadThemes icon = " + i, ((ThemeItem) themeItems.get(i)).artist);
                    Log.e("loadThemes zip = " + i, ((ThemeItem) themeItems.get(i)).album);
                }
            }
        }
    }

    /**
     * Binds the editor views and listeners. It depends on tempVideoPath already being set, because
     * the VideoView is given that path here.
     */
    public void initViews() {
        overlayImage = findViewById(R.id.dOverlayImage);
        videoView = findViewById(R.id.dVideoView);
        videoView.setVideoPath(tempVideoPath);
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
        playPauseButton = findViewById(R.id.dPlayPause);
        // The play/pause button stays hidden while playbackHelper starts playback right away.
        playPauseButton.setVisibility(View.INVISIBLE);
        playbackHelper.play();
        findViewById(R.id.dEffectPreviewLayout).setOnClickListener(new VideoPlayToggleListener(this));
        backButton = findViewById(R.id.dBack);
        backButton.setOnClickListener(new VideoBackListener(this));
        findViewById(R.id.llMoreEffect).setOnClickListener(new ThemeListOpenClickListener(this));
        previewLayout = findViewById(R.id.dBitmapSF);
        nextButton = findViewById(R.id.dNext);
        nextButton.setOnClickListener(new VideoEffectExportClickListener(this));
        themeTab = findViewById(R.id.dTheme);
        stickerTab = findViewById(R.id.dStricker);
        addTextTab = findViewById(R.id.dAddText);
        frameTab = findViewById(R.id.dFrame);
        stickerContainer = findViewById(R.id.dContainer);
        effectLayout = findViewById(R.id.dSelectEffectLayout);
        stickerLayout = findViewById(R.id.dStickerLayout);
        frameLayout = findViewById(R.id.dFrameLayout);
        stickerRecycler = findViewById(R.id.dStrickerRecycle);
        stickerRecycler.setLayoutManager(new GridLayoutManager(this, 6));
        frameRecycler = findViewById(R.id.dFrameRecycle);
        frameRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        RecyclerView recyclerView = frameRecycler;
        ArrayList bitmaps = new ArrayList();
        try {
            // Every file in the Border asset folder is decoded into a bitmap for the border strip.
            // An exception stops the loop, but the adapter is still created with whatever bitmaps
            // were decoded before it.
            String[] files = this.getAssets().list("Border");
            for (String file : files) {
                InputStream border = this.getAssets().open("Border" + File.separator + file);
                Bitmap bitmap = BitmapFactory.decodeStream(border);
                border.close();
                bitmaps.add(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The adapter receives this activity, which implements OnFrameSelectedListener.
        recyclerView.setAdapter(new FrameAdapter(VideoEffectActivity.this, bitmaps));
        frameRecycler.setItemAnimator(new DefaultItemAnimator());
        frameImage = findViewById(R.id.dFrameImage);
        themeTab.setOnClickListener(new VideoEffectThemeOpenClickListener(this));
        stickerTab.setOnClickListener(new VideoEffectStickerOpenClickListener(this));
        addTextTab.setOnClickListener(new TextStickerOpenClickListener(this));
        frameTab.setOnClickListener(new VideoEffectFrameOpenClickListener(this));
    }

    /**
     * Acts only on RESULT_OK. Request code 5555 adds an image sticker, 100 applies a theme chosen
     * by name, 101 loads the chosen music, and 444 does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Log.e("aszjdhkjha", " --- " + requestCode);
            int i = 0;
            switch (requestCode) {
                case 5555:
                    hideTabs();
                    // Inflating with stickerContainer as the root attaches the layout and returns
                    // the container, so the newly added sticker is its last child.
                    FrameLayout f = (FrameLayout) inflater.inflate(R.layout.raw_image_sticker, stickerContainer);
                    ClgSingleFingerView sticker = (ClgSingleFingerView) f.getChildAt(f.getChildCount() - 1);
                    // The tag index and the StickerItem index both equal the registry size before
                    // the add. For example, with 2 stickers already present the new one gets index
                    // 2 and selectedIndex becomes 2.
                    sticker.setTag(new StickerTag(com.veltarex.photoeditor.ly.Utill.StickerRegistry.stickers.size(), ""));
                    currentSticker = sticker;
                    com.veltarex.photoeditor.ly.Utill.StickerRegistry.stickers.add(new StickerItem(sticker, com.veltarex.photoeditor.ly.Utill.StickerRegistry.stickers.size()));
                    com.veltarex.photoeditor.ly.Utill.StickerRegistry.selectedIndex = com.veltarex.photoeditor.ly.Utill.StickerRegistry.stickers.size() - 1;

                    // The sticker image comes from the static resultBitmap left by
                    // TextStickerActivity.
                    sticker.setImageDrawable(new BitmapDrawable(this.getResources(), TextStickerActivity.resultBitmap));

                    sticker.hideControls();
                    // The loop also covers the new sticker, so every sticker, old or new, ends
                    // with its controls hidden.
                    for (int h = 0; h < com.veltarex.photoeditor.ly.Utill.StickerRegistry.stickers.size(); h++) {
                        ((StickerItem) com.veltarex.photoeditor.ly.Utill.StickerRegistry.stickers.get(h)).view.hideControls();
                    }

                    break;
                case 100:
                    hideTabs();
                    // The "result" extra is lowercased and compared case-insensitively with each
                    // theme title. Every matching title reselects the theme, rebuilds the
                    // thumbnail row and restarts playback.
                    loadThemes();
                    String itemName = data.getStringExtra("result").toLowerCase();
                    for (i = 0; i < themeItems.size(); i++) {
                        if (((ThemeItem) themeItems.get(i)).title.equalsIgnoreCase(itemName)) {
                            selectedTheme = i;
                            loadThemeList();
                            selectTheme(i);
                            playbackHelper.play();
                        }
                    }

                    break;
                case 101:
                    hideTabs();
                    Log.e("adhsajdsad", " --- " + app.getSelectedMusic());
                    // With music selected, pendingLoad is raised on the application object and a
                    // fresh audioPlayer is built for the track's path. It is prepared
                    // synchronously, so an IOException is only logged and playback still restarts.
                    if (app.getSelectedMusic() != null) {
                        app.pendingLoad = true;
                        Log.e("sadsakjdhsajd", " -=---> " + app.getSelectedMusic());
                        if (videoPlayer != null) {
                            // Replaces the VideoView's prepared listener only when the static
                            // videoPlayer has been set.
                            videoView.setOnPreparedListener(new MutePreparedListener(this));
                        }
                        if (app.getSelectedMusic() != null) {
                            if (audioPlayer != null) {
                                audioPlayer.release();
                            }
                            audioPlayer = new MediaPlayer();
                            try {
                                audioPlayer.setDataSource(app.getSelectedMusic().path);
                                audioPlayer.prepare();
                                audioPlayer.setOnPreparedListener(new LogPreparedListener(this));
                            } catch (IOException e) {

                                Log.e("sdsadasd", " --- > " + e.getLocalizedMessage());
                                e.printStackTrace();
                            }
                            playbackHelper.play();


                        }
                    }
                    break;
                case 444:
                    break;
            }

        }
    }

    /**
     * Order matters here: setContentView must come before loadThemeList, which looks up
     * dEffectLayout. The overlay and temp paths must also exist before the ffmpeg command that
     * uses them is assembled.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        app = MyApplication.getInstance();
        setContentView(R.layout.activity_video_edit);
        this.selectedTheme = 0;
        com.veltarex.photoeditor.ly.Utill.StickerRegistry.load();
        loadThemeList();


        inflater = LayoutInflater.from(VideoEffectActivity.this);
        // overlay.png is copied from assets to rootDir once, so ffmpeg can read it as a normal
        // file input. An existing copy is kept as is.
        File overlayFile = new File(com.veltarex.photoeditor.ly.Utill.AppStorage.rootDir, "overlay.png");
        overlayPath = overlayFile.getAbsolutePath();
        if (!overlayFile.exists()) {
            try {
                InputStream overlayAsset = this.getAssets().open("overlay.png");
                Bitmap overlay = BitmapFactory.decodeStream(overlayAsset);
                overlayAsset.close();
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(overlayFile);
                    overlay.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        themeItems = new ArrayList();
        inputPath = getIntent().getStringExtra("path");
        // Files from earlier sessions in .Tempvideos are deleted one by one, without recursion,
        // before the new temporary name is made.
        File tempFolder = new File(com.veltarex.photoeditor.ly.Utill.AppStorage.rootDir, ".Tempvideos");
        if (!tempFolder.exists()) {
            tempFolder.mkdirs();
        } else if (tempFolder.isDirectory()) {
            for (String child : tempFolder.list()) {
                new File(tempFolder, child).delete();
            }
        }
        this.tempVideoName = "Temp_Video_" + System.currentTimeMillis() + ".mp4";
        tempVideoPath = new File(tempFolder, tempVideoName).getAbsolutePath();
        if (this.inputPath != null) {
            this.processDialog = new Dialog(this);
            processDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            processDialog.setContentView(R.layout.activity_progress);
            processDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            processDialog.setCancelable(false);
            this.processText = processDialog.findViewById(R.id.dProcessText);
            this.processText.setText("0%");
            // getDuration is in milliseconds and toSeconds truncates, so 12,900 ms becomes 12 and
            // the -to bound ends at 12 s.
            MediaPlayer mp = MediaPlayer.create(this, Uri.parse(this.inputPath));
            this.durationSeconds = (int) TimeUnit.MILLISECONDS.toSeconds((long) mp.getDuration());
            mp.release();
            // Fit the input to the screen size over a blurred copy of itself, then draw the overlay on top
            final String[] cmd = {
                    "-hwaccel",
                    "auto", "-i",
                    this.inputPath,
                    "-vsync", "2",
                    "-i", this.overlayPath,
                    "-ss", "0",
                    "-to", String.valueOf(this.durationSeconds),
                    "-vcodec", "libx264",
                    "-crf", "18",
                    "-b:v", "3500k",
                    "-preset", "ultrafast",
                    "-c:a", "aac",
                    "-b:a", "128k",
                    "-filter_complex", "[0:v]scale='if(gt(iw,ih),-1," + MyApplication.screenHeight + ")':'if(gt(iw,ih),"
                    + MyApplication.screenWidth + ",-1)'[vo]; [vo]split[vb][vf]; [vb]crop=" + MyApplication.screenWidth + ":" + MyApplication.screenHeight + ",boxblur=30[bg];" + "[vf]" + "scale=w='if(" + "gte(iw,ih),"
                    + MyApplication.screenWidth + ",-1)':h='if(gte(iw,ih),-1," + MyApplication.screenHeight + ")'[vd];[bg][vd]overlay=(main_w/2)-(overlay_w/2):(main_h/2)-(overlay_h/2)[v]; [v][1:v] overlay=0:0[v]",
                    "-map", "[v]",
                    "-map", "0:a?",
                    "-preset", "ultrafast",
                    "-threads", "4",
                    "-copyts",
                    tempVideoPath};
            // Prints the target temporary path to standard output.
            StringBuilder sb = new StringBuilder();
            sb.append("GGGGOOOOOOOOOOOO ===>>>>");
            sb.append(tempVideoPath);
            System.out.println(sb.toString());
            // The dialog is shown only once ffmpeg reports support. It cannot be cancelled, and
            // VideoFixingHandler receives the activity that owns it.
            if (FfmpegExecutor.getInstance(this).isSupported()) {
                try {
                    this.processDialog.show();
                    FfmpegExecutor.getInstance(VideoEffectActivity.this).execute(cmd, new VideoFixingHandler(VideoEffectActivity.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(this, "Your Device is not Supported", Toast.LENGTH_SHORT).show();
            }
        }
        adContainer = findViewById(R.id.ad_view_container);
        // Posting the call delays the banner setup until the container has gone through layout, so
        // its width can be read.
        adContainer.post(new VideoBannerRunnable(this));
    }

    /**
     * Builds an anchored adaptive banner whose width in dp is the container width divided by
     * density. For example, 1080 px at density 2.625 gives 411 dp.
     */
    static void loadBanner(VideoEffectActivity activity) {
        activity.adView = new AdView(activity);
        activity.adView.setAdUnitId(activity.getString(R.string.admob_banner_ads));
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(activity.adView);
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        float density = metrics.density;
        float adWidthPixels = activity.adContainer.getWidth();
        // Use the screen width while the container has not been laid out yet
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
                (int) ((adWidthPixels == 0.0F ? metrics.widthPixels : adWidthPixels) / density));
        activity.adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        activity.adView.loadAd(adRequest);
        // The listener is set after loadAd is called on the banner.
        activity.adView.setAdListener(new VideoAdListener(activity));
    }

    /**
     * Stops any running animator first, so two animators never draw into overlayImage. It then
     * rebuilds the frame list for theme num.
     */
    public void selectTheme(int num) {
        if (this.themeAnimator != null) {
            themeAnimator.stop();
        }
        selectedTheme = num;
        themeFrames = new ArrayList();
        // themeSuffix keeps the leading slash from lastIndexOf, so an album path ending in "/Love"
        // yields "/Love". exportVideo reuses it to find the same frame folder.
        MyApplication.themeSuffix = ((ThemeItem) themeItems.get(num)).album.substring(((ThemeItem) themeItems.get(num)).album.lastIndexOf("/"));
        File themeFile = new File(getFilesDir() + "/Theme_Zip/" + MyApplication.themeSuffix);
        for (File file : themeFile.listFiles()) {
            // Every file whose path contains "thumb" is left out of the frame list.
            if (!file.getAbsolutePath().contains("thumb")) {
                themeFrames.add(file.getAbsolutePath());
            }
        }
        Collections.sort(themeFrames, new VideoEffectNameComparator(this));
        ArrayList framesPaths = new ArrayList();
        // The paths are numbered from 1 up to one less than the frame count. For example, 5
        // non-thumb files give 1.png through 4.png.
        for (int i2 = 1; i2 < themeFrames.size(); i2++) {
            String path = themeFile.getAbsolutePath() + "/" + i2 + ".png";
            framesPaths.add(path);
        }
        themeAnimator = new FrameAnimator(AssetBitmapLoader.getInstance(VideoEffectActivity.this), overlayImage, framesPaths, 20);
        themeAnimator.start();
    }

    /**
     * Draws the view at its current measured size, then scales it to cover the screen, keeping its
     * aspect ratio, centring it and cropping the overflow. For example, a 1080x1500 view on a
     * 1080x2160 screen gives sx 1 and sy 1.44, so scale is 1.44 and the image is 1555 px wide with
     * left at about -238.
     */
    public Bitmap captureView(View potraitLayout) {
        potraitLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        Bitmap bitmapPotrait = Bitmap.createBitmap(potraitLayout.getMeasuredWidth(), potraitLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        potraitLayout.draw(new Canvas(bitmapPotrait));
        int viewWidth = MyApplication.screenWidth;
        int viewHeight = MyApplication.screenHeight;
        float sx = (float) viewWidth / bitmapPotrait.getWidth();
        float sy = (float) viewHeight / bitmapPotrait.getHeight();
        float scale = Math.max(sx, sy);
        float scaledWidth = bitmapPotrait.getWidth() * scale;
        float scaledHeight = bitmapPotrait.getHeight() * scale;
        float left = (viewWidth - scaledWidth) / 2;
        float top = (viewHeight - scaledHeight) / 2;
        RectF targetRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);
        Bitmap modifiedBitmap = Bitmap.createBitmap(viewWidth, viewHeight, bitmapPotrait.getConfig());
        Canvas canvas = new Canvas(modifiedBitmap);
        canvas.drawBitmap(bitmapPotrait, null, targetRect, null);
        return modifiedBitmap;
    }

    /**
     * Replaces bitmap_temp.png in rootDir with a lossless PNG of the bitmap. Write failures are
     * only printed.
     */
    public void saveBitmapTemp(Bitmap bitmap) {
        File file = new File(com.veltarex.photoeditor.ly.Utill.AppStorage.rootDir, "bitmap_temp.png");
        FileOutputStream out = null;
        try {
            if (file.exists()) {
                file.delete();
            }
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The output path is handed to OverlayFfmpegHandler together with the command. Devices without
     * ffmpeg support only get a toast.
     */
    public void runFfmpegCommand(String[] paths, final String path) {
        if (FfmpegExecutor.getInstance(VideoEffectActivity.this).isSupported()) {
            try {
                FfmpegExecutor.getInstance(VideoEffectActivity.this).execute(paths, new OverlayFfmpegHandler(VideoEffectActivity.this, path));
            } catch (Exception e) {
                Log.e("execFFmpegBinary: ", e.getMessage());
            }
        } else {
            Toast.makeText(this, "Your Device is not Supported", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Collapses the theme, sticker and border panels; called before each result from another
     * screen is applied.
     */
    public void hideTabs() {
        this.effectLayout.setVisibility(View.GONE);
        this.stickerLayout.setVisibility(View.GONE);
        this.frameLayout.setVisibility(View.GONE);
    }


    /**
     * With music selected, all work is handed to VideoAudioMixTask. Otherwise a snapshot of
     * previewLayout is saved as bitmap_temp.png, and ffmpeg overlays the theme frames on the
     * temporary video.
     */
    public void exportVideo() {
        this.progressDialog.show();
        if (app.getSelectedMusic() != null) {
            new VideoAudioMixTask(this).execute();
        } else {
            snapshotBitmap = this.captureView(this.previewLayout);
            saveBitmapTemp(snapshotBitmap);
            // The %d pattern makes ffmpeg read the theme's numbered PNGs as an image sequence, in
            // the folder selectTheme used.
            PathUtils.themeFramePattern = getFilesDir() + "/Theme_Zip/" + MyApplication.themeSuffix + "/%d.png";
            File exportFolder = new File(com.veltarex.photoeditor.ly.Utill.AppStorage.rootDir, ".lastvideos");
            if (!exportFolder.exists()) {
                exportFolder.mkdirs();
            }
            lastVideoPath = new File(exportFolder, this.tempVideoName).getAbsolutePath();
            // Loop the numbered theme frames over the prepared video
            this.runFfmpegCommand(new String[]{"-i",
                    this.tempVideoPath, "-framerate", "20", "-loop", "1", "-i", PathUtils.themeFramePattern, "-filter_complex",
                    "overlay=shortest=1", "-y", "-preset", "ultrafast", lastVideoPath}, lastVideoPath);
        }
    }

    /**
     * Rebuilds the horizontal theme row from the thumb.png in each theme folder and records the
     * folder names in themeNames.
     */
    public void loadThemeList() {

        LinearLayout myThemeLayout = findViewById(R.id.dEffectLayout);
        myThemeLayout.removeAllViews();
        LayoutInflater layoutInflater = getLayoutInflater();
        ArrayList arrayList = new ArrayList();
        File[] listOfThemes = new File(PathUtils.themesDir(this)).listFiles();

        BitmapFactory.Options operations = new BitmapFactory.Options();
        themeNames = new ArrayList();
        for (int i = 0; i < listOfThemes.length; i++) {
            arrayList.add(BitmapFactory.decodeFile(listOfThemes[i].getAbsolutePath() + "/thumb.png", operations));
            themeNames.add(listOfThemes[i].getName());
        }
        ArrayList arrayList1 = new ArrayList(arrayList.size());
        for (int j = 0; j < arrayList.size(); j++) {
            final View itemTheme = layoutInflater.inflate(R.layout.item_theme, myThemeLayout, false);
            ImageView effectPrev = itemTheme.findViewById(R.id.effectItem);
            ImageView imgCheck_ = itemTheme.findViewById(R.id.imgCheck);
            // Every click listener receives the same list object. Because the list is filled as
            // the loop goes on, it holds every check view by the time a click occurs.
            arrayList1.add(imgCheck_);
            imgCheck_.setVisibility(View.GONE);
            effectPrev.setImageBitmap((Bitmap) arrayList.get(j));

            // Only the thumbnail at selectedTheme starts with its check mark visible.
            if (j == selectedTheme) {
                imgCheck_.setVisibility(View.VISIBLE);
            }
            effectPrev.setOnClickListener(new ThemeSelectClickListener(VideoEffectActivity.this, arrayList1, j, imgCheck_));
            myThemeLayout.addView(itemTheme.findViewById(R.id.frameItemLayout));
        }
    }

    /**
     * When the sticker panel is open, the first back press only closes it.
     */
    @Override
    public void onBackPressed() {
        if (stickerLayout.getVisibility() == View.VISIBLE) {
            stickerLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Frees the music player; the VideoView is not released here.
     */
    @Override
    public void onDestroy() {
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // videoView is null until initViews runs, so playback is paused only after the views are
        // bound.
        if (videoView != null) {
            playbackHelper.pause();
        }
    }
}

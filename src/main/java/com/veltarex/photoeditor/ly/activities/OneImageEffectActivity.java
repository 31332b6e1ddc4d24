/*
 * Shows one processed photo under an animated theme overlay and lets the user add a frame,
 * stickers, text and music. onCreate unpacks the bundled theme archives and reads the image path
 * from the intent. It then builds the thumbnail strip and the themes list and starts the frame
 * animation for theme 0. Buttons open panels or other screens, and their results come back through
 * onActivityResult, told apart by request code. selectedTheme indexes both the themes list and the
 * thumbnail strip, so loadThemes must run before selectTheme. The static helpers joinAudio and
 * loadBanner act on an instance's fields.
 */
package com.veltarex.photoeditor.ly.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.PathUtils;

import app.editor.adapter.FrameAdapter;
import app.editor.adapter.OnFrameSelectedListener;
import app.editor.adapter.StickerAdapter;
import app.editor.model.AudioInfo;
import app.editor.model.ThemeItem;

import com.veltarex.photoeditor.ly.R;
import com.veltarex.photoeditor.ly.TextStrickers.ClgSingleFingerView;
import com.veltarex.photoeditor.ly.TextStrickers.StickerItem;
import com.veltarex.photoeditor.ly.TextStrickers.StickerTag;
import com.veltarex.photoeditor.ly.Utill.AppStorage;
import com.veltarex.photoeditor.ly.Utill.AssetBitmapLoader;
import com.veltarex.photoeditor.ly.Utill.FrameAnimator;
import com.veltarex.photoeditor.ly.Utill.MyApplication;
import com.veltarex.photoeditor.ly.Utill.StickerRegistry;
import com.veltarex.photoeditor.ly.Utill.ZipExtractor;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

public class OneImageEffectActivity extends AppCompatActivity implements OnFrameSelectedListener {
    TextView doneButton;
    MediaPlayer musicPlayer;
    boolean renderSucceeded = false;
    MyApplication app;
    public ProgressDialog waitDialog;
    /**
     * Incremented on every frame pick, including the pick at position 0 that clears the frame.
     */
    int frameCounter;
    Handler uiHandler = new Handler();
    View playPauseButton;
    TextView processText;
    /**
     * Both audio files are assigned only inside joinAudio; they stay null until it runs.
     */
    File audioOutputFile;
    File audioListFile;
    int mode;
    LinearLayout editButton;
    private LinearLayout moreEffectButton;
    LinearLayout themeButton;
    LinearLayout musicButton;
    LinearLayout stickerButton;
    LinearLayout addTextButton;
    LinearLayout frameButton;
    LinearLayout frameLayout;
    LinearLayout stickerLayout;
    LayoutInflater inflater;
    LinearLayout editLayout;
    LinearLayout effectSelectLayout;
    Bitmap previewBitmap;
    FrameLayout stickerContainer;
    Dialog processingDialog;
    public StickerAdapter stickerAdapter;
    ImageView backButton;
    ClgSingleFingerView stickerView;
    ClgSingleFingerView currentSticker;
    FadeController effectController = new FadeController(this);
    RelativeLayout bitmapSurface;
    private ImageView previewImage;
    /**
     * Holds ThemeItem entries built by loadThemes; the code reads positions here by selectedTheme.
     */
    ArrayList themes;
    public FrameAnimator frameAnimator;


    public String processedImagePath;
    /**
     * Theme folder entries whose path does not contain "thumb". selectTheme uses this list only
     * for its size when it builds the overlay path list.
     */
    ArrayList frameFiles;
    float frameScale = 2.5f;
    public int durationSeconds;
    public Bitmap processedBitmap;
    public String outputPath;
    public String outputVideoPath;
    public boolean overlaySucceeded = false;
    public String[] ffmpegCommand;
    /**
     * Filled in step with the thumbnail bitmaps, so the same index gives a theme folder's name and
     * its thumbnail.
     */
    ArrayList themeFolderNames;
    private ImageView frameImage;
    Bitmap frameBitmap;
    com.google.android.gms.ads.AdView adView;
    FrameLayout adContainer;
    RecyclerView stickerRecycler;
    RelativeLayout effectPreviewLayout;

    private ImageView overlayImage;

    private RecyclerView frameRecycler;
    /**
     * Index into themes. It starts at 0, so the first theme plays and is checked when the activity
     * opens.
     */
    private int selectedTheme = 0;

    /**
     * Writes a concat list that repeats the selected track, then asks the FFmpeg executor to join
     * it into one mp3. The check below runs after each line is written but multiplies by the count
     * from before that write. For a duration of 4000 the products checked are 0, 4000, 8000 and
     * 12000, so the list ends with four lines.
     */
    static void joinAudio(OneImageEffectActivity activity) {
        activity.audioListFile = new File(AppStorage.tempDir, "audio.txt");
        activity.audioOutputFile = new File(AppStorage.audioDir, "audio.mp3");
        // Both files are deleted first because the list is opened in append mode below; otherwise
        // lines from an earlier run would be added again.
        activity.audioOutputFile.delete();
        activity.audioListFile.delete();
        Log.e("in_joinAudio", String.valueOf(10) + "_in_joinAudio");
        int count = 0;
        // Repeat the selected track in the concat list until it covers at least 10 seconds
        while (true) {
            String line = String.format("file '%s'", activity.app.getSelectedMusic().path);
            if (!AppStorage.tempDir.exists()) {
                AppStorage.tempDir.mkdirs();
            }
            File file = new File(AppStorage.tempDir, "audio.txt");
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                BufferedWriter writer = new BufferedWriter(new FileWriter(file, true));
                writer.append(line);
                writer.newLine();
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            long repeats = count;
            Log.e("audio", String.valueOf(count) + " is D  " + 10000.0F + "___" + activity.app.getSelectedMusic().duration * repeats);
            // a track of unknown length is taken once
            if (10000.0F <= activity.app.getSelectedMusic().duration * repeats || activity.app.getSelectedMusic().duration <= 0) {
                Log.e("in_joinAudio1", String.valueOf(10) + "in_joinAudio1");
                // The concat demuxer reads the list file and -c copy joins the tracks without
                // re-encoding. When the device is not supported, only a toast is shown and no
                // output file is made.
                if (media.ffmpeg.core.FfmpegExecutor.getInstance(activity).isSupported()) {
                    try {
                        media.ffmpeg.core.FfmpegExecutor.getInstance(activity)
                                .execute(new String[]{"-f", "concat", "-safe", "0", "-i", activity.audioListFile.getAbsolutePath(),
                                "-c", "copy", "-preset", "ultrafast", "-ac", "2", activity.audioOutputFile.getAbsolutePath()},
                                new FinishLogListener(activity));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(activity, "Your Device is not Supported", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            count++;
        }
    }

    /**
     * Builds an anchored adaptive banner as wide as the ad container and loads one request into
     * it. Any earlier view in the container is removed first.
     */
    static void loadBanner(OneImageEffectActivity activity) {
        activity.adView = new com.google.android.gms.ads.AdView(activity);
        activity.adView.setAdUnitId(activity.getString(R.string.admob_banner_ads));
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(activity.adView);
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        float density = metrics.density;
        // The width is in pixels and divided by density to get dp. For example, an unmeasured
        // container on a 1080-pixel screen at density 2.75 gives 1080 / 2.75 = 392 dp.
        float width = activity.adContainer.getWidth();
        // Use the screen width while the container has not been laid out yet
        com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
                (int) ((width == 0.0F ? metrics.widthPixels : width) / density));
        activity.adView.setAdSize(adSize);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        activity.adView.loadAd(adRequest);
        activity.adView.setAdListener(new AdHideListener(activity));
    }

    @Override
    public void onFrameSelected(int pos, Bitmap bmp) {
        frameCounter++;
        if (pos == 0)
            setFrameBitmap(null);
        else
            setFrameBitmap(bmp);
    }

    @Override
    public void onActivityResult(int request, int resultCode, Intent data) {
        super.onActivityResult(request, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (request != 444) {
                if (request != 5555) {
                    if (request == 100) {
                        hideEditPanels();
                        loadThemes();
                        // The "result" extra is required here; it is matched against each theme
                        // title. Every matching title sets selectedTheme before the thumbnails are
                        // rebuilt, so the check mark is drawn on the new index.
                        String zip = data.getStringExtra("result").toLowerCase();
                        for (int z = 0; z < themes.size(); z++) {
                            if (((ThemeItem) themes.get(z)).title.equalsIgnoreCase(zip)) {
                                selectedTheme = z;
                                loadEffectThumbnails();
                                selectTheme(selectedTheme);
                                effectController.resumeAndFadeOut();
                            }
                        }
                        return;
                    } else if (request != 101) {
                        return;
                    } else {
                        // The returned flag is stored on the application so onCreate can tell
                        // whether playback should resume rather than copying the raw audio again.
                        app.pendingLoad = data.getBooleanExtra("result", false);
                        Log.e("onActivityResult: ", app.getSelectedMusic().path);
                        prepareMusic();
                        hideEditPanels();
                        return;
                    }
                }

                hideEditPanels();
                // Inflating with a root attaches the new view and returns that root, so the
                // sticker just added is the container's last child.
                FrameLayout layout = (FrameLayout) inflater.inflate(R.layout.raw_image_sticker, stickerContainer);
                currentSticker = (ClgSingleFingerView) layout.getChildAt(layout.getChildCount() - 1);
                // The tag index is the registry size before the add, so it equals the sticker's
                // position in StickerRegistry.stickers, and selectedIndex points at that same new
                // entry.
                currentSticker.setTag(new StickerTag(StickerRegistry.stickers.size(), ""));

                StickerRegistry.stickers.add(new StickerItem(currentSticker, StickerRegistry.stickers.size()));
                StickerRegistry.selectedIndex = StickerRegistry.stickers.size() - 1;
                currentSticker.setImageDrawable(new BitmapDrawable(getResources(), TextStickerActivity.resultBitmap));
                currentSticker.initView();

                // Hides the handles on every sticker, including the new one, so no sticker looks
                // selected after the add.
                for (int i = 0; i < StickerRegistry.stickers.size(); i++) {
                    ((StickerItem) StickerRegistry.stickers.get(i)).view.hideControls();
                }
                return;
            } else {
                hideEditPanels();
                return;
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_video_edit);

        waitDialog = new ProgressDialog(this);
        waitDialog.setTitle("Please Wait");
        waitDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        app = MyApplication.getInstance();
        inflater = LayoutInflater.from(this);
        themes = new ArrayList();
        // Loads the sticker registry before any code in this activity adds or lists stickers.
        StickerRegistry.load();
        com.bumptech.glide.Glide.get((Context) this).clearMemory();

        // Checks eleven theme folders, theme0 to theme10. Each folder is extracted from its
        // bundled zip only when it is missing, so later launches skip extraction. A missing asset
        // is logged and skipped.
        for (int i = 0; i <= 10; i++) {
            String filePath = PathUtils.themesDir(this) + "/theme" + i;
            File file = new File(filePath);
            if (!file.exists()) {
                try {
                    ZipExtractor.extract(getAssets().open("theme" + i + ".zip"), PathUtils.themesDir(this));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        stickerContainer = (FrameLayout) findViewById(R.id.dContainer);
        playPauseButton = (View) findViewById(R.id.dPlayPause);
        themeButton = (LinearLayout) findViewById(R.id.dTheme);
        musicButton = (LinearLayout) findViewById(R.id.dMusic);
        stickerButton = (LinearLayout) findViewById(R.id.dStricker);
        addTextButton = (LinearLayout) findViewById(R.id.dAddText);
        frameButton = (LinearLayout) findViewById(R.id.dFrame);
        editButton = (LinearLayout) findViewById(R.id.dEdit);
        editLayout = (LinearLayout) findViewById(R.id.dEditLayout);
        effectSelectLayout = (LinearLayout) findViewById(R.id.dSelectEffectLayout);
        frameLayout = (LinearLayout) findViewById(R.id.dFrameLayout);
        stickerLayout = (LinearLayout) findViewById(R.id.dStickerLayout);
        stickerRecycler = (RecyclerView) findViewById(R.id.dStrickerRecycle);
        stickerRecycler.setLayoutManager(new GridLayoutManager(this, 6));
        frameRecycler = (RecyclerView) findViewById(R.id.dFrameRecycle);
        frameRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        RecyclerView recyclerView = frameRecycler;
        ArrayList list = new ArrayList();
        try {
            // Decodes every image in the Border asset folder into the frame adapter's list. If a
            // read fails partway, the bitmaps decoded so far are kept.
            for (String name : this.getAssets().list("Border")) {
                InputStream border = this.getAssets().open("Border" + File.separator + name);
                list.add(BitmapFactory.decodeStream(border));
                border.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        recyclerView.setAdapter(new FrameAdapter(this, list));
        frameRecycler.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        frameImage = (ImageView) findViewById(R.id.dFrameImage);
        editButton.setOnClickListener(new ShowEditPanelClickListener(this));
        themeButton.setOnClickListener(new ShowThemePanelClickListener(this));
        musicButton.setOnClickListener(new OpenSelectAudioClickListener(this));
        stickerButton.setOnClickListener(new OneImageStickerOpenClickListener(this));
        addTextButton.setOnClickListener(new TextStickerClickListener(this));
        frameButton.setOnClickListener(new ShowFramePanelClickListener(this));
        effectPreviewLayout = (RelativeLayout) findViewById(R.id.dEffectPreviewLayout);
        effectPreviewLayout.setOnClickListener(new ToggleClickListener(this));


        // This runs with selectedTheme still 0, so the first thumbnail gets the check mark.
        loadEffectThumbnails();


        // The intent must carry this extra, because a null path would make the File constructor
        // below throw. If the file is absent, processedBitmap stays null.
        processedImagePath = getIntent().getStringExtra("processedImagePath");

        File f = new File(processedImagePath);

        if (f.exists()) {
            processedBitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
        } else {
            processedBitmap = null;
        }


        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        // The preview is decoded separately from processedBitmap, forcing ARGB_8888.
        previewBitmap = BitmapFactory.decodeFile(processedImagePath, options);
        previewImage = (ImageView) findViewById(R.id.dVideoView);
        previewImage.setImageBitmap(previewBitmap);
        overlayImage = (ImageView) findViewById(R.id.dOverlayImage);

        // themes must be filled before selectTheme, which reads themes.get(selectedTheme).
        loadThemes();
        selectTheme(selectedTheme);

        backButton = (ImageView) findViewById(R.id.dBack);
        backButton.setOnClickListener(new OneImageBackListener(this));

        doneButton = (TextView) findViewById(R.id.dDone);
        doneButton.setOnClickListener(new VideoExportClickListener(this));

        processingDialog = new Dialog(this);
        processingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        processingDialog.setCancelable(false);
        processingDialog.setContentView(R.layout.activity_progress);
        processingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        processText = (TextView) processingDialog.findViewById(R.id.dProcessText);
        new SaveTempPictureTask(this).execute();
        moreEffectButton = findViewById(R.id.llMoreEffect);
        moreEffectButton.setOnClickListener(new NetworkCheckClickListener(this));
        // When the flag from a music pick is set, playback resumes through the fade controller;
        // otherwise a thread copies the raw audio.
        if (this.app.pendingLoad) {
            effectController.resumeAndFadeOut();
        } else {
            new CopyRawAudioThread(this).start();
        }
        bitmapSurface = (RelativeLayout) findViewById(R.id.dBitmapSF);
        adContainer = findViewById(R.id.ad_view_container);
        // Posting delays the banner until after layout, so the container usually has a real width
        // by the time loadBanner reads it.
        adContainer.post(new OneImageBannerRunnable(this));
    }

    /**
     * Stops any running overlay animation before starting the one for the given theme, so only one
     * animator drives overlayImage.
     */
    public void selectTheme(int selectedTheme) {
        if (frameAnimator != null)
            frameAnimator.stop();
        this.selectedTheme = selectedTheme;
        frameFiles = new ArrayList();
        // The suffix keeps the last "/" of the theme path, for example ".../theme3" gives
        // "/theme3", which is appended to the Theme_Zip folder path.
        MyApplication.themeSuffix = ((ThemeItem) themes.get(selectedTheme)).album.substring(((ThemeItem) themes.get(selectedTheme)).album.lastIndexOf("/"));
        File themeFolder = new File(this.getFilesDir() + "/Theme_Zip" + MyApplication.themeSuffix);
        // listFiles returns null when the folder does not exist, and the loop below needs a
        // non-null array, so the folder must exist.
        File[] _frames_av = themeFolder.listFiles();

        for (File f : _frames_av) {
            if (!f.getAbsolutePath().contains("thumb"))
                frameFiles.add(f.getAbsolutePath());
        }

        Collections.sort(frameFiles, new OneImageEffectNameComparator(this));
        ArrayList frameImages = new ArrayList();

        // Builds paths 1.png up to size minus 1. For example, five non-thumb files give 1.png to
        // 4.png, so the sorted file names themselves are not used.
        for (int i = 1; i < frameFiles.size(); i++) {
            frameImages.add(themeFolder.getAbsolutePath() + "/" + i + ".png");
        }
        durationSeconds = 10;
        AssetBitmapLoader frameLoader = AssetBitmapLoader.getInstance(this);
        frameAnimator = new FrameAnimator(frameLoader, overlayImage, frameImages, 20);
        frameAnimator.start();
    }

    private void setFrameBitmap(Bitmap bmp) {
        if (bmp == null) {
            frameImage.setImageBitmap(null);
        } else {
            // The frame is stretched to the stored screen size without filtering, so its aspect
            // ratio is not kept.
            frameImage.setImageBitmap(Bitmap.createScaledBitmap(bmp, MyApplication.screenWidth, MyApplication.screenHeight, false));
        }
    }

    /**
     * Rebuilds the theme thumbnail strip from each theme folder's thumb.png. Each item gets a
     * click listener holding its index and the shared check-mark list.
     */
    private void loadEffectThumbnails() {
        int count;
        int i;
        overlayImage = (ImageView) findViewById(R.id.dOverlayImage);
        LinearLayout effectLayout = (LinearLayout) findViewById(R.id.dEffectLayout);
        effectLayout.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        ArrayList effectImages = new ArrayList();
        File[] fileArray = new File(PathUtils.themesDir(this)).listFiles();
        BitmapFactory.Options options = new BitmapFactory.Options();


        themeFolderNames = new ArrayList();
        count = fileArray.length;
        for (i = 0; i < count; i++) {


            // BitmapFactory.decodeFile returns null for a missing or unreadable thumb.png, which
            // leaves that item's image empty.
            effectImages.add(BitmapFactory.decodeFile(fileArray[i].getAbsolutePath() + "/thumb.png", options));
            themeFolderNames.add(fileArray[i].getName());

        }
        // Every listener receives this same list, which is complete by the time any item can be
        // tapped.
        final ArrayList imgCheckList = new ArrayList(effectImages.size());
        count = effectImages.size();
        for (i = 0; i < count; i++) {
            View itemLayout = inflater.inflate(R.layout.item_theme, effectLayout, false);
            ImageView thumbnail = (ImageView) itemLayout.findViewById(R.id.effectItem);
            ImageView imgCheck = (ImageView) itemLayout.findViewById(R.id.imgCheck);
            imgCheckList.add(imgCheck);
            imgCheck.setVisibility(View.GONE);
            thumbnail.setImageBitmap((Bitmap) effectImages.get(i));

            if (i == selectedTheme) {
                imgCheck.setVisibility(View.VISIBLE);
            }
            thumbnail.setOnClickListener(new OneImageEffectSelectListener(this, imgCheckList, i, imgCheck));
            // The item is inflated without attaching, so only the view with id frameItemLayout is
            // added to the strip.
            effectLayout.addView(itemLayout.findViewById(R.id.frameItemLayout));
        }
    }

    public void hideEditPanels() {
        // The sticker panel is set INVISIBLE while the others are GONE, so it keeps its space in
        // the layout.
        effectSelectLayout.setVisibility(View.GONE);
        stickerLayout.setVisibility(View.INVISIBLE);
        frameLayout.setVisibility(View.GONE);
        editLayout.setVisibility(View.GONE);
    }


    public void pauseMusic() {
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.pause();
        }
    }

    /**
     * Releases any earlier player before creating a looping one for the selected track.
     * MediaPlayer.create returns null when the source cannot be opened; musicPlayer then stays
     * null and pauseMusic and onBackPressed skip it.
     */
    public void prepareMusic() {
        AudioInfo player = this.app.getSelectedMusic();
        if (player != null) {
            if (musicPlayer != null) {
                musicPlayer.release();
            }
            musicPlayer = MediaPlayer.create(this, Uri.parse(player.path));

            if (musicPlayer == null) {
                return;
            }
            musicPlayer.setLooping(true);
            try {
                musicPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds themes from the theme folder, one entry per subfolder: the name goes in title, the
     * theme1/thumb.png path in artist and the folder path in album. selectTheme reads album.
     */
    private void loadThemes() {
        themes.clear();
        File dir = new File(PathUtils.themesDir(this));
        if (dir.isDirectory()) {
            // File.listFiles gives no set order, so positions here depend on the order the file
            // system returns.
            for (File f : dir.listFiles()) {
                themes.add(new ThemeItem(f.getAbsoluteFile().getName(), f.getAbsoluteFile() + "/theme1/thumb.png", String.valueOf(f.getAbsoluteFile())));
                for (int j = 0; j < themes.size(); j++) {
                    Log.e("loadThemes name = " + j, ((ThemeItem) themes.get(j)).title);
                    Log.e("loadThemes icon = " + j, ((ThemeItem) themes.get(j)).artist);
                    Log.e("loadThemes zip = " + j, ((ThemeItem) themes.get(j)).album);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While the sticker panel is visible, Back only hides it; the next Back leaves the screen.
        if (stickerLayout.getVisibility() == View.VISIBLE) {
            stickerLayout.setVisibility(View.GONE);
        } else {
            // Exceptions from stopping the player or the animator are caught, so
            // super.onBackPressed runs even when frameAnimator is null or stop fails.
            try {
                if (musicPlayer != null) {
                    musicPlayer.stop();
                }
                pauseMusic();
                if (musicPlayer != null) {
                    musicPlayer.release();
                }
                frameAnimator.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onBackPressed();
        }
    }
}

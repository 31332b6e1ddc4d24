/*
 * Lists the files in the app's "Wedding Video Editor" folder as a two-column grid and shows an
 * empty-state layout when there is nothing to list. onCreate reads the folder and sorts it with
 * FileLastModifiedComparator. It wraps each file in a VideoFileEntry and hands the entries to
 * CreationAdapter, passing itself, which also implements RefreshCallback. loadBanner builds an
 * adaptive banner sized to the ad container's width. The back handler returns to StartActivity
 * when ShareVideoActivity.sharePending is set.
 */
package com.veltarex.photoeditor.ly.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltarex.photoeditor.ly.R;
import com.veltarex.photoeditor.ly.Utill.AppStorage;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class MyCreationActivity extends AppCompatActivity implements RefreshCallback {

    ImageView backButton;
    ArrayList<VideoFileEntry> creationList = new ArrayList<VideoFileEntry>();
    RecyclerView recyclerView;
    CreationAdapter creationAdapter;
    ArrayList<Object> adapterItems = new ArrayList<Object>();
    LinearLayout emptyLayout;
    FrameLayout adContainer;
    AdView adView;

    /**
     * Width in dp is pixels divided by density, so a 1080 px container at density 3.0 asks for a
     * 360 dp anchored adaptive banner in the current orientation.
     */
    static void loadBanner(MyCreationActivity activity) {
        activity.adView = new AdView(activity);
        activity.adView.setAdUnitId(activity.getString(R.string.admob_banner_ads));
        // Clearing the container first means a repeated call leaves only the new AdView inside it.
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(activity.adView);
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        float density = metrics.density;
        float adWidthPixels = activity.adContainer.getWidth();
        // Fall back to the screen width while the container has not been laid out yet
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
                (int) ((adWidthPixels == 0.0F ? metrics.widthPixels : adWidthPixels) / density));
        activity.adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        activity.adView.loadAd(adRequest);
        activity.adView.setAdListener(new MyCreationAdListener(activity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        recyclerView = findViewById(R.id.dCreationGrid);
        backButton = findViewById(R.id.dBack);
        emptyLayout = findViewById(R.id.dDataNotFoundLayout);
        emptyLayout.setVisibility(View.GONE);
        backButton.setOnClickListener(new MyCreationBackClickListener(this));
        File assetVideo = new File(AppStorage.rootDir, "Wedding Video Editor");
        // listFiles returns null when the path is not a readable directory, and that case goes
        // straight to the empty state.
        if (assetVideo.listFiles() != null) {
            emptyLayout.setVisibility(View.GONE);

            File[] filesInFolder = null;

            if (assetVideo.isDirectory()) {
                filesInFolder = assetVideo.listFiles();
                Arrays.sort(filesInFolder, new FileLastModifiedComparator(this));
            }
            this.creationList = new ArrayList<VideoFileEntry>();
            if (filesInFolder != null) {
                int i = 0;
                while (i < filesInFolder.length) {
                    try {
                        VideoFileEntry audioFileEntry = new VideoFileEntry(this);
                        audioFileEntry.title = filesInFolder[i].getName();
                        audioFileEntry.path = filesInFolder[i].getAbsolutePath();
                        formatFileSize(filesInFolder[i]);
                        creationList.add(audioFileEntry);
                        i++;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
            }

            if (creationList.size() != 0) {
                emptyLayout.setVisibility(View.GONE);
                adapterItems.clear();
                ArrayList<Object> arrayList2 = new ArrayList<Object>();
                adapterItems = arrayList2;
                arrayList2.add(null);
                for (int j = 0; j < creationList.size(); j++) {
                    adapterItems.add(creationList.get(j));
                }
                // Removing the leading null placeholder leaves adapterItems holding just the file
                // entries, in the sorted folder order.
                adapterItems.remove(0);
                creationAdapter = new CreationAdapter(this, this, adapterItems);
                // Two columns per row in the grid.
                RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(creationAdapter);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
        adContainer = findViewById(R.id.ad_view_container);
        // Queued on the container, so the banner work runs on the UI thread after this pass, when
        // the container may already have a measured width.
        adContainer.post(new MyCreationBannerRunnable(this));
    }

    /**
     * Rounds to at most two decimals by formatting with "#.##" and US symbols, so the separator is
     * '.' and Double.valueOf can parse it back; 1.4999 becomes 1.5. Any failure returns 1.
     */
    public double roundTwoDecimals(double d) {
        try {
            DecimalFormat twoDForm = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
            return Double.valueOf(twoDForm.format(d));
        }catch (NumberFormatException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return  1;
    }
    /**
     * Picks the unit by binary thresholds. Under 1024 stays in bytes as a double (500 gives
     * "500.0Bytes"), then KB below 1048576 (1536 gives "1.5KB"), MB below 2^30, GB below 2^40, and
     * TB above that. Anything that is not a regular file returns "Unknown".
     */
    public String formatFileSize(File file) {
        String hrSize = null;
        double b = 0.0;
        if (!file.isFile())
            return "Unknown";
        b = file.length();

        if (b < 1024) {
            hrSize = (String.valueOf(b)) + "Bytes";
        } else if (b >= 1024 && b < 1048576) {
            hrSize = String.valueOf(roundTwoDecimals(b / 1024.0)) + "KB";
        } else if (b > 1024 && b < 1073741824) {
            hrSize = String.valueOf(roundTwoDecimals(b / 1048576)) + "MB";
        } else if (b > 1024 && b < 1099511627776.0) {
            hrSize = String.valueOf(roundTwoDecimals(b / 1073741824)) + "GB";
        } else {
            hrSize = String.valueOf(roundTwoDecimals(b / 1099511627776.0)) + "TB";
        }

        return hrSize;

    }

    /**
     * Shows the empty-state layout unconditionally, without checking how many items remain.
     */
    @Override
    public void onDataChanged() {
        emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * With sharePending set, the flag is cleared so a later back press closes normally.
     * StartActivity is then started, and finishAffinity also closes the activities beneath this
     * one in its task. super.onBackPressed still runs in both branches.
     */
    @Override
    public void onBackPressed() {
        if (!ShareVideoActivity.sharePending) {
            MyCreationActivity.this.finish();
        } else {
            ShareVideoActivity.sharePending = false;
            startActivity(new Intent(MyCreationActivity.this, StartActivity.class));
            MyCreationActivity.this.finish();
            finishAffinity();
        }
        super.onBackPressed();
    }
}

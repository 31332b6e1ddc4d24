/*
 * Supplies the audio selection screen's pager with pageCount pages, where only page 0 has a
 * fragment: the playlist built in the constructor and stored on the activity. Every page request
 * hides the activity's progress bar.
 */
package com.veltarex.photoeditor.ly.activities;

import android.view.View;

import audio.select.AudioPlaylist;

public class SelectAudioPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    final SelectAudioActivity activity;
    int pageCount;

    public SelectAudioPagerAdapter(SelectAudioActivity activity, androidx.fragment.app.FragmentManager fm, int pageCount) {
        super(fm);
        this.activity = activity;
        // The playlist fragment is created once here and kept on the activity, so getItem returns
        // that same instance.
        activity.playlistFragment = new AudioPlaylist(activity);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return this.pageCount;
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int i) {
        this.activity.progressBar.setVisibility(View.GONE);
        // Any index other than 0 returns null, so pageCount above 1 gives pages without a
        // fragment.
        if (i != 0) {
            return null;
        }
        return this.activity.playlistFragment;
    }
}

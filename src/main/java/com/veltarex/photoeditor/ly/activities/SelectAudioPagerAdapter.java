package com.veltarex.photoeditor.ly.activities;

import photo.video.maker.ui.fragments.AudioPlaylist;

public class SelectAudioPagerAdapter extends androidx.fragment.app.O {
    final SelectAudioActivity activity;
    int pageCount;

    public SelectAudioPagerAdapter(SelectAudioActivity activity, androidx.fragment.app.t fm, int pageCount) {
        super(fm);
        this.activity = activity;
        activity.playerController = new AudioPlaylist(activity);
        this.pageCount = pageCount;
    }

    @Override
    public int a() {
        return this.pageCount;
    }

    @Override
    public androidx.fragment.app.m a(int i) {
        this.activity.progressBar.setVisibility(8);
        if (i != 0) {
            return null;
        }
        return this.activity.playerController;
    }
}

package com.veltarex.photoeditor.ly.activities;

import android.view.View;

import com.veltarex.photoeditor.ly.Utill.MyApplication;

import audiokit.editing.base.core.playlist.AudioPlaylist;

class NextTrackClickListener implements android.view.View.OnClickListener {
    final SelectAudioActivity activity;

    NextTrackClickListener(SelectAudioActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (MyApplication.audioIndex == MyApplication.audioList.size() - 1) {
            activity.audioTitle = "";
        } else {
            activity.audioTitle = ((audiokit.editing.base.core.playlist.AudioItem) MyApplication.audioList.get(1 + MyApplication.audioIndex)).title;
            if (activity.audioTitle.equalsIgnoreCase("")) {
                activity.audioTitle = ((audiokit.editing.base.core.playlist.AudioItem) MyApplication.audioList.get(2 + MyApplication.audioIndex)).title;
            }
        }
        if (!activity.audioTitle.equalsIgnoreCase("")) {
            MyApplication.audioIndex++;
            if (activity.selectedPosition == 0) {
                activity.playAudio(activity.audioTitle);
            }
            AudioPlaylist.adapter.refresh();
        }
    }
}

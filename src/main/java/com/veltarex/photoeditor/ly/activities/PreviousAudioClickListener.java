package com.veltarex.photoeditor.ly.activities;

import android.view.View;

import com.veltarex.photoeditor.ly.Utill.MyApplication;
import com.media.sound.core.playback.AudioItem;
import com.media.sound.core.playback.AudioPlaylist;

class PreviousAudioClickListener implements View.OnClickListener {
    final SelectAudioActivity activity;

    @Override
    public final void onClick(View paramView) {
        if (MyApplication.audioHistoryIndex == 0) {
            activity.audioUrl = "";
        } else {
            activity.audioUrl = ((AudioItem)MyApplication.audioHistory.get(MyApplication.audioHistoryIndex - 1)).audioPath;
            if (activity.audioUrl.equalsIgnoreCase("")) {
                activity.audioUrl = ((AudioItem)MyApplication.audioHistory.get(MyApplication.audioHistoryIndex - 2)).audioPath;
            }
        }
        if (!activity.audioUrl.equalsIgnoreCase("")) {
            MyApplication.audioHistoryIndex--;
            if (activity.selectedPosition == 0) {
                activity.playAudio(activity.audioUrl);
            }
            AudioPlaylist.instance.refresh();
        }
    }

    PreviousAudioClickListener(SelectAudioActivity activity) {
        this.activity = activity;
    }
}

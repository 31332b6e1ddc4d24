package com.veltarex.photoeditor.ly.activities;

import android.view.View;

import com.veltarex.photoeditor.ly.Utill.MyApplication;
import audio.select.AudioItem;
import audio.select.AudioPlaylist;

class PreviousAudioClickListener implements View.OnClickListener {
    final SelectAudioActivity activity;

    @Override
    public final void onClick(View paramView) {
        if (MyApplication.selectedIndex == 0) {
            activity.audioUrl = "";
        } else {
            activity.audioUrl = ((AudioItem)MyApplication.selectedList.get(MyApplication.selectedIndex - 1)).path;
            if (activity.audioUrl.equalsIgnoreCase("")) {
                activity.audioUrl = ((AudioItem)MyApplication.selectedList.get(MyApplication.selectedIndex - 2)).path;
            }
        }
        if (!activity.audioUrl.equalsIgnoreCase("")) {
            MyApplication.selectedIndex--;
            if (activity.selectedPosition == 0) {
                activity.playAudio(activity.audioUrl);
            }
            AudioPlaylist.adapter.notifyDataSetChanged();
        }
    }

    PreviousAudioClickListener(SelectAudioActivity activity) {
        this.activity = activity;
    }
}

/*
 * Steps the shared playlist selection back one track when clicked, using the static
 * MyApplication.selectedIndex and selectedList. It stores the earlier entry's path in the activity
 * and moves the index. The path is played only when the activity's selectedPosition is 0, and
 * AudioPlaylist.adapter is then refreshed.
 */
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
            activity.previousAudioPath = "";
        } else {
            activity.previousAudioPath = ((AudioItem)MyApplication.selectedList.get(MyApplication.selectedIndex - 1)).path;
            // an empty entry is skipped, when there is one before it
            if (activity.previousAudioPath.equalsIgnoreCase("") && MyApplication.selectedIndex >= 2) {
                activity.previousAudioPath = ((AudioItem)MyApplication.selectedList.get(MyApplication.selectedIndex - 2)).path;
                MyApplication.selectedIndex--;
            }
        }
        // Trace: at index 3 with an empty path at 2, entry 1's path is taken and the index is
        // decremented twice, ending at 1. At index 0 the path stays empty and nothing changes.
        if (!activity.previousAudioPath.equalsIgnoreCase("")) {
            MyApplication.selectedIndex--;
            if (activity.selectedPosition == 0) {
                activity.playAudio(activity.previousAudioPath);
            }
            AudioPlaylist.adapter.notifyDataSetChanged();
        }
    }

    PreviousAudioClickListener(SelectAudioActivity activity) {
        this.activity = activity;
    }
}

/*
 * Moves MyApplication.selectedIndex to the next entry in selectedList, stepping past one empty
 * path. It plays that entry when selectedPosition is 0 and refreshes the playlist adapter.
 */
package com.veltarex.photoeditor.ly.activities;

import android.view.View;

import com.veltarex.photoeditor.ly.Utill.MyApplication;

import audio.select.AudioPlaylist;

class NextTrackClickListener implements android.view.View.OnClickListener {
    final SelectAudioActivity activity;

    NextTrackClickListener(SelectAudioActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (MyApplication.selectedIndex == MyApplication.selectedList.size() - 1) {
            activity.nextAudioPath = "";
        } else {
            activity.nextAudioPath = ((audio.select.AudioItem) MyApplication.selectedList.get(1 + MyApplication.selectedIndex)).path;
            // an empty entry is skipped, when there is one after it
            if (activity.nextAudioPath.equalsIgnoreCase("") && 2 + MyApplication.selectedIndex < MyApplication.selectedList.size()) {
                activity.nextAudioPath = ((audio.select.AudioItem) MyApplication.selectedList.get(2 + MyApplication.selectedIndex)).path;
                MyApplication.selectedIndex++;
            }
        }
        // Example with five entries and index 1: entry 2 is taken; if its path is empty, entry 3
        // is used and the index becomes 2, then this block raises it to 3. At the last index
        // nothing changes.
        if (!activity.nextAudioPath.equalsIgnoreCase("")) {
            MyApplication.selectedIndex++;
            if (activity.selectedPosition == 0) {
                activity.playAudio(activity.nextAudioPath);
            }
            AudioPlaylist.adapter.notifyDataSetChanged();
        }
    }
}

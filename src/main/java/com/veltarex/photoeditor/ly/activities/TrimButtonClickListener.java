/*
 * Hands the audio file selected in SelectAudioActivity to TrimeAudioActivity for a result under
 * request code 4444, stopping shared playback first; with nothing selected it only shows a toast.
 */
package com.veltarex.photoeditor.ly.activities;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import media.audio.player.AudioHelper;

class TrimButtonClickListener implements View.OnClickListener {
    final SelectAudioActivity activity;

    @Override
    public final void onClick(View paramView) {
        if(activity.currentPath != null) {
            AudioHelper.getInstance().stop();
            String str = activity.currentPath;
            Intent intent = new Intent(activity, TrimeAudioActivity.class);
            intent.putExtra("pos", activity.currentPath);
            // The name is the text after the last slash, so "/music/a.mp3" gives "a.mp3"; with no
            // slash, -1 + 1 keeps the whole path.
            int i = str.lastIndexOf("/");
            str = str.substring(i + 1);
            intent.putExtra("name", str);

            activity.startActivityForResult(intent, 4444);
        }else{
            Toast.makeText(activity.context, "Please Select Audio File", Toast.LENGTH_SHORT).show();
        }
    }

    TrimButtonClickListener(SelectAudioActivity activity) {
        this.activity = activity;
    }
}

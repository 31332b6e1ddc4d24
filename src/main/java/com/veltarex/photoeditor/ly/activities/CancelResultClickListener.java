/*
 * On click, closes the audio selection screen with RESULT_OK and a boolean "result" extra of
 * false, so a caller must read that extra rather than the result code to detect the cancel.
 */
package com.veltarex.photoeditor.ly.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class CancelResultClickListener implements android.view.View.OnClickListener {
    final SelectAudioActivity activity;

    CancelResultClickListener(SelectAudioActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("result", false);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}

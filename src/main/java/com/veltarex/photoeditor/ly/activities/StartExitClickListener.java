/*
 * Exit button handler that calls finishAffinity, which closes the start activity and those below
 * it in the task that share its affinity.
 */
package com.veltarex.photoeditor.ly.activities;

import android.view.View;

class StartExitClickListener implements View.OnClickListener {
    final StartActivity activity;

    StartExitClickListener(final StartActivity startActivity) {
        this.activity = startActivity;
    }

    public void onClick(final View view) {
        this.activity.finishAffinity();
    }
}

/*
 * Back button handler for the creations screen that sends a click through the activity's
 * onBackPressed, the same path the system back key takes.
 */
package com.veltarex.photoeditor.ly.activities;

import android.view.View;

class MyCreationBackClickListener implements View.OnClickListener {
    final MyCreationActivity activity;

    MyCreationBackClickListener(final MyCreationActivity myCreationActivity) {
        this.activity = myCreationActivity;
    }

    public void onClick(final View view) {
        this.activity.onBackPressed();
    }
}

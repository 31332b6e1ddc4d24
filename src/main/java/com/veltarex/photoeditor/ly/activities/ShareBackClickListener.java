/*
 * Clicking this view acts exactly like the system Back key on the share screen.
 */
package com.veltarex.photoeditor.ly.activities;

import android.view.View;

class ShareBackClickListener implements View.OnClickListener {
    final ShareVideoActivity activity;

    ShareBackClickListener(final ShareVideoActivity shareVideoActivity) {
        this.activity = shareVideoActivity;
    }

    public void onClick(final View view) {
        this.activity.onBackPressed();
    }
}

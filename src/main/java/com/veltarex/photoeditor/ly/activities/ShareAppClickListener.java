/*
 * Shares a plain-text invitation through a chooser. The store link is built from the running
 * package name, so it follows the app id without code changes.
 */
package com.veltarex.photoeditor.ly.activities;

import android.content.Intent;
import android.view.View;

class ShareAppClickListener implements View.OnClickListener {
    final StartActivity activity;

    ShareAppClickListener(final StartActivity startActivity) {
        this.activity = startActivity;
    }

    public void onClick(final View view) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "Make your own video using https://play.google.com/store/apps/details?id=" + this.activity.getPackageName());
        this.activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}

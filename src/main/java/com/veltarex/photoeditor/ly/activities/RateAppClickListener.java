package com.veltarex.photoeditor.ly.activities;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateAppClickListener implements View.OnClickListener {
    final StartActivity activity;
    final Dialog dialog;

    RateAppClickListener(final StartActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(final View view) {
        // The dialog is closed before leaving for the store.
        this.dialog.dismiss();
        // Builds the store page from this app's own package name.
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder("market://details?id=").append(this.activity.getPackageName()).toString())));
    }
}

/*
 * Opens the theme list only when the device reports an active network. It pauses the effect
 * preview, then starts ThemeListActivity for a result with request code 100. Without an active
 * network it shows a toast asking the user to check the internet connection.
 */
package com.veltarex.photoeditor.ly.activities;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

class ThemeListOpenClickListener implements View.OnClickListener {
    final VideoEffectActivity activity;

    ThemeListOpenClickListener(final VideoEffectActivity videoEffectActivity) {
        this.activity = videoEffectActivity;
    }

    @Override
    public final void onClick(final View view) {
        final Context context = this.activity;
        if (context == null) {
            throw null;
        }
        final NetworkInfo activeNetworkInfo = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A null result means no active network, which leads to the toast branch.
        boolean connected = activeNetworkInfo != null;
        if (connected) {
            this.activity.playbackHelper.pause();
            this.activity.startActivityForResult(new Intent((Context)this.activity, ThemeListActivity.class), 100);
        }
        else {
            Toast.makeText(this.activity, "Please check your internet connection..", Toast.LENGTH_SHORT).show();
        }
    }
}

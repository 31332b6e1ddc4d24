/*
 * Click handler that opens the theme list only when a network is active. It queries the
 * connectivity service, pauses the effect playback, and starts the theme picker for a result with
 * request code 100. Without a network it only shows a toast.
 */
package com.veltarex.photoeditor.ly.activities;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Toast;

class NetworkCheckClickListener implements android.view.View.OnClickListener {
    final OneImageEffectActivity activity;

    public final void onClick(View v)
    {
        OneImageEffectActivity activity = this.activity;
        boolean flag;
        // getActiveNetworkInfo returns null when no network is active, so any non-null result is
        // treated as online.
        if(((ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null)
            flag = true;
        else
            flag = false;
        if(flag)
        {
            activity.effectController.pauseAndFadeIn();
            Intent intent = new Intent(activity, ThemeListActivity.class);
            activity.startActivityForResult(intent, 100);
        } else
        {
            Toast.makeText(activity, "Please check your internet connection..", Toast.LENGTH_SHORT).show();
        }
    }

    NetworkCheckClickListener(OneImageEffectActivity activity)
    {
        super();
        this.activity = activity;
    }
}

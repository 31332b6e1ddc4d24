package com.veltarex.photoeditor.ly.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class StartRateClickListener
    implements android.view.View.OnClickListener
{
    final StartActivity activity;

    public void onClick(View view)
    {
        // Opens this app's own store page, built from the package name with the market: scheme.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((new StringBuilder()).append("market://details?id=").append(activity.getPackageName()).toString())));
    }

    StartRateClickListener(StartActivity startactivity)
    {
        activity = startactivity;
    }
}

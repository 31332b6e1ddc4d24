package com.veltarex.photoeditor.ly.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateAppClickListener2
    implements android.view.View.OnClickListener
{
    final StartActivity activity;

    public void onClick(View view)
    {
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((new StringBuilder()).append("market://details?id=").append(activity.getPackageName()).toString())));
    }

    RateAppClickListener2(StartActivity startactivity)
    {
        activity = startactivity;
    }
}

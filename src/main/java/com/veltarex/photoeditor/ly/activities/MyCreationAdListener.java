package com.veltarex.photoeditor.ly.activities;

import android.view.View;

import com.veltarex.photoeditor.ly.R;

class MyCreationAdListener extends com.google.android.gms.ads.c_2 {
    final MyCreationActivity activity;

    MyCreationAdListener(final MyCreationActivity myCreationActivity) {
        this.activity = myCreationActivity;
    }

    @Override
    public void a(final com.google.android.gms.ads.m m) {
        this.activity.findViewById(R.id.dTextAdvertisment).setVisibility(View.GONE);
    }

    @Override
    public void v() {
        this.activity.findViewById(R.id.dTextAdvertisment).setVisibility(View.GONE);
    }
}

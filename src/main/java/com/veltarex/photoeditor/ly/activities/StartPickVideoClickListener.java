package com.veltarex.photoeditor.ly.activities;

import android.view.View;

import com.nabinbhandari.android.permissions.Permissions;

class StartPickVideoClickListener implements View.OnClickListener {
    final StartActivity activity;

    StartPickVideoClickListener(final StartActivity startActivity) {
        this.activity = startActivity;
    }

    public void onClick(final View view) {
        Permissions.check(this.activity, this.activity.storagePermissions, (String)null, null, new PickVideoImagePermissionListener(this));
    }
}

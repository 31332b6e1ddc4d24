/*
 * On a click, runs a storage permission check for the start screen with no rationale text, passing
 * the outcome to a PickImagePermissionListener tied to this listener.
 */
package com.veltarex.photoeditor.ly.activities;

import android.view.View;

import com.nabinbhandari.android.permissions.Permissions;

class StartPickImageClickListener implements View.OnClickListener {
    final StartActivity activity;

    StartPickImageClickListener(final StartActivity startActivity) {
        this.activity = startActivity;
    }

    public void onClick(final View view) {
        Permissions.check(this.activity, this.activity.storagePermissions, (String)null, null, new PickImagePermissionListener(this));
    }
}

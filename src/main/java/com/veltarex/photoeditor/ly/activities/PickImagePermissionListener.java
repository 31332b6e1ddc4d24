/*
 * Runs after a permission request. When permission is granted, it opens a chooser for any image
 * type and starts it from the host's activity with request code 0. When permission is denied, it
 * shows a short toast asking the user to allow it first.
 */
package com.veltarex.photoeditor.ly.activities;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.nabinbhandari.android.permissions.PermissionHandler;

import java.util.ArrayList;

class PickImagePermissionListener extends PermissionHandler {
    final StartPickImageClickListener host;

    PickImagePermissionListener(final StartPickImageClickListener host) {
        this.host = host;
    }

    @Override
    public void onGranted() {
        final Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        this.host.activity.startActivityForResult(Intent.createChooser(intent, "Select Video"), 0);
    }

    @Override
    public void onDenied(final Context context, final ArrayList list) {
        Toast.makeText(context, "Allow Permission First !", Toast.LENGTH_SHORT).show();
    }
}

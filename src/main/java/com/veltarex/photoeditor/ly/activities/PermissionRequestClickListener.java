/*
 * Start-screen click handler that requests the activity's storagePermissions through the
 * Permissions library, with no rationale or options, and passes the outcome to
 * StartPermissionListener.
 */
package com.veltarex.photoeditor.ly.activities;

import android.view.View;

class PermissionRequestClickListener
    implements android.view.View.OnClickListener
{
    final StartActivity activity;

    public void onClick(View view)
    {
        com.nabinbhandari.android.permissions.Permissions.check(activity, activity.storagePermissions, null, null, new StartPermissionListener(this));
    }

    PermissionRequestClickListener(StartActivity startactivity)
    {
        activity = startactivity;
    }
}

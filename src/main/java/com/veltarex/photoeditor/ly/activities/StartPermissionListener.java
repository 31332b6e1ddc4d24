/*
 * Callbacks for the permission request made through PermissionRequestClickListener. A denial shows
 * a toast. A grant either shows the loaded interstitial ad or, if none is ready, opens
 * MyCreationActivity directly.
 */
package com.veltarex.photoeditor.ly.activities;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.util.ArrayList;

class StartPermissionListener extends com.nabinbhandari.android.permissions.PermissionHandler
{
    final PermissionRequestClickListener starter;

    public void onDenied(Context context, ArrayList arraylist)
    {
        Toast.makeText(context, "Allow Permission First !", Toast.LENGTH_SHORT).show();
    }

    public void onGranted()
    {
        // The null check comes first because the interstitial may never have been created; when
        // the ad is shown, this method opens no screen itself.
        if (starter.activity.interstitialAd != null && starter.activity.interstitialAd.isLoaded())
        {
            starter.activity.interstitialAd.show();
            return;
        } else
        {
            starter.activity.startActivity(new Intent(starter.activity, MyCreationActivity.class));
            return;
        }
    }

    StartPermissionListener(PermissionRequestClickListener permissionrequestclicklistener)
    {
        starter = permissionrequestclicklistener;
    }
}

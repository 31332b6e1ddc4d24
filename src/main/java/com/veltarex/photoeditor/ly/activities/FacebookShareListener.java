/*
 * Handles a tap that sends a prepared share intent to one specific installed app. It pins the
 * intent to that app's package and starts it, or shows a short toast if no such app is installed.
 */
package com.veltarex.photoeditor.ly.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class FacebookShareListener implements View.OnClickListener {
    final ShareVideoActivity activity;
    final Intent shareIntent;

    FacebookShareListener(ShareVideoActivity shareVideoActivity, Intent intent) {
        this.activity = shareVideoActivity;
        this.shareIntent = intent;
    }

    @Override
    public void onClick(View v) {
        // Setting the package makes the intent explicit, so no app chooser appears. The same
        // intent object is changed in place, so the package stays set for any later use of it.
        this.shareIntent.setPackage("com.facebook.katana");
        try {
            this.activity.startActivity(this.shareIntent);
        } catch (ActivityNotFoundException ex) {
            // If the target package is absent, startActivity throws ActivityNotFoundException,
            // which is caught here so the tap only shows a toast.
            Toast.makeText(this.activity, "Facebook have not been installed.", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Handles a tap that sends a prepared share intent to one particular installed app by pinning its
 * package. If that app is missing, a toast is shown instead of an error.
 */
package com.veltarex.photoeditor.ly.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class WhatsAppShareListener implements View.OnClickListener {
    final ShareVideoActivity activity;
    final Intent shareIntent;

    WhatsAppShareListener(ShareVideoActivity shareVideoActivity, Intent intent) {
        this.activity = shareVideoActivity;
        this.shareIntent = intent;
    }

    @Override
    public void onClick(View v) {
        // The package is set on the shared intent object itself, so the change stays on that
        // intent for any later use.
        this.shareIntent.setPackage("com.whatsapp");
        try {
            this.activity.startActivity(this.shareIntent);
        } catch (ActivityNotFoundException ex) {
            // ActivityNotFoundException is thrown when no installed app has this package; the
            // catch turns it into a short toast.
            Toast.makeText(this.activity, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
        }
    }
}

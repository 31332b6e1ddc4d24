/*
 * When tapped, sends the prepared share intent to one fixed app package, and shows a short toast
 * if no installed app matches.
 */
package com.veltarex.photoeditor.ly.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class InstagramShareListener implements View.OnClickListener {
        final ShareVideoActivity activity;
        final Intent shareIntent;

        InstagramShareListener(ShareVideoActivity shareVideoActivity,
                Intent intent) {
            this.activity = shareVideoActivity;
            this.shareIntent = intent;
        }

        public void onClick(View view) {
            // Pinning the package skips the chooser; if no installed app matches, startActivity
            // throws ActivityNotFoundException, which is caught below.
            this.shareIntent.setPackage("com.instagram.android");
            try {
                this.activity.startActivity(this.shareIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this.activity,
                        "instagram have not been installed.", Toast.LENGTH_SHORT).show();
            }
        }
    }

/*
 * Offers the given video Uri, through a system chooser, to any app that accepts an mp4 share.
 */
package com.veltarex.photoeditor.ly.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class MoreAppsShareListener implements View.OnClickListener {
    final ShareVideoActivity activity;
    final Uri uri;

    MoreAppsShareListener(ShareVideoActivity shareVideoActivity, Uri uri) {
        this.activity = shareVideoActivity;
        this.uri = uri;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/mp4");
        intent.putExtra(Intent.EXTRA_STREAM, this.uri);
        // Lets the chosen app read the Uri's content without holding a permission of its own for
        // it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        this.activity.startActivity(Intent.createChooser(intent, "Share Video"));
    }
}

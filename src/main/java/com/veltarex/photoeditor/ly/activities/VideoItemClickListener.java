/*
 * Click handler for one row of the creations list: it opens ShareVideoActivity with the row's file
 * path and a backpressed flag set to true.
 */
package com.veltarex.photoeditor.ly.activities;

import android.content.Intent;
import android.view.View;

class VideoItemClickListener implements View.OnClickListener {
    final CreationAdapter adapter;
    final int position;

    VideoItemClickListener(final CreationAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(final View view) {
        final Intent intent = new Intent(this.adapter.activity.getApplicationContext(), (Class)ShareVideoActivity.class);
        // The position is fixed at construction, so it must still be a valid index into
        // adapter.items when the click arrives.
        intent.putExtra("filepath", ((VideoFileEntry)this.adapter.items.get(this.position)).path);
        intent.putExtra("backpressed", true);
        this.adapter.activity.startActivity(intent);
    }
}

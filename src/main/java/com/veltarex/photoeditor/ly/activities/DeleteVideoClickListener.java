/*
 * Deletes the video behind a list row once the user confirms in a dialog. It removes the file,
 * asks the media scanner to rescan that path, drops the entry from the adapter's list, refreshes
 * the rows and closes the dialog.
 */
package com.veltarex.photoeditor.ly.activities;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

class DeleteVideoClickListener implements View.OnClickListener {
    final DeleteClickListener holder;
    final Dialog dialog;

    DeleteVideoClickListener(final DeleteClickListener holder, final Dialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    public void onClick(final View view) {
        // The path must be read here, before the entry at this same position is removed from the
        // list below.
        final File file = new File(((VideoFileEntry)this.holder.adapter.items.get(this.holder.position)).path);
        file.delete();
        final Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        this.holder.adapter.context.sendBroadcast(intent);
        this.holder.adapter.items.remove(this.holder.position);
        this.holder.adapter.notifyItemRemoved(this.holder.position);
        // Rebinds rows from the removed position onward; e.g. deleting position 2 of 5 leaves 4
        // items and notifies range (2, 4).
        this.holder.adapter.notifyItemRangeChanged(this.holder.position, this.holder.adapter.items.size());
        if (this.holder.adapter.items.isEmpty() && this.holder.adapter.listener != null) {
            this.holder.adapter.listener.onDataChanged();
        }
        this.dialog.dismiss();
    }
}

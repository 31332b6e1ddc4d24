/*
 * Shows the read-error string from the decoding activity's resources; DecodeThread posts it to the
 * UI handler when decoding throws.
 */
package com.veltarex.photoeditor.ly.activities;

import com.veltarex.photoeditor.ly.R;

class DecodeErrorRunnable implements Runnable {
    final DecodeThread owner;
    final Exception error;

    public final void run() {
        owner.activity.showError(owner.activity.getResources().getText(R.string.read_error));
    }

    DecodeErrorRunnable(DecodeThread owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }
}

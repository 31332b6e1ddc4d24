/*
 * Runnable that, when run, shows the read_error string resource through showError on the activity
 * held by its owning LoadPlayerThread.
 */
package com.veltarex.photoeditor.ly.activities;

import com.veltarex.photoeditor.ly.R;

import java.io.IOException;

class ReadErrorRunnable implements Runnable {
    final LoadPlayerThread owner;
    final IOException error;

    ReadErrorRunnable(LoadPlayerThread owner, IOException error) {
        this.owner = owner;
        this.error = error;
    }

    public final void run() {
        owner.activity.showError(owner.activity.getResources().getText(R.string.read_error));
    }
}

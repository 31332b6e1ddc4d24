/*
 * Runnable that hands a prepared message to the trim activity's showError; TrimAudioWriter posts
 * it to the activity handler when writing fails.
 */
package com.veltarex.photoeditor.ly.activities;

class ShowErrorRunnable implements Runnable {
    final TrimAudioWriter owner;
    final CharSequence message;
    final Exception error;

    ShowErrorRunnable(TrimAudioWriter owner, CharSequence message, Exception error) {
        this.owner = owner;
        this.message = message;
        this.error = error;
    }

    public final void run() {
        owner.activity.showError(message);
    }
}

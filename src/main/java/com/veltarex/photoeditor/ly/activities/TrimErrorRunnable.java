/*
 * Runnable that shows its stored path string as the error text on its owning DecodeThread's
 * activity.
 */
package com.veltarex.photoeditor.ly.activities;

class TrimErrorRunnable implements Runnable {
    final DecodeThread owner;
    final String path;

    TrimErrorRunnable(DecodeThread owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    public final void run() {
        new Exception();
        owner.activity.showError(path);
    }
}

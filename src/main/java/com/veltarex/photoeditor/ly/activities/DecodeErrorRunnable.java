package com.veltarex.photoeditor.ly.activities;

import com.veltarex.photoeditor.ly.R;

class ReadErrorRunnable2 implements Runnable {
    final DecodeThread owner;
    final Exception error;

    public final void run() {
        owner.activity.showError(owner.activity.getResources().getText(R.string.read_error));
    }

    ReadErrorRunnable2(DecodeThread owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }
}

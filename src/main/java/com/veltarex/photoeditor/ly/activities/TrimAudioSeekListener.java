/*
 * Audio decode progress listener that ignores the reported percentage and returns true from
 * reportProgress on every call, whatever the value.
 */
package com.veltarex.photoeditor.ly.activities;

import app.editor.audio.AudioDecodeListener;

class TrimAudioSeekListener implements AudioDecodeListener {
    final TrimeAudioActivity activity;

    TrimAudioSeekListener( TrimeAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean reportProgress(double percent) {
        return true;
    }
}

/*
 * Audio decode listener that answers every progress report with true and keeps nothing from its
 * constructor argument.
 */
package com.veltarex.photoeditor.ly.activities;

import app.editor.audio.AudioDecodeListener;

class AcceptAllFilter implements AudioDecodeListener {
    AcceptAllFilter(TrimAudioWriter trimaudiowriter){
        super();
    }

    @Override
    public boolean reportProgress(double d_1) {
        return true;
    }
}

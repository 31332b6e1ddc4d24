package com.veltarex.photoeditor.ly.activities;

import app.editor.audio.i;

class AcceptAllFilter implements i {
    AcceptAllFilter(TrimAudioWriter trimaudiowriter){
        super();
    }

    @Override
    public boolean a(double d_1) {
        return true;
    }
}

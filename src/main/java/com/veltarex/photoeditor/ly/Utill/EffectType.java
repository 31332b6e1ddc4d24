package com.veltarex.photoeditor.ly.Utill;

import com.veltarex.photoeditor.ly.R;

public enum EffectType {
    /**
     * Each constant carries the raw resource id that apply() returns.
     */
    Shine(R.raw._1);

    private final int musicId;

    EffectType(int musicId) {
        this.musicId = musicId;
    }

    // The bundled music that goes with the theme
    public int apply() {
        return musicId;
    }
}

package com.veltarex.photoeditor.ly.music;

import android.graphics.Bitmap;

// The image of a marker and where it is drawn inside its view
class MarkerBitmap {
    Bitmap bitmap;
    int position;
    int width;

    void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
    }
}

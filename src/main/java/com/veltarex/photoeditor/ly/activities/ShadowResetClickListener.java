/*
 * Click handler that removes the shadow from the text sticker activity's edit text.
 */
package com.veltarex.photoeditor.ly.activities;

import android.view.View;

class ShadowResetClickListener implements android.view.View.OnClickListener {

    final TextStickerActivity activity;

    public final void onClick(View v)
    {
        // A zero radius removes the shadow, so the offsets and the color no longer matter.
        activity.editText.setShadowLayer(0.0F, 0.0F, 0.0F, -1);
    }

    ShadowResetClickListener(TextStickerActivity activity)
    {
        this.activity = activity;
    }
}

/*
 * Tapping a sticker's image makes its two corner handles visible through initView.
 */
package com.veltarex.photoeditor.ly.TextStrickers;

import android.view.View;

class StickerTapListener implements View.OnClickListener {
    final ClgSingleFingerView sticker;

    StickerTapListener(ClgSingleFingerView sticker) {
        this.sticker = sticker;
    }

    @Override
    public void onClick(View v) {
        sticker.initView();
    }
}

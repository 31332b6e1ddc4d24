/*
 * Clicking the delete handle detaches the sticker from its parent and drops every registry entry
 * whose view is this sticker.
 */
package com.veltarex.photoeditor.ly.TextStrickers;

import android.view.View;
import android.view.ViewGroup;

import com.veltarex.photoeditor.ly.Utill.StickerRegistry;

import java.util.ArrayList;

class StickerDeleteListener implements View.OnClickListener {
    final ClgSingleFingerView sticker;

    StickerDeleteListener(ClgSingleFingerView sticker) {
        this.sticker = sticker;
    }

    @Override
    public void onClick(View v) {
        ((ViewGroup) sticker.getParent()).removeView(sticker);
        ArrayList stickers = StickerRegistry.stickers;
        // Walks backwards, so removing an entry never shifts one that has not yet been checked.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (((StickerItem) stickers.get(i)).view == sticker) {
                stickers.remove(i);
            }
        }
    }
}

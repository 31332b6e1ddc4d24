package com.veltarex.photoeditor.ly.TextStrickers;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.veltarex.photoeditor.ly.Utill.StickerRegistry;

import java.util.ArrayList;

class StickerDeleteListener implements View.OnClickListener {
    final ClgSingleFingerView sticker;

    StickerDeleteListener(ClgSingleFingerView sticker) {
        this.sticker = sticker;
    }

    @Override
    public void onClick(View v) {
        ViewParent parent = sticker.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(sticker);
        }
        ArrayList stickers = StickerRegistry.stickers;
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Object item = stickers.get(i);
            if (item instanceof StickerItem && ((StickerItem) item).view == sticker) {
                stickers.remove(i);
            }
        }
    }
}

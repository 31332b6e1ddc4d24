/*
 * Drags a sticker. Each move shifts the image and both handles by the same pointer delta in raw
 * screen coordinates, so the handles keep their place beside the image.
 */
package com.veltarex.photoeditor.ly.TextStrickers;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

class StickerDragListener implements View.OnTouchListener {
    final ClgSingleFingerView sticker;
    private float lastRawX;
    private float lastRawY;

    StickerDragListener(ClgSingleFingerView sticker) {
        this.sticker = sticker;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Down records the start point. Without it, the first move would measure from
                // where the previous gesture ended.
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Deltas are truncated, and only the whole pixels moved are added back, so
                // fractions carry over. A 2.6 px move shifts 2 px and keeps 0.6 for the next
                // event.
                int dx = (int) (event.getRawX() - lastRawX);
                int dy = (int) (event.getRawY() - lastRawY);
                if (dx != 0 || dy != 0) {
                    offset(sticker.imageView, dx, dy);
                    offset(sticker.pushView, dx, dy);
                    offset(sticker.topRightView, dx, dy);
                    lastRawX += dx;
                    lastRawY += dy;
                }
                break;
        }
        // not consumed: the image's own click handling still sees the gesture
        return false;
    }

    private static void offset(View view, int dx, int dy) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.leftMargin += dx;
        params.topMargin += dy;
        view.setLayoutParams(params);
    }
}

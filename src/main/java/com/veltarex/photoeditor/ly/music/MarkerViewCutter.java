/*
 * Image view that draws one of two trim markers and forwards key, focus, touch and draw events to
 * a MarkerListener, which does the position logic. selectedIndex picks the marker to draw, and
 * getId returns it. onTouchEvent calls the listener without a null check, so a listener must be
 * set before the view receives touches.
 */
package com.veltarex.photoeditor.ly.music;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.veltarex.photoeditor.ly.R;

import java.util.List;
import java.util.Vector;

public class MarkerViewCutter extends AppCompatImageView {
    private List markers;
    int selectedIndex;

    private MarkerListener listener;

    public MarkerViewCutter(Context context, AttributeSet attrs) {
        super(context, attrs);
        int counter;

        setFocusable(true);

        Resources res = getResources();
        // Index 0 holds group1 and index 1 holds group2, each decoded and scaled to 90x90 px.
        List list = new Vector();
        for (counter = 0; counter < 2; counter++) {
            int drawableId = R.drawable.group2;
            if (counter == 0) {
                drawableId = R.drawable.group1;
            }
            MarkerBitmap bitmap = new MarkerBitmap();
            bitmap.setBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, drawableId), 90, 90, false));
            list.add(bitmap);
        }
        this.markers = list;
        // -1 means no marker is chosen; onDraw treats every value other than 0, including -1, as
        // the second marker.
        this.selectedIndex = -1;
        this.listener = null;
    }

    public void setSelectedIndex(int i) {
        this.selectedIndex = i;
    }
    @Override
    public void onDraw(Canvas canvas) {
        if (!this.markers.isEmpty()) {
            if (this.selectedIndex == 0) {
                MarkerBitmap markerBitmap = (MarkerBitmap) this.markers.get(0);
                // The first marker is drawn at a quarter of the canvas height and the second at
                // half, both shifted right by position plus half of width. Example: a height of
                // 200 gives y 50 and 100.
                canvas.drawBitmap(markerBitmap.bitmap, (float) (markerBitmap.position + markerBitmap.width / 2), (float) ((canvas.getHeight() / 2) / 2), null);
            } else {
                MarkerBitmap markerBitmap2 = (MarkerBitmap) this.markers.get(1);
                canvas.drawBitmap(markerBitmap2.bitmap, (float) (markerBitmap2.position + markerBitmap2.width / 2), (float) (canvas.getHeight() / 2), null);
            }
        }
        if (this.listener != null) {
            this.listener.onMarkerDraw();
        }
    }
    public void setListener(MarkerListener markerViewListener) {
        this.listener = markerViewListener;
    }
    @Override
    public int getId() {
        return this.selectedIndex;
    }

    @Override
    public void onFocusChanged(boolean z, int i, Rect rect) {
        // Only gaining focus is reported; losing focus just goes to the superclass.
        if (z && this.listener != null) {
            this.listener.onMarkerFocus(this);
        }
        super.onFocusChanged(z, i, rect);
    }

    private int keyRepeatCount = 0;

    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        // Movement step grows with the number of repeated key presses
        int velocity = (int) Math.sqrt((double) ((++this.keyRepeatCount / 2) + 1));
        if (this.listener != null) {
            // 21, 22, 23: D-pad left, right and center
            switch (i) {
                case 21:
                    this.listener.onMarkerLeft(this, velocity);
                    return true;
                case 22:
                    this.listener.onMarkerRight(this, velocity);
                    return true;
                case 23:
                    this.listener.onMarkerEnter(this);
                    return true;
            }
        }
        // Other keys, or any key when no listener is set, fall back to default handling.
        return super.onKeyDown(i, event);
    }

    @Override
    public boolean onKeyUp(int i, KeyEvent event) {
        this.keyRepeatCount = 0;
        if (this.listener != null) {
            this.listener.onMarkerKeyUp();
        }
        return super.onKeyUp(i, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Codes 0, 1 and 2 are down, up and move, and other actions are consumed silently. getRawX
        // gives screen coordinates, independent of the view's offset.
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    this.listener.onMarkerTouchMove(this, event.getRawX());
                }
            } else {
                this.listener.onMarkerTouchEnd(this);
            }
        } else {
            requestFocus();
            this.listener.onMarkerTouchStart(this, event.getRawX());
        }
        return true;
    }
}

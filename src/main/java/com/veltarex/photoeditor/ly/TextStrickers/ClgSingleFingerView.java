/*
 * Builds a sticker. An inner frame filling this view holds the image and two square handles: a
 * blue one centred on the image's bottom-right corner and a red one just right of its top-right
 * corner. All positions are FrameLayout margins, so StickerDragListener moves the three views
 * together by shifting each one's margins by the same amount. The handles start hidden; tapping
 * the image shows them through initView, and the red handle removes the sticker.
 */
package com.veltarex.photoeditor.ly.TextStrickers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ClgSingleFingerView extends FrameLayout {

    private static final int PUSH_COLOR = 0xFF2196F3;
    private static final int DELETE_COLOR = 0xFFF44336;

    public View topRightView;
    ImageView imageView;
    View pushView;
    private int handleSize;

    public ClgSingleFingerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        Context context = getContext();
        // 24 dp in pixels, rounded. At density 3 this is 72 px, and the image starts as a square
        // four handles wide.
        handleSize = (int) (24 * getResources().getDisplayMetrics().density + 0.5f);

        FrameLayout frame = new FrameLayout(context);
        addView(frame, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The drag and click listeners both sit on the image. The drag listener returns false, so
        // a tap still reaches the click listener.
        imageView.setOnTouchListener(new StickerDragListener(this));
        imageView.setOnClickListener(new StickerTapListener(this));
        frame.addView(imageView, new FrameLayout.LayoutParams(handleSize * 4, handleSize * 4));

        pushView = new View(context);
        pushView.setBackgroundColor(PUSH_COLOR);
        pushView.setClickable(true);
        pushView.setOnTouchListener(new StickerTouchListener(imageView));
        frame.addView(pushView, new FrameLayout.LayoutParams(handleSize, handleSize));

        topRightView = new View(context);
        topRightView.setBackgroundColor(DELETE_COLOR);
        topRightView.setOnClickListener(new StickerDeleteListener(this));
        frame.addView(topRightView, new FrameLayout.LayoutParams(handleSize, handleSize));

        placeHandles();
        hideControls();
    }

    public void setImageDrawable(Drawable drawable) {
        imageView.setImageDrawable(drawable);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        ViewParent parent = getParent();
        int areaWidth = metrics.widthPixels;
        int areaHeight = metrics.heightPixels;
        // The parent's size is used only once it has been laid out. Before that, the screen size
        // is the area.
        if (parent instanceof View && ((View) parent).getWidth() > 0 && ((View) parent).getHeight() > 0) {
            areaWidth = ((View) parent).getWidth();
            areaHeight = ((View) parent).getHeight();
        }

        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Fits within half the area and never enlarges. A 1000x500 drawable in a 1080x1920 area
        // gives min(1, 0.54, 1.92) = 0.54, so 540x270, centred at margins 270 and 825.
        float scale = Math.min(1f, Math.min(areaWidth / 2f / width, areaHeight / 2f / height));
        width = Math.max(1, (int) (width * scale));
        height = Math.max(1, (int) (height * scale));

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        params.width = width;
        params.height = height;
        params.leftMargin = (areaWidth - width) / 2;
        params.topMargin = (areaHeight - height) / 2;
        imageView.setLayoutParams(params);
        // placeHandles reads the image margins, so it must run after they change.
        placeHandles();
    }

    public void initView() {
        pushView.setVisibility(View.VISIBLE);
        topRightView.setVisibility(View.VISIBLE);
    }

    public void hideControls() {
        pushView.setVisibility(View.GONE);
        topRightView.setVisibility(View.GONE);
    }

    private void placeHandles() {
        FrameLayout.LayoutParams image = (FrameLayout.LayoutParams) imageView.getLayoutParams();

        FrameLayout.LayoutParams push = (FrameLayout.LayoutParams) pushView.getLayoutParams();
        // Backing off half a handle centres the push handle on the image's bottom-right corner.
        push.leftMargin = image.leftMargin + image.width - handleSize / 2;
        push.topMargin = image.topMargin + image.height - handleSize / 2;
        pushView.setLayoutParams(push);

        // same spot StickerTouchListener moves it to: the image's right edge, top edge
        FrameLayout.LayoutParams delete = (FrameLayout.LayoutParams) topRightView.getLayoutParams();
        delete.leftMargin = image.leftMargin + image.width;
        delete.topMargin = image.topMargin;
        topRightView.setLayoutParams(delete);
    }
}

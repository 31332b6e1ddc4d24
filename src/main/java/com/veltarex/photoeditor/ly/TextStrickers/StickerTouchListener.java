/*
 * Resizes and rotates a target view as the handle view v is dragged, keeping the handle and the
 * grandparent's topRightView on the target. DOWN snapshots the three views' layout params, the
 * target's size, margins and rotation, the touch point and the target's center. MOVE scales the
 * target by the ratio of center-to-touch distances, turns it by the angle swept around that center
 * and puts the handle on the rotated bottom-right corner. All positions are read and written as
 * FrameLayout margins.
 */
package com.veltarex.photoeditor.ly.TextStrickers;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
class StickerTouchListener implements OnTouchListener {

    /**
     * Rotation of the current gesture in degrees relative to startRotation, kept across moves so a
     * NaN angle can snap from the previous value.
     */
    double rotation;
    int startHeight;
    Point startPoint;
    int startRotation;
    int startTopMargin;
    int startViewHeight;
    int startViewWidth;
    int startWidth;
    private View targetView;
    private FrameLayout.LayoutParams viewParams;
    private FrameLayout.LayoutParams parentParams;
    private FrameLayout.LayoutParams stickerParams;
    int startLeftMargin;
    private Point center;

    /**
     * Raw screen position of the last applied move; -1 means none has been recorded yet.
     */
    float lastRawX = -1, lastRawY = -1;

    public StickerTouchListener(View view) {
        this.targetView = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK)
        {
            case MotionEvent.ACTION_DOWN:

                viewParams = (LayoutParams) v.getLayoutParams();
                stickerParams = (LayoutParams) targetView.getLayoutParams();
                // v's grandparent must be a ClgSingleFingerView or this cast throws
                // ClassCastException.
                ClgSingleFingerView cd = (ClgSingleFingerView) v.getParent().getParent();
                parentParams = (LayoutParams) cd.topRightView.getLayoutParams();

                startPoint = touchPoint(viewParams, event);
                startWidth = stickerParams.width;
                startHeight = stickerParams.height;
                startLeftMargin = stickerParams.leftMargin;
                startTopMargin = stickerParams.topMargin;
                startRotation = (int) targetView.getRotation();
                int left = viewParams.leftMargin;
                int top = viewParams.topMargin;
                int left2 = parentParams.leftMargin;
                int top2 = parentParams.topMargin;
                startViewWidth = viewParams.width;
                startViewHeight = viewParams.height;
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                // The center is taken once per gesture, in the parent's coordinates, and stays
                // fixed while the sticker scales and turns around it.
                center = new Point(targetView.getLeft() + targetView.getWidth() / 2, targetView.getTop() + targetView.getHeight() / 2);
                break;
            case MotionEvent.ACTION_MOVE:

                float currentRawX = event.getRawX(), currentRawY = event.getRawY();
                // Moves under 5 px on both axes are ignored without updating the last position, so
                // slow drags add up: from 100,100 a move to 103,104 is skipped, one to 106,102 is
                // applied.
                if (lastRawX != -1 && (Math.abs(currentRawX - lastRawX) < 5 && Math.abs(currentRawY - lastRawY) < 5)) {
                    break;
                }
                lastRawX = currentRawX;
                lastRawY = currentRawY;


                int width;
                int height;

                Point center = this.center;
                Point startPoint = this.startPoint;
                Point endPoint = touchPoint(viewParams, event);


                float startDistance = distance(center, startPoint);
                float endDistance = distance(center, endPoint);

                // A start touch 100 px from the center dragged to 150 px gives 1.5; a start touch
                // exactly on the center makes startDistance 0 and the scale infinite or NaN.
                float scale = endDistance / startDistance;

                width = (int) (startWidth * scale);
                height = (int) (startHeight * scale);

                LayoutParams leftParams = stickerParams;
                // leftParams is the same object as stickerParams; shifting each margin by half the
                // size change keeps the center fixed, e.g. width 200 to 300 moves leftMargin 50 px
                // left.
                leftParams.leftMargin = startLeftMargin - (width - startWidth) / 2;
                leftParams.topMargin = startTopMargin - (height - startHeight) / 2;
                leftParams.width = width;
                leftParams.height = height;
                this.targetView.setLayoutParams(leftParams);
                // Unsigned angle between the start and current center-to-touch vectors, from acos
                // of their normalized dot product, in degrees from 0 to 180.
                double degrees = Math.acos((((startPoint.x - center.x) * (endPoint.x - center.x)) + ((startPoint.y - center.y) * (endPoint.y - center.y))) / (startDistance * endDistance)) * 180.0 / 3.14159265359;
                // The sign of the 2D cross product of the two vectors gives the turning direction;
                // -1 turns the angle into 360 minus it.
                double clockwise = (startPoint.x - center.x) * (endPoint.y - center.y) < (endPoint.x - center.x) * (startPoint.y - center.y) ? -1.0d : 1.0d;
                // acos yields NaN when its argument leaves [-1, 1], which the two-decimal
                // truncation in distance can cause; the rotation then snaps to 0, or to 180 if the
                // previous value lay between 90 and 270.
                this.rotation = Double.isNaN(degrees) ? (this.rotation < 90.0d || this.rotation > 270.0d) ? 0.0d : 180.0d : clockwise < 0.0d ? 360.0d - degrees : 0.0d + degrees;
                // Example: startRotation 30 plus rotation 350 gives 380, reduced to 20.
                float currentRotate = (float) (((double) this.startRotation) + this.rotation) % 360.0f;
                this.targetView.setRotation(currentRotate);

                // Vector from the sticker centre to its bottom-right corner
                float measuredWidth = (float) ((targetView.getLeft() + targetView.getWidth()) - center.x);
                float measuredHeight = (float) ((targetView.getTop() + targetView.getHeight()) - center.y);

                float hypotenuse = (float) ((int) (Math.sqrt((double) ((measuredWidth * measuredWidth) + (measuredHeight * measuredHeight))) * 100.0)) / 100.0f;
                double currentAngle = currentRotate * 3.14159265359 / 180.0;
                // acos of this cosine recovers the corner's angle, the rotation is added, and the
                // corner goes to center plus hypotenuse times (cos, sin). A 200 by 200 sticker has
                // corner 100,100, hypotenuse 141.42 and angle 45 degrees; at 30 degrees it lands
                // near center plus 36.6, 136.6.
                double currentHypotenuse = measuredWidth / hypotenuse;

                double x1 = (double) center.x;
                double y1 = (double) center.y;
                LayoutParams layoutParams2 = this.viewParams;
                // Half the handle's start size is subtracted so the handle is centered on the
                // rotated corner.
                layoutParams2.leftMargin = (int) ((((float) ((int) ((Math.cos(Math.acos(currentHypotenuse) + currentAngle) * hypotenuse) + x1))) - (this.startViewWidth / 2)));
                layoutParams2.topMargin = (int) ((((float) ((int) ((hypotenuse * Math.sin(Math.acos(currentHypotenuse) + currentAngle)) + y1))) - (this.startViewHeight / 2)));
                // topRightView is placed at the target's unrotated right and top edges.
                this.parentParams.leftMargin = this.targetView.getRight();
                this.parentParams.topMargin = this.targetView.getTop();
                v.setLayoutParams(this.viewParams);
                ClgSingleFingerView ci2 = (ClgSingleFingerView) v.getParent().getParent();
                ci2.topRightView.setLayoutParams(parentParams);

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:

                break;
        }
        // Returning false passes the event on to v's own onTouchEvent; later MOVE events reach
        // this listener only if that handler consumes the DOWN.
        return false;
    }

    private float distance(Point point1, Point point2) {
        Point center = point1;
        Point p1 = point2;
        float xx = (p1.x - center.x) * (p1.x - center.x);
        float yy = (p1.y - center.y) * (p1.y - center.y);

        // Distance is truncated, not rounded, to two decimals: sqrt(2) becomes 1.41, a 3,4 offset
        // gives 5.0.
        float d = (int) (Math.sqrt(xx + yy) * 100.0);

        float f = d / 100;

        return f;
    }

    private Point touchPoint(LayoutParams oldLayoutParams, MotionEvent event) {
        // Adds the view's margins to the event's view-relative position to get parent coordinates.
        return new Point(oldLayoutParams.leftMargin + ((int) event.getX()), oldLayoutParams.topMargin + ((int) event.getY()));
    }
}

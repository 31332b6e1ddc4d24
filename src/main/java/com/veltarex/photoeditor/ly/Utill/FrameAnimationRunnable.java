/*
 * Runs one tick of a FrameAnimator: while it is running and its ImageView is available, the tick
 * re-posts itself and shows the next frame; otherwise it clears scheduled and notifies the
 * listener. Frames are decoded through the animator's loader with its shared decodeOptions.
 */
package com.veltarex.photoeditor.ly.Utill;

import android.graphics.Bitmap;
import android.widget.ImageView;

class FrameAnimationRunnable implements Runnable {
    final FrameAnimator animator;

    FrameAnimationRunnable(FrameAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void run() {
        ImageView cd = (ImageView) this.animator.imageViewRef.get();
        if (this.animator.running && cd != null) {
            this.animator.scheduled = true;
            // Re-posting comes before decoding, so a slow or failed frame does not stop the loop;
            // a hidden view keeps ticking without advancing frames.
            this.animator.handler.postDelayed(this, (long) this.animator.frameDelay);
            if (cd.isShown()) {
                if (this.animator.reusableBitmap != null) {
                    String fram = this.animator.nextFrame();
                    Bitmap result = null;

                    try {
                        result = this.animator.loader.decode(fram, this.animator.decodeOptions);
                    } catch (Exception e) {
                        result = null;
                    }

                    if (result != null) {
                        cd.setImageBitmap(result);
                    } else {
                        // If decoding into the reusable bitmap fails, inBitmap is cleared, the
                        // frame decoded fresh, and the reusable bitmap recycled and dropped, so
                        // later ticks take the plain branch.
                        this.animator.decodeOptions.inBitmap = null;
                        cd.setImageBitmap(this.animator.loader.decode(fram, this.animator.decodeOptions));
                        this.animator.reusableBitmap.recycle();
                        this.animator.reusableBitmap = null;
                    }
                } else {
                    cd.setImageBitmap(this.animator.loader.decode(this.animator.nextFrame(), this.animator.decodeOptions));
                }
            }
        } else {
            this.animator.scheduled = false;
            if (this.animator.listener != null) {
                this.animator.listener.onStopped();
            }
        }
    }
}

/*
 * Plays a list of frame paths on an ImageView at a fixed rate. The constructor shows the first
 * frame and builds decode options that reuse one bitmap, nextFrame cycles through the paths, start
 * posts a FrameAnimationRunnable and stop clears the running flag.
 */
package com.veltarex.photoeditor.ly.Utill;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.List;

public class FrameAnimator {

    public boolean running;

    public boolean scheduled;

    final AssetBitmapLoader loader;

    public AnimationListener listener;

    public Handler handler;

    private List frameUris;

    public int frameDelay;

    public SoftReference imageViewRef;

    private int frameIndex;

    public Bitmap reusableBitmap;

    public BitmapFactory.Options decodeOptions;

    public FrameAnimator(AssetBitmapLoader bitmapLoader, ImageView imageView, List<String> list, int frameRate) {
        this.loader = bitmapLoader;
        this.reusableBitmap = null;
        // Bound to the looper of the thread that builds this object, so frame runnables are posted
        // to that thread.
        this.handler = new Handler();
        this.frameUris = list;
        // Starts at -1 so that the first nextFrame call returns index 0.
        this.frameIndex = -1;
        this.imageViewRef = new SoftReference(imageView);
        this.running = false;
        this.scheduled = false;
        // Milliseconds per frame by integer division, e.g. 25 fps gives 40; a rate of 0 throws
        // ArithmeticException.
        this.frameDelay = 1000 / frameRate;

        // An empty list throws here, and decodeOptions is still null, so this decode has no reuse
        // options.
        String firstFrame = (String) this.frameUris.get(0);
        Bitmap firstBitmap = this.loader.decode(firstFrame, this.decodeOptions);

        String str = "frame0 is null: ";
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        if (firstBitmap != null) {
            str = "False";
        } else {
            str = "True";
        }
        sb.append(str);
        if (firstBitmap != null) {
            imageView.setImageBitmap(firstBitmap);
            Bitmap drawableBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
            if (drawableBitmap != null) {
                // Blank bitmap with the first frame's size and config, set as inBitmap so later
                // decodes reuse its memory.
                this.reusableBitmap = Bitmap.createBitmap(drawableBitmap.getWidth(), drawableBitmap.getHeight(), drawableBitmap.getConfig());

                this.decodeOptions = new BitmapFactory.Options();
                this.decodeOptions.inBitmap = this.reusableBitmap;
                this.decodeOptions.inMutable = true;
                this.decodeOptions.inSampleSize = 1;
            }
        }
    }

    public String nextFrame() {
        this.frameIndex++;

        // Wraps to 0 after the last path, e.g. with 3 paths the indices run 0, 1, 2, 0.
        if (this.frameIndex >= this.frameUris.size()) {
            this.frameIndex = 0;
        }
        String str = (String) this.frameUris.get(this.frameIndex);


        return str;
    }

    public synchronized void start() {

        // Options exist only if the first frame decoded, so otherwise nothing plays.
        if (this.decodeOptions != null) {
            this.running = true;
            if (!this.scheduled) {
                this.handler.post(new FrameAnimationRunnable(this));
            }
        }
    }

    public synchronized void stop() {
        this.running = false;
    }
}

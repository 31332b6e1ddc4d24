/*
 * Callback that FrameAnimationRunnable invokes when it finds the animation stopped.
 */
package com.veltarex.photoeditor.ly.Utill;

public interface AnimationListener {
    
    void onStopped();
}

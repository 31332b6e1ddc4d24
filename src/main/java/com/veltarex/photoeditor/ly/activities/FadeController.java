/*
 * Coordinates pausing and resuming the effect preview. Pausing stops the frame animator and the
 * music and fades the play/pause button in, while resuming restarts both and fades the button out.
 * The stopped flag is shared with run, which reposts the activity's effectController on uiHandler
 * only while not stopped.
 */
package com.veltarex.photoeditor.ly.activities;

import android.view.animation.AlphaAnimation;

class FadeController implements Runnable {
    final OneImageEffectActivity activity;
    boolean stopped;

    FadeController(OneImageEffectActivity oneImageEffectActivity) {
        this.activity = oneImageEffectActivity;
        stopped = false;
    }

    public void pauseAndFadeIn() {
        if (this.activity.frameAnimator != null) {
            this.activity.frameAnimator.stop();
        }
        this.stopped = true;
        this.activity.pauseMusic();
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
        alphaAnimation.setDuration(500L);
        alphaAnimation.setFillAfter(true);
        this.activity.playPauseButton.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new FadeInListener(this));
    }

    public void resumeAndFadeOut() {
        if (this.activity.frameAnimator != null) {
            this.activity.frameAnimator.start();
        }
        this.stopped = false;
        if (this.activity.musicPlayer != null && !this.activity.musicPlayer.isPlaying()) {
            this.activity.musicPlayer.start();
        }
        if (this.activity.effectController != null && this.activity.uiHandler != null) {
            // Pending posts are removed first, so resuming never leaves two copies of the effect
            // loop queued.
            this.activity.uiHandler.removeCallbacks(this.activity.effectController);
        }
        this.activity.uiHandler.postDelayed(this.activity.effectController,
                Math.round(30F * this.activity.frameScale));
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(500L);
        animation.setFillAfter(true);
        animation.setAnimationListener(new FadeOutListener(this));
        activity.playPauseButton.startAnimation(animation);
    }

    public void run() {
        // Keeps rescheduling itself until paused
        if (!this.stopped) {
            this.activity.uiHandler.postDelayed(this.activity.effectController,
                    Math.round(30F * this.activity.frameScale));
        }
    }
}

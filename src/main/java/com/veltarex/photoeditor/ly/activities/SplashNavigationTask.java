/*
 * Runnable that opens StartActivity and then finishes the splash activity, so pressing back from
 * the start screen does not return to the splash.
 */
package com.veltarex.photoeditor.ly.activities;

import android.content.Intent;

class SplashNavigationTask implements Runnable {
    final SplashActivity activity;

    SplashNavigationTask(final SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void run() {
        this.activity.startActivity(new Intent(this.activity, StartActivity.class));
        this.activity.finish();
    }
}

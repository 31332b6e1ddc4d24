/*
 * Run as a task, it calls MyCreationActivity.loadBanner for the activity instance it holds.
 */
package com.veltarex.photoeditor.ly.activities;

class MyCreationBannerRunnable implements Runnable {
    final MyCreationActivity activity;

    MyCreationBannerRunnable(final MyCreationActivity myCreationActivity) {
        this.activity = myCreationActivity;
    }

    @Override
    public void run() {
        MyCreationActivity.loadBanner(this.activity);
    }
}

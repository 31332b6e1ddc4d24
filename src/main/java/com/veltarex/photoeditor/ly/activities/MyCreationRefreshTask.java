package com.veltarex.photoeditor.ly.activities;

class MyCreationRefreshTask implements Runnable {
    final MyCreationActivity activity;

    MyCreationRefreshTask(final MyCreationActivity myCreationActivity) {
        this.activity = myCreationActivity;
    }

    @Override
    public void run() {
        MyCreationActivity.loadBanner(this.activity);
    }
}

/*
 * FFmpeg response handler for the one-image effect screen that writes progress lines, the finish
 * event and failure text to the error log. Success and start callbacks do nothing, and no activity
 * state is changed by any callback.
 */
package com.veltarex.photoeditor.ly.activities;

import android.util.Log;

class FinishLogListener extends ffmpeg.command.response.FfmpegResponseHandler {
    final OneImageEffectActivity activity;

    FinishLogListener(OneImageEffectActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        Log.e("=*=*=*=*=*=*", "onFinish: Doneeeee");
    }

    @Override
    public void onProgress(String s) {
        Log.e("=*=*=*=*=*=*", s);
    }

    @Override
    public void onSuccess(String s) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailure(String s) {
        Log.e("=*=*=*=*=*=*", (new StringBuilder("onFailure: ")).append(s).toString());
    }
}

/*
 * Decodes the activity's input audio file off the UI thread and reports back through the
 * activity's handler. The result is stored straight into activity.soundFile. The progress dialog
 * is dismissed on every outcome, and at most one follow-up is posted: an extension error when the
 * decoder returns null, AudioLoadedRunnable on success, or DecodeErrorRunnable when decoding
 * throws. If keepLoading has been cleared, the activity is finished instead of being updated.
 */
package com.veltarex.photoeditor.ly.activities;

import com.veltarex.photoeditor.ly.R;
import app.editor.audio.AudioDecodeListener;
import app.editor.audio.AudioDecoder;

import java.util.Locale;

class DecodeThread extends Thread {
    final TrimeAudioActivity activity;
    final AudioDecodeListener listener;

    DecodeThread(TrimeAudioActivity activity, AudioDecodeListener listener) {
        super();
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            activity.soundFile = AudioDecoder.decode(activity.inputFile.getAbsolutePath(), listener);
            if (activity.soundFile == null) {
                activity.progressDialog.dismiss();
                // Split drops trailing empty parts, so "song" and "song." both give one element
                // and the no-extension message, while "Clip.MP3" gives ["clip","mp3"] and the
                // bad-extension message ending in " mp3".
                String[] arrayOfString = activity.inputFile.getName().toLowerCase(Locale.ENGLISH).split("\\.");
                String str = arrayOfString.length < 2 ? activity.getResources().getString(R.string.no_extension_error) : (activity.getResources().getString(R.string.bad_extension_error) + " " + arrayOfString[arrayOfString.length - 1]);
                activity.handler.post(new TrimErrorRunnable(this, str));
                return;
            } else {
                activity.progressDialog.dismiss();
                if (activity.keepLoading) {
                    activity.handler.post(new AudioLoadedRunnable(this));
                } else {
                    activity.finish();
                }
                return;
            }
        } catch (Exception e) {
            activity.progressDialog.dismiss();
            e.printStackTrace();
            activity.handler.post(new DecodeErrorRunnable(this, e));
        }
    }
}

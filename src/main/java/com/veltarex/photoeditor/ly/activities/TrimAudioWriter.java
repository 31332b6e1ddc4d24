/*
 * Background thread that writes the chosen span of the activity's loaded sound to a file, decodes
 * that file, then posts a save or error runnable to the activity handler.
 */
package com.veltarex.photoeditor.ly.activities;

import com.veltarex.photoeditor.ly.R;

import java.io.File;

class TrimAudioWriter extends Thread {
    final TrimeAudioActivity activity;
    final String path;
    final int start;
    final int end;
    final int total;

    TrimAudioWriter(TrimeAudioActivity activity, String path, int start, int end, int total) {
        super();
        this.activity = activity;
        this.path = path;
        this.start = start;
        this.end = end;
        this.total = total;
    }

    public void run() {
        File file = new File(path);
        try {
            // writeFile takes a start and a length, so start 200 with end 500 writes 300 units.
            activity.soundFile.writeFile(file, start, end - start);
            app.editor.audio.AudioDecoder.decode(path, new AcceptAllFilter(this));
            activity.handler.post(new SaveAudioRunnable(this, file));
        } catch (Exception error) {
            CharSequence message;
            Exception error_ = null;
            // A full disk gets its own message and no exception is passed on; every other failure
            // keeps the exception.
            if ("No space left on device".equals(error.getMessage())) {
                message = activity.getResources().getText(R.string.no_space_error);
            } else {
                message = activity.getResources().getText(R.string.write_error);
                error_ = error;
            }
            activity.handler.post(new ShowErrorRunnable(this, message, error_));
        }
    }
}

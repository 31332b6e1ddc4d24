/*
 * Saves the activity's processed bitmap to tempPic.jpg in the app-private "temp" directory on a
 * background thread, with processingDialog shown meanwhile. Failures are collected in an
 * ErrorHolder rather than thrown. onPostExecute then either stores the saved path as
 * processedImagePath or shows an error toast and finishes the activity.
 */
package com.veltarex.photoeditor.ly.activities;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import com.veltarex.photoeditor.ly.Utill.ErrorHolder;

import java.io.File;
import java.io.FileOutputStream;

class SaveTempPictureTask extends AsyncTask<Void, Integer, ErrorHolder> {
    final OneImageEffectActivity activity;

    SaveTempPictureTask(OneImageEffectActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected ErrorHolder doInBackground(Void... params) {
        return this.saveTempPicture();
    }

    public ErrorHolder saveTempPicture() {
        ErrorHolder result = new ErrorHolder();

        try {
            ContextWrapper contextWrapper = new ContextWrapper(this.activity);
            File tempDir = contextWrapper.getDir("temp", Context.MODE_PRIVATE);
            File tempFile = new File(tempDir, "tempPic.jpg");
            OneImageEffectActivity target = this.activity;
            Bitmap bitmap = this.activity.processedBitmap;
            // try-with-resources closes the stream even if compress throws; PNG is lossless, so
            // the quality value 100 has no effect.
            try (FileOutputStream outputStream = new FileOutputStream(tempFile)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            }
            String savedPath = tempFile.getPath();

            // Set on the background thread; onPostExecute treats a null outputPath as a failure
            // even when no error was recorded.
            target.outputPath = savedPath;
        } catch (Throwable e) {
            e.printStackTrace();
            result.setError(e);
        }

        try {
            // onProgressUpdate ignores these values, so publishing them changes nothing on screen.
            Integer[] progress = new Integer[]{Integer.valueOf(100)};
            this.publishProgress(progress);
        } catch (Exception e) {
            result.setError(e);
            Integer[] progress = new Integer[]{Integer.valueOf(1)};
            this.publishProgress(progress);
        }

        return result;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground starts, so the dialog stays up for the whole
        // save.
        this.activity.processingDialog.show();
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(ErrorHolder result) {
        this.activity.processingDialog.dismiss();
        if (result.hasError() || this.activity.outputPath == null) {
            Toast.makeText(this.activity, "ERROR: Cannot manipulate the selected photo!", Toast.LENGTH_SHORT).show();
            this.activity.finish();
        } else {
            OneImageEffectActivity target = this.activity;
            String path = this.activity.outputPath;
            target.processedImagePath = path;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        // Progress is not shown
    }
}

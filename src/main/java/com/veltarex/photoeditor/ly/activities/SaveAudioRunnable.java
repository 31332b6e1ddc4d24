/*
 * Runnable that completes a trimmed-audio save. It registers the written file in the media store
 * using the path and duration held by the TrimAudioWriter, and records it as the app's selected
 * music. It then closes the trim activity with a success result; the file size is read from disk,
 * so it runs after the write.
 */
package com.veltarex.photoeditor.ly.activities;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;

import com.veltarex.photoeditor.ly.R;
import com.veltarex.photoeditor.ly.Utill.MyApplication;

import app.editor.model.AudioInfo;

import java.io.File;

class SaveAudioRunnable implements java.lang.Runnable
{
    final TrimAudioWriter holder;
    final File file;

    public final void run()
    {
        TrimAudioWriter writer = holder;
        TrimeAudioActivity host = writer.activity;
        String dstPath = writer.path;
        File outputFile = file;
        int duration = writer.total;
        long fileSize = outputFile.length();
        // The artist column takes the app's artist_name string resource rather than a tag read
        // from the file, and the title is the bare file name.
        CharSequence artist = host.getResources().getText(R.string.artist_name);
        CharSequence title = outputFile.getName();
        String musicTitle = String.valueOf(artist);
        ContentValues values = new ContentValues();
        values.put("_data", dstPath);
        values.put("title", title.toString());
        values.put("_size", Long.valueOf(fileSize));
        values.put("mime_type", "audio/mpeg");
        values.put("artist", musicTitle);
        values.put("duration", Integer.valueOf(duration));
        values.put("is_music", Boolean.valueOf(true));
        ContentResolver contentResolver = host.getContentResolver();
        // insert returns the new media row's URI, which becomes this result's data; the later
        // setResult call replaces it, so the caller receives only the "result" extra.
        host.setResult(Activity.RESULT_OK, new Intent().setData(contentResolver.insert(MediaStore.Audio.Media.getContentUriForPath(dstPath), values)));
        AudioInfo audioData = new AudioInfo();
        audioData.path = dstPath;
        audioData.duration = duration;
        MyApplication mainApplication = MyApplication.getInstance();
        mainApplication.setSelectedMusic(audioData);
        Intent intent = new Intent();
        intent.putExtra("result", true);
        host.setResult(Activity.RESULT_OK, intent);
        host.finish();
    }

    SaveAudioRunnable(TrimAudioWriter holder, File file)
    {
        super();
        this.holder = holder;
        this.file = file;
    }
}

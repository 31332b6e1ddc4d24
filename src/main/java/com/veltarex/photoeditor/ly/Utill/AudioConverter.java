package com.veltarex.photoeditor.ly.Utill;

import android.content.Context;

import app.editor.model.AudioFormat;
import app.editor.model.ConvertCallback;

import java.io.File;

public class AudioConverter {
    private Context context;

    public ConvertCallback loader;
    private AudioFormat memoryCache;
    private File cacheDir;

    private AudioConverter(Context context) {
        this.context = context;
    }

    public static AudioConverter newBuilder(Context context) {
        return new AudioConverter(context);
    }

    public AudioConverter setMemoryCache(AudioFormat memoryCache) {
        this.memoryCache = memoryCache;
        return this;
    }

    public AudioConverter setCacheDir(File cacheDir) {
        this.cacheDir = cacheDir;
        return this;
    }
}

/*
 * Builder-style holder for a context, an AudioFormat and a File; each setter returns the same
 * instance for chaining, and callback is a public field assigned directly.
 */
package com.veltarex.photoeditor.ly.Utill;

import android.content.Context;

import app.editor.model.AudioFormat;
import app.editor.model.ConvertCallback;

import java.io.File;

public class AudioConverter {
    private Context context;

    public ConvertCallback callback;
    private AudioFormat format;
    private File file;

    private AudioConverter(Context context) {
        this.context = context;
    }

    /**
     * The constructor is private, so this is the only way to create one.
     */
    public static AudioConverter newBuilder(Context context) {
        return new AudioConverter(context);
    }

    public AudioConverter setFormat(AudioFormat format) {
        this.format = format;
        return this;
    }

    public AudioConverter setFile(File file) {
        this.file = file;
        return this;
    }
}

package com.veltarex.photoeditor.ly.Utill;

import android.os.Environment;

import com.veltarex.photoeditor.ly.R;

import java.io.File;

// The app's folder on the shared storage; every name below is that one folder or a folder in it
public class AppStorage {
    public static final File rootDir = new File(Environment.getExternalStorageDirectory(),
            MyApplication.getInstance().getString(R.string.app_name));
    public static final File audioDir = new File(rootDir, "Audio");
    public static final File tempDir = new File(rootDir, ".Temp");

    public static boolean delete(File file) {
        return file.delete();
    }
}

package com.veltarex.photoeditor.ly.music;

import android.content.SharedPreferences;

// Whether the player was found to seek accurately on this device; false until something stores it
public class PreferenceReader {
    public static boolean read(SharedPreferences preferences) {
        return preferences.getBoolean("seek_accurate", false);
    }
}

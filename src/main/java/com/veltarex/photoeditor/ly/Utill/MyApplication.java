/*
 * Application subclass holding process-wide editor state: static lists, theme and screen size
 * fields, plus per-instance item lists, selected music and effect type. getInstance returns the
 * object registered in onCreate, so it is null before the application is created.
 */
package com.veltarex.photoeditor.ly.Utill;

import android.app.Application;

import app.editor.model.AudioInfo;

import java.util.ArrayList;

public class MyApplication extends Application {
    public static String currentTheme;
    /**
     * Raw ArrayLists hold any object type, so readers must cast what they take out.
     */
    public static ArrayList imageList;
    private static MyApplication instance = null;
    public static String selectedPath;
    public static ArrayList stickerList;
    public static int screenHeight = 500;
    public static int screenWidth = 500;

    private ArrayList items = new ArrayList();
    public boolean pendingLoad = false;
    public ArrayList imageItems = new ArrayList();

    static {
        new ArrayList();
        new ArrayList();
        imageList = new ArrayList();
        stickerList = new ArrayList();
        new ArrayList();
        new ArrayList();
        currentTheme = "theme1";
    }

    public EffectType effectType = EffectType.Shine;

    public static MyApplication getInstance() {
        return instance;
    }

    private AudioInfo selectedMusic;

    public AudioInfo getSelectedMusic() {
        return this.selectedMusic;
    }


    public void setSelectedMusic(AudioInfo music) {
        // Setting music always resets pendingLoad to false, even when music is null.
        this.pendingLoad = false;
        this.selectedMusic = music;
    }


    public void setItems(ArrayList itemsm) {
        // Stores the caller's list itself, so later changes to it are visible through getItems.
        items = itemsm;
    }


    public ArrayList getItems() {
        return items;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        new ArrayList();
        new ArrayList();
        new ArrayList();
        new ArrayList();

        getBaseContext().getCacheDir();
    }

    public static String themeSuffix;
    public static ArrayList selectedList = new ArrayList();
    public static int selectedIndex = -1;
}

/*
 * Logs video player user actions to Logcat under the tag USER_EVENT. onEvent maps each known event
 * code to a label, appends the first extra argument as the title, and then adds the url and screen
 * values.
 */
package com.veltarex.photoeditor.ly.activities;

import android.util.Log;

class UserEventLogger implements cn.jzvd.JZUserAction {
    final ShareVideoActivity activity;

    UserEventLogger(ShareVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(int eventType, String url, int screen, Object... objects) {
        // Fallback text, reached only by the default branch, which logs it alone without the url
        // or screen.
        String log = "unknow";
        switch (eventType) {
            case 101:
                // An empty extras array gives an empty title rather than an out-of-bounds read;
                // for objects {"Clip"} the text becomes "ON_CLICK_START_THUMB title is : Clip".
                log = "ON_CLICK_START_THUMB title is : " + (objects.length == 0 ? "" : objects[0]);
                break;
            case 0:
                log = "ON_CLICK_START_ICON title is : " + (objects.length == 0 ? "" : objects[0]);
                break;
            case 1:
                log = "ON_CLICK_START_ERROR title is : " + (objects.length == 0 ? "" : objects[0]);
                break;
            case 2:
                log = "ON_CLICK_START_AUTO_COMPLETE title is : " + (objects.length == 0 ? "" : objects[0]);
                break;
            case 3:
                log = "ON_CLICK_PAUSE title is : " + (objects.length == 0 ? "" : objects[0]);
                break;
            case 4:
                log = "ON_CLICK_RESUME title is : " + (objects.length == 0 ? "" : objects[0]);
                break;
            case 5:
                log = "ON_SEEK_POSITION title is : " + (objects.length == 0 ? "" : objects[0]);
                break;
            case 6:
                log = "ON_AUTO_COMPLETE title is : " + (objects.length == 0 ? "" : objects[0]);
                break;
            case 7:
                log = "ON_ENTER_FULLSCREEN title is : " + (objects.length == 0 ? "" : objects[0]);
                break;
            case 8:
                log = "ON_QUIT_FULLSCREEN title is : " + (objects.length == 0 ? "" : objects[0]);
                break;
            case 9:
                log = "ON_ENTER_TINYSCREEN title is : " + (objects.length == 0 ? "" : objects[0]);
                break;
            case 10:
                log = "ON_QUIT_TINYSCREEN title is : " + (objects.length == 0 ? "" : objects[0]);
                break;
            case 11:
                log = "ON_TOUCH_SCREEN_SEEK_VOLUME title is : " + (objects.length == 0 ? "" : objects[0]);
                break;
            case 12:
                log = "ON_TOUCH_SCREEN_SEEK_POSITION title is : " + (objects.length == 0 ? "" : objects[0]);
                break;
            case 102:
                log = "ON_CLICK_BLANK title is : " + (objects.length == 0 ? "" : objects[0]);
                break;
            // An unknown code such as 50 logs just "unknow" and returns early, skipping the url
            // and screen suffix.
            default:
                Log.i("USER_EVENT", log);
                return;
        }
        // Each recognized code reaches this point; code 3 with url "a.mp4" and screen 0 logs
        // "ON_CLICK_PAUSE title is : ... url is : a.mp4 screen is : 0".
        log += " url is : " + url + " screen is : " + screen;
        Log.i("USER_EVENT", log);
    }
}

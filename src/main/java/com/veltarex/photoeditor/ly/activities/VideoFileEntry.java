/*
 * Holds the title and path of one saved video for the creations list.
 */
package com.veltarex.photoeditor.ly.activities;

class VideoFileEntry {
    String title;
    String path;
    final MyCreationActivity activity;

    VideoFileEntry(final MyCreationActivity myCreationActivity) {
        this.activity = myCreationActivity;
    }
}

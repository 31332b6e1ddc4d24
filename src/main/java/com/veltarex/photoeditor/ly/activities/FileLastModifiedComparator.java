/*
 * Orders File objects by last-modified time for raw-typed Comparator sorts; each argument is cast
 * to File, so a non-File element throws ClassCastException.
 */
package com.veltarex.photoeditor.ly.activities;

import java.io.File;
import java.util.Comparator;

class FileLastModifiedComparator implements Comparator {
    final MyCreationActivity activity;

    FileLastModifiedComparator(final MyCreationActivity myCreationActivity) {
        this.activity = myCreationActivity;
    }

    // Newest files first.
    @Override
    public int compare(final Object o, final Object o2) {
        final File file = (File)o;
        // The arguments are swapped to reverse the order: a file stamped 2000 compared with one
        // stamped 1000 gives Long.compare(1000, 2000), which is negative, so the 2000 file sorts
        // first.
        return Long.compare(((File)o2).lastModified(), file.lastModified());
    }
}

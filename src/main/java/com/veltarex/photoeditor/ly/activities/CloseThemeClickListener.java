/*
 * Click handler that finishes the theme list activity it was given, closing that screen whenever
 * its attached view is clicked.
 */
package com.veltarex.photoeditor.ly.activities;

import android.view.View;

class CloseThemeClickListener implements android.view.View.OnClickListener {

    final ThemeListActivity activity;
    public void onClick(View v)
    {
        CloseThemeClickListener.this.activity.finish();
    }

    CloseThemeClickListener(ThemeListActivity activity)
    {
        this.activity = activity;
    }
}

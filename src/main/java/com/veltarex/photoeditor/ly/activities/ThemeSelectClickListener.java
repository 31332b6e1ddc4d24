/*
 * Selects one theme in VideoEffectActivity's theme list. Every image view in items is hidden, the
 * theme name at position is stored in MyApplication.currentTheme, and this item's own image view
 * is shown. The activity then applies the theme and resumes playback.
 */
package com.veltarex.photoeditor.ly.activities;

import android.view.View;
import android.widget.ImageView;

import com.veltarex.photoeditor.ly.Utill.MyApplication;

import java.util.ArrayList;
import java.util.Iterator;

class ThemeSelectClickListener
    implements android.view.View.OnClickListener
{
    final VideoEffectActivity activity;
    final ArrayList items;
    final int position;
    final ImageView imageView;

    public final void onClick(View view)
    {
        for (Iterator iterator = items.iterator(); iterator.hasNext();)
        {
            ((ImageView)iterator.next()).setVisibility(View.GONE);
        }

        MyApplication.currentTheme = (String)activity.themeNames.get(position);
        // This view is shown after the loop hides every view in items, so it stays visible even if
        // it is one of them.
        imageView.setVisibility(View.VISIBLE);
        activity.selectTheme(position);
        activity.playbackHelper.play();
    }

    ThemeSelectClickListener(VideoEffectActivity videoeffectactivity, ArrayList arraylist, int i, ImageView imageview)
    {
        activity = videoeffectactivity;
        items = arraylist;
        position = i;
        imageView = imageview;
    }
}

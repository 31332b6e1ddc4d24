/*
 * Opens the link of the tapped entry in StartActivity's shared moreApps list with an ACTION_VIEW
 * intent, so whichever app handles that link shows it.
 */
package com.veltarex.photoeditor.ly.activities;

import android.content.Intent;
import android.net.Uri;

import app.editor.adapter.OnMoreAppSelectedListener;
import app.editor.model.MoreAppItem;

class MoreAppsItemClickListener
    implements OnMoreAppSelectedListener
{
    final StartActivity activity;

    public void onMoreAppSelected(int i)
    {
        try
        {
            Uri uri = Uri.parse(((MoreAppItem)StartActivity.moreApps.get(i)).getLink());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
            return;
        }
        catch (Exception exception)
        {
            // Any exception, such as an index outside the list or no app able to open the link, is
            // printed and the tap does nothing.
            exception.printStackTrace();
        }
    }

    MoreAppsItemClickListener(StartActivity startactivity)
    {
        activity = startactivity;
    }
}

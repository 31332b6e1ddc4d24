/*
 * Switches OneImageEffectActivity to its frame panel: hideEditPanels runs first, then the frame
 * layout is made visible, so it stays shown whatever that call hid.
 */
package com.veltarex.photoeditor.ly.activities;

import android.view.View;

class ShowFramePanelClickListener
    implements android.view.View.OnClickListener
{
    final OneImageEffectActivity activity;

    public final void onClick(View view)
    {
        activity.hideEditPanels();
        activity.frameLayout.setVisibility(View.VISIBLE);
    }

    ShowFramePanelClickListener(OneImageEffectActivity oneimageeffectactivity)
    {
        activity = oneimageeffectactivity;
    }
}

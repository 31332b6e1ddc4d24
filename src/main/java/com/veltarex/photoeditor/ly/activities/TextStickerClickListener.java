/*
 * Hides the other edit panels, calls pauseAndFadeIn on the effect controller, shows the edit
 * layout and starts TextStickerActivity for a result.
 */
package com.veltarex.photoeditor.ly.activities;

import android.content.Intent;
import android.view.View;

class TextStickerClickListener
    implements android.view.View.OnClickListener
{
    final OneImageEffectActivity activity;

    public final void onClick(View view)
    {
        activity.hideEditPanels();
        activity.effectController.pauseAndFadeIn();
        activity.editLayout.setVisibility(View.VISIBLE);
        // The result comes back to OneImageEffectActivity with request code 5555, which its result
        // handling has to match.
        activity.startActivityForResult(new Intent(activity, TextStickerActivity.class), 5555);
    }

    TextStickerClickListener(OneImageEffectActivity oneimageeffectactivity)
    {
        activity = oneimageeffectactivity;
    }
}

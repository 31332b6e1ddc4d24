/*
 * Opens OneImageEffectActivity's sticker panel. Other edit panels are hidden, pauseAndFadeIn runs
 * on the effect controller, the edit and sticker layouts are shown, and a StickerAdapter over all
 * registered sticker ids is installed.
 */
package com.veltarex.photoeditor.ly.activities;

import android.view.View;

import app.editor.adapter.StickerAdapter;

import com.veltarex.photoeditor.ly.Utill.StickerRegistry;

class OneImageStickerOpenClickListener
    implements android.view.View.OnClickListener
{
    final OneImageEffectActivity activity;

    public final void onClick(View view)
    {
        activity.hideEditPanels();
        activity.effectController.pauseAndFadeIn();
        activity.editLayout.setVisibility(View.VISIBLE);
        activity.stickerLayout.setVisibility(View.VISIBLE);
        // A new adapter is built on every click, so the listener set below has to be attached
        // again each time.
        activity.stickerAdapter = new StickerAdapter(StickerRegistry.stickerIds, activity);
        activity.stickerRecycler.setAdapter(activity.stickerAdapter);
        activity.stickerAdapter.setListener(new OneImageStickerListener(activity));
    }

    OneImageStickerOpenClickListener(OneImageEffectActivity oneimageeffectactivity)
    {
        activity = oneimageeffectactivity;
    }
}

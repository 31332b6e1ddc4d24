/*
 * Click handler that toggles OneImageEffectActivity's effect controller: a stopped controller is
 * resumed with a fade-out, and a running one is paused with a fade-in.
 */
package com.veltarex.photoeditor.ly.activities;

import android.view.View;

class ToggleClickListener
    implements android.view.View.OnClickListener
{
    final OneImageEffectActivity activity;

    public final void onClick(View view)
    {
        FadeController controller = activity.effectController;
        if (controller.stopped)
        {
            controller.resumeAndFadeOut();
            return;
        } else
        {
            controller.pauseAndFadeIn();
            return;
        }
    }

    ToggleClickListener(OneImageEffectActivity oneimageeffectactivity)
    {
        activity = oneimageeffectactivity;
    }
}

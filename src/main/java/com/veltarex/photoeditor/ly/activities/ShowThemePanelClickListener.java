/*
 * On click, calls hideEditPanels and then makes effectSelectLayout visible, so the effect
 * selection panel is shown after whatever that call hides.
 */
package com.veltarex.photoeditor.ly.activities;

import android.view.View;

class ShowThemePanelClickListener implements android.view.View.OnClickListener {
    final OneImageEffectActivity activity;

    ShowThemePanelClickListener(OneImageEffectActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.hideEditPanels();
        activity.effectSelectLayout.setVisibility(View.VISIBLE);
    }
}

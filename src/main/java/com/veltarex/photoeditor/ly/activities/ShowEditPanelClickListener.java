/*
 * On click, calls hideEditPanels and then makes editLayout visible, so editLayout is shown after
 * whatever that call hides.
 */
package com.veltarex.photoeditor.ly.activities;

import android.view.View;

class ShowEditPanelClickListener implements android.view.View.OnClickListener {
    final OneImageEffectActivity activity;

    ShowEditPanelClickListener(OneImageEffectActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.hideEditPanels();
        activity.editLayout.setVisibility(View.VISIBLE);
    }
}

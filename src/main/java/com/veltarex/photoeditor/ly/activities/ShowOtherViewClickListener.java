package com.veltarex.photoeditor.ly.activities;

import android.view.View;

class ShowOtherViewClickListener implements android.view.View.OnClickListener {
    final OneImageEffectActivity activity;

    ShowOtherViewClickListener(OneImageEffectActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.hideEditPanels();
        activity.effectSelectLayout.setVisibility(View.VISIBLE);
    }
}

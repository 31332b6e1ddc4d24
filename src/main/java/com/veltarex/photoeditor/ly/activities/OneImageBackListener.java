/*
 * Routes a click on its view to the one-image effect activity's onBackPressed, so the tap acts the
 * same as the system back key.
 */
package com.veltarex.photoeditor.ly.activities;

import android.view.View;

class OneImageBackListener implements android.view.View.OnClickListener {
   final OneImageEffectActivity activity;

   @Override
   public final void onClick(View view) {
      this.activity.onBackPressed();
   }

   OneImageBackListener(OneImageEffectActivity activity) {
      this.activity = activity;
   }
}

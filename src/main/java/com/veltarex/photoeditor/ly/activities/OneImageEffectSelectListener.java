/*
 * Handles a tap on one theme thumbnail in the one-image effect screen. It hides every check mark
 * in the shared list, stores the chosen theme folder name in MyApplication.currentTheme, shows
 * this thumbnail's own mark, then has the activity apply the theme and resume the fade effect.
 * Each thumbnail gets its own listener holding its position, while all listeners share one list of
 * check mark views.
 */
package com.veltarex.photoeditor.ly.activities;

import android.view.View;
import android.widget.ImageView;

import com.veltarex.photoeditor.ly.Utill.MyApplication;

import java.util.ArrayList;
import java.util.Iterator;

class OneImageEffectSelectListener implements android.view.View.OnClickListener {
   final OneImageEffectActivity activity;
   final int position;
   final ArrayList views;
   final ImageView imageView;

   @Override
   public final void onClick(View view) {
      // Clearing every mark before showing this one leaves only this thumbnail marked.
      Iterator iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ImageView checkMark = (ImageView)iterator.next();
         checkMark.setVisibility(View.GONE);
      }

      // position indexes themeFolderNames and must be in range; the global is set before
      // selectTheme is called.
      MyApplication.currentTheme = (String)this.activity.themeFolderNames.get(this.position);
      this.imageView.setVisibility(View.VISIBLE);
      this.activity.selectTheme(this.position);
      this.activity.effectController.resumeAndFadeOut();
   }

 OneImageEffectSelectListener(
                                 OneImageEffectActivity activity,
                                 ArrayList views,
                                 int position,
                                 ImageView imageView
 ) {
      this.activity = activity;
      this.views = views;
      this.position = position;
      this.imageView = imageView;
   }
}

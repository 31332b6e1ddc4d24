/*
 * Orders strings alphabetically while ignoring case, for sorting the video effect activity's
 * names; compare never reads the held activity.
 */
package com.veltarex.photoeditor.ly.activities;

import java.util.Comparator;

class VideoEffectNameComparator implements Comparator {
   final VideoEffectActivity activity;

   @Override
   public int compare(Object first, Object second) {
      // Non-string elements make these casts throw ClassCastException; "apple" and "Apple" compare
      // as equal, returning 0.
      String firstName = (String)first;
      String secondName = (String)second;
      return firstName.compareToIgnoreCase(secondName);
   }

   VideoEffectNameComparator(VideoEffectActivity activity) {
      this.activity = activity;
   }
}

/*
 * Orders strings alphabetically while ignoring case, for sorting the one-image effect activity's
 * names; compare never reads the held activity.
 */
package com.veltarex.photoeditor.ly.activities;

import java.util.Comparator;

class OneImageEffectNameComparator implements Comparator {
   final OneImageEffectActivity activity;

   @Override
   public int compare(Object first, Object second) {
      // These casts throw ClassCastException on non-string elements; "beach" sorts before "City"
      // because case is ignored.
      String firstName = (String)first;
      String secondName = (String)second;
      return firstName.compareToIgnoreCase(secondName);
   }

   OneImageEffectNameComparator(OneImageEffectActivity activity) {
      this.activity = activity;
   }
}

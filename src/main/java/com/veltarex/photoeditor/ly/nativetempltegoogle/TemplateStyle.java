/*
 * Immutable style holding only a background drawable, built by TemplateStyleBuilder.
 */
package com.veltarex.photoeditor.ly.nativetempltegoogle;

import android.graphics.drawable.ColorDrawable;

public class TemplateStyle {
    private final ColorDrawable background;

    TemplateStyle(ColorDrawable background) {
        this.background = background;
    }

    public ColorDrawable getBackground() {
        return background;
    }
}

/*
 * Fluent builder for TemplateStyle. The background stays null unless setBackground is called, and
 * each build call creates a new style holding the current drawable.
 */
package com.veltarex.photoeditor.ly.nativetempltegoogle;

import android.graphics.drawable.ColorDrawable;

public class TemplateStyleBuilder {
    private ColorDrawable background;

    public TemplateStyleBuilder() {
    }

    public TemplateStyleBuilder setBackground(ColorDrawable background) {
        this.background = background;
        return this;
    }

    public TemplateStyle build() {
        return new TemplateStyle(background);
    }
}

/*
 * Pairs a ClgSingleFingerView with an int index, both held in public mutable fields.
 */
package com.veltarex.photoeditor.ly.TextStrickers;

public class StickerItem {
    public ClgSingleFingerView view;
    public int index;

    public StickerItem(ClgSingleFingerView view, int index)
    {
        super();
        this.view = view;
        this.index = index;
    }
}

/*
 * Public, mutable holder pairing an integer index with a text string.
 */
package com.veltarex.photoeditor.ly.TextStrickers;

public class StickerTag {
    public int index;
    public String text;

    public StickerTag(int index, String text) {
        this.index = index;
        this.text = text;
    }
}

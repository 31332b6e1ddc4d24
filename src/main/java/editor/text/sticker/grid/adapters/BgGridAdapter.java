/*
 * Colour swatch adapter that behaves exactly like ColorGridAdapter.
 */
package editor.text.sticker.grid.adapters;

import android.content.Context;

public class BgGridAdapter extends ColorGridAdapter {

    public BgGridAdapter(int[] colors, Context context) {
        super(colors, context);
    }
}

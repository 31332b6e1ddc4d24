/*
 * Callback for frame picks; frame is null when the none tile is chosen.
 */
package app.editor.adapter;

import android.graphics.Bitmap;

public interface OnFrameSelectedListener {
    void onFrameSelected(int position, Bitmap frame);
}

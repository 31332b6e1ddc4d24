/*
 * Handles a tap on a frame image by recording its position as selected and passing that bitmap to
 * the adapter's listener. It then rebinds all rows so the check mark moves.
 */
package app.editor.adapter;

import android.graphics.Bitmap;
import android.view.View;

class FrameClickListener implements View.OnClickListener {
    final FrameAdapter adapter;
    final int position;

    FrameClickListener(FrameAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.selectedIndex = position;
        adapter.listener.onFrameSelected(position, (Bitmap) adapter.frames.get(position));
        adapter.notifyDataSetChanged();
    }
}

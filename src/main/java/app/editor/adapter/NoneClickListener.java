/*
 * Handles a tap on the none tile by setting the selection to -1 and reporting the position with a
 * null bitmap. It then rebinds the list so no check mark shows.
 */
package app.editor.adapter;

import android.view.View;

class NoneClickListener implements View.OnClickListener {
    final FrameAdapter adapter;
    final int position;

    NoneClickListener(FrameAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.selectedIndex = -1;
        adapter.listener.onFrameSelected(position, null);
        adapter.notifyDataSetChanged();
    }
}

/*
 * Forwards a tap to the MoreAppAdapter's listener, using the position captured when this listener
 * was created.
 */
package app.editor.adapter;

import android.view.View;

class MoreAppClickListener implements View.OnClickListener {
    final MoreAppAdapter adapter;
    final int position;

    MoreAppClickListener(MoreAppAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onMoreAppSelected(position);
    }
}

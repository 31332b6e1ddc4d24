/*
 * Callback that receives the tapped view and the Integer stored as its tag.
 */
package app.editor.adapter;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, Integer item);
}

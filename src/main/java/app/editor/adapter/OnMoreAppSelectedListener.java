/*
 * Callback that receives the list position of a tapped more-app row.
 */
package app.editor.adapter;

public interface OnMoreAppSelectedListener {
    void onMoreAppSelected(int position);
}

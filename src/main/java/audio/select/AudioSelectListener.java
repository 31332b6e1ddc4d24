/*
 * Callback for a chosen audio file, given its path, list position and tab index.
 */
package audio.select;

public interface AudioSelectListener {

    void onAudioSelected(String audiopath, int countrycurrent, int tab_selected);

}

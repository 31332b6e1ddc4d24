/*
 * Holds one audio entry, keeping only its file path from the constructor.
 */
package audio.select;

public class AudioItem {
    public String path;

    AudioItem(AudioPlaylist audiolist, String path, String duration, String string) {
        this.path = path;
    }
}

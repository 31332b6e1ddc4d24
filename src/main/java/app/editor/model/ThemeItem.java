package app.editor.model;

/**
 * Holds a title, artist and album in public fields; the constructor takes them in title, artist,
 * album order.
 */
public class ThemeItem {
    public String album;
    public String artist;
    public String title;

    public ThemeItem(String title, String artist, String album) {
        this.title = title;
        this.artist = artist;
        this.album = album;
    }
}

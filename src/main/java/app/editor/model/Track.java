package app.editor.model;

public class Track {
    public String album;
    public String artist;
    public String title;

    public Track(String title, String artist, String album) {
        this.title = title;
        this.artist = artist;
        this.album = album;
    }
}

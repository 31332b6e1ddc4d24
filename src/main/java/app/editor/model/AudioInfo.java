/*
 * Mutable holder that pairs an audio file path with its duration.
 */
package app.editor.model;

public class AudioInfo {
    public long duration;
    public String path;
}

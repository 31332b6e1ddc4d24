/*
 * Lists six audio format kinds as enum constants.
 */
package app.editor.model;

public enum AudioFormat {
    AAC,
    MP3,
    M4A,
    WMA,
    WAV,
    FLAC
}

package app.editor.audio;

public interface AudioDecodeListener {
    // Called while a file is read; returning false stops the reading
    boolean reportProgress(double fractionDone);
}

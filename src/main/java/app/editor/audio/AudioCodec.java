package app.editor.audio;

// One audio format: the file extensions it handles and the decoder that reads them
interface AudioCodec {
    /**
     * Lower case with no dot, compared with the last part of the file name.
     */
    String[] getSupportedExtensions();

    AudioDecoder createDecoder();
}

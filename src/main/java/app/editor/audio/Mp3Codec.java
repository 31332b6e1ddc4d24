/*
 * Maps the mp3 extension to a new Mp3Decoder.
 */
package app.editor.audio;

final class Mp3Codec implements AudioCodec {

    @Override
    public String[] getSupportedExtensions() {
        return new String[]{"mp3"};
    }

    @Override
    public AudioDecoder createDecoder() {
        return new Mp3Decoder();
    }
}

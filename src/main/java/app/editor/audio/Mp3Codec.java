package app.editor.audio;

final class Mp3Codec implements AudioCodec {

    @Override
    public String[] getSupportedExtensions() {
        return new String[]{"mp3"};
    }

    @Override
    public AudioDecoder createEncoder() {
        return new Mp3Decoder();
    }
}

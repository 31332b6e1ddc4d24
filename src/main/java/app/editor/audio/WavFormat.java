package app.editor.audio;

class WavFormat implements AudioCodec {

    @Override
    public AudioDecoder createEncoder() {
        return new WavConverter();
    }

    @Override
    public String[] getSupportedExtensions() {
        return new String[] {"wav" };
    }

}

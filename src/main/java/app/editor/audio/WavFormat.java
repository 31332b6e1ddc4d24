package app.editor.audio;

class WavFormat implements AudioCodec {

    @Override
    public AudioDecoder createConverter() {
        return new WavConverter();
    }

    @Override
    public String[] getExtensions() {
        return new String[] {"wav" };
    }

}

/*
 * Claims the aac and m4a extensions and returns a new AacDecoder on each createDecoder call.
 */
package app.editor.audio;

final class AacCodec implements AudioCodec {

    @Override
    public String[] getSupportedExtensions() {
        return new String[]{"aac", "m4a"};
    }

    @Override
    public AudioDecoder createDecoder() {
        return new AacDecoder();
    }
}

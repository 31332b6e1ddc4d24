/*
 * Supplies a new WavDecoder on each call, for files with the lowercase wav extension.
 */
package app.editor.audio;

class WavFormat implements AudioCodec {

    @Override
    public AudioDecoder createDecoder() {
        return new WavDecoder();
    }

    @Override
    public String[] getSupportedExtensions() {
        return new String[] {"wav" };
    }

}

/*
 * Pairs a byte array with an int length, which start as null and zero.
 */
package app.editor.audio;

class Mp4Box {
    public byte[] data;
    public int length;

    Mp4Box(AacDecoder decoder) {
    }
}

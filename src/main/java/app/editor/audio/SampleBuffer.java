package app.editor.audio;

class SampleBuffer {
    public byte[] data;
    public int length;

    SampleBuffer(AacEncoder aacEncoder) {
    }
}

/*
 * Picks a decoder by file extension, lets it index the file as frames (offset and size), and
 * writes any run of those frames back out under that format's header. Decoders fill numFrames, the
 * frame arrays, sampleRate and samplesPerFrame in readFile. write and copyFrames then read the
 * frame bytes again from the source file, so it must still be there.
 */
package app.editor.audio;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Locale;

// A compressed or PCM audio file seen as a list of frames that can be cut without re-encoding
public abstract class AudioDecoder {
    /**
     * Searched in this order by decode; the first codec listing the extension wins.
     */
    private static final AudioCodec[] CODECS = {new AacCodec(), new WavFormat(), new Mp3Codec()};

    File file;
    AudioDecodeListener listener;
    int numFrames;
    int samplesPerFrame;
    int sampleRate;
    /**
     * Only the first numFrames entries are used; addFrame grows both arrays together.
     */
    int[] frameOffsets = new int[64];
    int[] frameSizes = new int[64];

    // Reads the file with the codec chosen by its extension; null when no codec knows the extension
    public static AudioDecoder decode(String path, AudioDecodeListener listener) throws IOException {
        File file = new File(path);
        // The text after the last dot, lowercased: song.M4A gives m4a, while a name without a dot
        // yields one part and no decoder.
        String[] parts = file.getName().toLowerCase(Locale.ENGLISH).split("\\.");
        if (parts.length < 2) {
            return null;
        }
        for (AudioCodec codec : CODECS) {
            for (String extension : codec.getSupportedExtensions()) {
                if (extension.equals(parts[parts.length - 1])) {
                    AudioDecoder decoder = codec.createDecoder();
                    decoder.file = file;
                    decoder.listener = listener;
                    // readFile runs on the caller's thread and may stop early when the listener
                    // answers false, leaving a shorter frame list.
                    decoder.readFile(file);
                    return decoder;
                }
            }
        }
        return null;
    }

    abstract void readFile(File file) throws IOException;

    // Writes the header of the format and the frames start .. start + count - 1
    abstract void write(DataOutputStream out, int start, int count) throws IOException;

    public int getNumFrames() {
        return numFrames;
    }

    public int getSamplesPerFrame() {
        return samplesPerFrame;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void writeFile(File out, int startFrame, int numFrames) throws IOException {
        try (DataOutputStream stream = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(out)))) {
            write(stream, startFrame, numFrames);
        }
    }

    /**
     * Needs a listener; decode stores whatever it is given.
     */
    boolean report(double fractionDone) {
        return listener.reportProgress(fractionDone);
    }

    /**
     * Appends one frame, doubling both arrays when full: 64, then 128, and so on.
     */
    void addFrame(long offset, int size) {
        if (numFrames == frameOffsets.length) {
            frameOffsets = Arrays.copyOf(frameOffsets, numFrames * 2);
            frameSizes = Arrays.copyOf(frameSizes, numFrames * 2);
        }
        frameOffsets[numFrames] = (int) offset;
        frameSizes[numFrames++] = size;
    }

    /**
     * Total bytes of frames start to start + count - 1, for the length fields written before the
     * frame data.
     */
    int bytesOf(int start, int count) {
        int total = 0;
        for (int i = start; i < start + count; i++) {
            total += frameSizes[i];
        }
        return total;
    }

    /**
     * Copies each frame from its recorded offset in the source file; the 4 KB buffer is replaced
     * by a bigger one whenever a frame is larger.
     */
    void copyFrames(DataOutputStream out, int start, int count) throws IOException {
        byte[] buffer = new byte[4096];
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            for (int i = start; i < start + count; i++) {
                if (buffer.length < frameSizes[i]) {
                    buffer = new byte[frameSizes[i]];
                }
                in.seek(frameOffsets[i]);
                in.readFully(buffer, 0, frameSizes[i]);
                out.write(buffer, 0, frameSizes[i]);
            }
        }
    }
}

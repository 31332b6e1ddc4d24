/*
 * Reads a RIFF/WAVE file's format chunk and the place of its audio data, splits the data into
 * frames of 1024 sample blocks, and writes a cut range as a new WAV. The format chunk bytes are
 * kept as read and copied unchanged into the output.
 */
package app.editor.audio;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

// RIFF/WAVE: the "data" chunk cut in frames of 1024 sample blocks, the "fmt " chunk kept as it is
class WavDecoder extends AudioDecoder {
    private static final int BLOCKS_PER_FRAME = 1024;
    private byte[] format;

    @Override
    void readFile(File file) throws IOException {
        // Stays -1 until a data chunk is found, which also ends the chunk scan.
        long dataStart = -1;
        long dataSize = 0;
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            byte[] header = new byte[12];
            in.readFully(header);
            if (!"RIFF".equals(name(header, 0)) || !"WAVE".equals(name(header, 8))) {
                throw new IOException("Not a WAV file: " + file.getName());
            }
            // Chunks are read only up to the first data chunk, so a fmt chunk is picked up only
            // when it comes before it.
            while (dataStart < 0 && in.getFilePointer() + 8 <= in.length()) {
                in.readFully(header, 0, 8);
                // RIFF sizes are little-endian and unsigned.
                long size = ByteBuffer.wrap(header, 4, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() & 0xffffffffL;
                long body = in.getFilePointer();
                if ("fmt ".equals(name(header, 0))) {
                    format = new byte[(int) size];
                    in.readFully(format);
                } else if ("data".equals(name(header, 0))) {
                    dataStart = body;
                    // A data size reaching past the end of the file is cut to the bytes actually
                    // there.
                    dataSize = Math.min(size, in.length() - body);
                }
                // A chunk body of odd length is followed by one pad byte.
                in.seek(body + size + (size & 1));
            }
        }
        if (format == null || format.length < 16 || dataStart < 0) {
            throw new IOException("Bad WAV file: " + file.getName());
        }
        ByteBuffer fmt = ByteBuffer.wrap(format).order(ByteOrder.LITTLE_ENDIAN);
        // In the fmt body the sample rate sits at 4 and the block size, bytes per sample over all
        // channels, at 12.
        sampleRate = fmt.getInt(4);
        samplesPerFrame = BLOCKS_PER_FRAME;
        // 16-bit stereo has 4-byte blocks, so a frame is 4096 bytes; 10000 data bytes give frames
        // of 4096, 4096 and 1808.
        int frameBytes = (fmt.getShort(12) & 0xffff) * BLOCKS_PER_FRAME;
        if (frameBytes == 0) {
            throw new IOException("Bad WAV block size: " + file.getName());
        }
        for (long offset = 0; offset < dataSize; offset += frameBytes) {
            addFrame(dataStart + offset, (int) Math.min(frameBytes, dataSize - offset));
            if (!report((double) offset / dataSize)) {
                break;
            }
        }
    }

    private static String name(byte[] bytes, int offset) {
        return new String(bytes, offset, 4, StandardCharsets.ISO_8859_1);
    }

    @Override
    void write(DataOutputStream out, int start, int count) throws IOException {
        int dataSize = bytesOf(start, count);
        int fmtSize = format.length + (format.length & 1);
        ByteBuffer header = ByteBuffer.allocate(20).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts WAVE, the fmt header and padded body, the data header and padded
        // data: a 16-byte format and 4096 data bytes give 4132.
        header.put("RIFF".getBytes(StandardCharsets.ISO_8859_1)).putInt(4 + 8 + fmtSize + 8 + dataSize + (dataSize & 1));
        header.put("WAVEfmt ".getBytes(StandardCharsets.ISO_8859_1)).putInt(format.length);
        out.write(header.array());
        out.write(format);
        if ((format.length & 1) != 0) {
            out.write(0);
        }
        // The 20-byte buffer is reused; only its first 8 bytes, the data chunk header, are
        // written.
        header.clear();
        header.put("data".getBytes(StandardCharsets.ISO_8859_1)).putInt(dataSize);
        out.write(header.array(), 0, 8);
        copyFrames(out, start, count);
        if ((dataSize & 1) != 0) {
            out.write(0);
        }
    }
}

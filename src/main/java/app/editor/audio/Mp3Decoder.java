/*
 * Indexes MPEG Layer III audio held wholly in memory. readFile skips a leading ID3v2 tag, then
 * walks the frame headers and passes each frame's offset and size to addFrame. The first valid
 * header fixes the version, layer and rate index, and sets sampleRate and samplesPerFrame. An
 * encoder info frame in that first position is skipped and not added. write passes frame ranges on
 * to copyFrames.
 */
package app.editor.audio;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

// MPEG-1/2/2.5 Layer III: one frame per MPEG audio frame, found by walking the frame headers
class Mp3Decoder extends AudioDecoder {
    /**
     * MPEG-1 sample rates by header rate index. They are shifted right once for MPEG-2 and twice
     * for MPEG-2.5, so index 0 gives 44100, 22050 or 11025.
     */
    private static final int[] RATES = {44100, 48000, 32000};
    private static final int[] KBPS_MPEG1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    /**
     * Both tables have 15 entries for a 4-bit field, so bitrate index 15 must be rejected before
     * the lookup, as frameSize does.
     */
    private static final int[] KBPS_MPEG2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};

    @Override
    void readFile(File file) throws IOException {
        byte[] b = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(b);
        }
        int pos = 0;
        // A syncsafe size carries 7 bits per byte. Size bytes 00 00 02 01 give 2<<7 | 1 = 257, so
        // the scan starts at 10 + 257 = 267, or 277 when the footer flag is set.
        if (b.length >= 10 && b[0] == 'I' && b[1] == 'D' && b[2] == '3') {
            // ID3v2 tag: 10 byte header, syncsafe size, optional 10 byte footer
            pos = 10 + ((b[6] & 0x7f) << 21 | (b[7] & 0x7f) << 14 | (b[8] & 0x7f) << 7 | (b[9] & 0x7f))
                    + ((b[5] & 0x10) != 0 ? 10 : 0);
        }
        int key = -1;
        while (pos + 4 <= b.length) {
            int size = frameSize(b, pos);
            // The key keeps the sync, version and layer bits of byte 1, with the CRC bit cleared,
            // and the rate index of byte 2. Frames that differ only in bitrate, padding or CRC
            // therefore still match.
            int frameKey = (b[pos + 1] & 0xfe) << 8 | (b[pos + 2] & 0x0c);
            // every frame must share the first one's version, layer and sample rate
            if (size == 0 || (key >= 0 && key != frameKey)) {
                pos++;
                continue;
            }
            if (pos + size > b.length) {
                break;
            }
            if (key < 0) {
                key = frameKey;
                int version = (b[pos + 1] >> 3) & 3;
                sampleRate = RATES[(b[pos + 2] >> 2) & 3] >> (version == 3 ? 0 : version == 2 ? 1 : 2);
                samplesPerFrame = version == 3 ? 1152 : 576;
                if (isInfoFrame(b, pos, size)) {
                    pos += size;
                    continue;
                }
            }
            addFrame(pos, size);
            pos += size;
            if (!report((double) pos / b.length)) {
                break;
            }
        }
        if (numFrames == 0) {
            throw new IOException("No MP3 frames in " + file.getName());
        }
    }

    // Size in bytes of the Layer III frame at pos, or 0 when no valid header is there
    private static int frameSize(byte[] b, int pos) {
        int h1 = b[pos + 1] & 0xff;
        int h2 = b[pos + 2] & 0xff;
        if ((b[pos] & 0xff) != 0xff || (h1 & 0xe0) != 0xe0) {
            return 0;
        }
        int version = (h1 >> 3) & 3;
        int bitrate = h2 >> 4;
        int rateIndex = (h2 >> 2) & 3;
        if (version == 1 || ((h1 >> 1) & 3) != 1 || bitrate == 0 || bitrate == 15 || rateIndex == 3) {
            return 0;
        }
        int rate = RATES[rateIndex] >> (version == 3 ? 0 : version == 2 ? 1 : 2);
        int kbps = (version == 3 ? KBPS_MPEG1 : KBPS_MPEG2)[bitrate];
        // Padding adds one byte. 128 kbps MPEG-1 at 44100 Hz gives 144000*128/44100 = 417 by
        // integer division, or 418 when padded.
        return (version == 3 ? 144000 : 72000) * kbps / rate + ((h2 >> 1) & 1);
    }

    // The Xing/Info/VBRI frame an encoder puts first holds no audio and describes the whole old file
    private static boolean isInfoFrame(byte[] b, int pos, int size) {
        // The furthest tag read ends at 4+32+2+4 = 42 bytes in, so smaller frames cannot hold a
        // tag.
        if (size < 44) {
            return false;
        }
        boolean mono = (b[pos + 3] & 0xc0) == 0xc0;
        int side = ((b[pos + 1] >> 3) & 3) == 3 ? (mono ? 17 : 32) : (mono ? 9 : 17);
        // The tag follows the 4 header bytes and the side info (17 or 32 bytes for MPEG-1, 9 or 17
        // otherwise, mono first). A 2-byte CRC comes before it when the protection bit is 0.
        int tag = pos + 4 + side + ((b[pos + 1] & 1) == 0 ? 2 : 0);
        String name = new String(b, tag, 4, java.nio.charset.StandardCharsets.ISO_8859_1);
        String vbri = new String(b, pos + 36, 4, java.nio.charset.StandardCharsets.ISO_8859_1);
        return name.equals("Xing") || name.equals("Info") || vbri.equals("VBRI");
    }

    @Override
    void write(DataOutputStream out, int start, int count) throws IOException {
        copyFrames(out, start, count);
    }
}

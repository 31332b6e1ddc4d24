/*
 * Finds the first AAC track of an MP4/M4A file, turns its sample tables into the frame list kept
 * by AudioDecoder, and writes a cut range back out as a new single-track M4A. readFile walks the
 * box tree with readBoxes, which stores the raw bodies of the table boxes it needs in fields. It
 * then walks chunks and samples to get each frame's offset and size, and reads the sample rate and
 * frame length. write reuses the stored stsd body, so the copied frames stay decodable without
 * re-encoding.
 */
package app.editor.audio;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

// AAC in an MP4/M4A container: the frames are the samples of the "mp4a" track, located with
// the sample tables (stsz sizes, stsc samples per chunk, stco/co64 chunk offsets into mdat)
class AacDecoder extends AudioDecoder {
    /**
     * Raw body of each kept box, after its 8- or 16-byte header; readFile reads these by fixed
     * offsets.
     */
    private Mp4Box stsd;
    private Mp4Box stts;
    private Mp4Box stsc;
    private Mp4Box stsz;
    private Mp4Box stco;
    private Mp4Box mdhd;
    /**
     * True when the chunk offsets came from a co64 box, whose entries are 8 bytes instead of 4.
     */
    private boolean longOffsets;

    @Override
    void readFile(File file) throws IOException {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            readBoxes(in, 0, in.length());
        }
        // Every table is used below, so a file with no mp4a sample entry, or missing any of them,
        // is rejected before any offset is read.
        if (!isAac() || stts == null || stsc == null || stsz == null || stco == null || mdhd == null) {
            throw new IOException("No AAC track in " + file.getName());
        }
        ByteBuffer sizes = ByteBuffer.wrap(stsz.data);
        ByteBuffer chunks = ByteBuffer.wrap(stsc.data);
        ByteBuffer offsets = ByteBuffer.wrap(stco.data);
        // stsz body: version/flags, then at 4 a fixed size that is 0 when each sample has its own
        // size in the list from 12, and at 8 the sample count.
        int fixedSize = sizes.getInt(4);
        int count = sizes.getInt(8);
        // stsc body: entry count at 4, then 12-byte entries from 8 holding first chunk (counted
        // from 1), samples per chunk and description index.
        int entries = chunks.getInt(4);
        int entry = 0;
        int sample = 0;
        // Chunks are visited in order and samples are numbered across them, so sample always
        // indexes the stsz list; the loop also ends once count samples are placed.
        for (int chunk = 0; chunk < offsets.getInt(4) && sample < count; chunk++) {
            // Moves to the last stsc entry whose first chunk is at most this chunk counted from 1:
            // with entries {1: 10 samples} and {3: 5 samples}, chunks 0 and 1 take 10 samples each
            // and chunk 2 onward take 5.
            while (entry + 1 < entries && chunks.getInt(8 + (entry + 1) * 12) <= chunk + 1) {
                entry++;
            }
            // Chunk offsets are absolute file positions; 32-bit ones are read unsigned so offsets
            // past 2 GB stay positive.
            long offset = longOffsets ? offsets.getLong(8 + chunk * 8) : offsets.getInt(8 + chunk * 4) & 0xffffffffL;
            for (int n = chunks.getInt(12 + entry * 12); n > 0 && sample < count; n--, sample++) {
                int size = fixedSize != 0 ? fixedSize : sizes.getInt(12 + sample * 4);
                // Samples of one chunk lie back to back, so each frame starts where the previous
                // one ended.
                addFrame(offset, size);
                offset += size;
            }
            // Progress is the share of samples placed; a false answer from the listener ends the
            // scan and keeps the frames found so far.
            if (!report((double) sample / count)) {
                break;
            }
        }
        ByteBuffer header = ByteBuffer.wrap(mdhd.data);
        // mdhd timescale: version 1 has 64-bit creation and modification times, which moves it
        // from 12 to 20.
        sampleRate = header.getInt(header.get(0) == 1 ? 20 : 12);
        // The sample delta of the first stts entry is taken as the frame length for the whole
        // track; with no entries 1024 is assumed.
        samplesPerFrame = ByteBuffer.wrap(stts.data).getInt(4) > 0 ? ByteBuffer.wrap(stts.data).getInt(12) : 1024;
    }

    /**
     * Bytes 12..15 of the stsd body, after version/flags, entry count and the first entry's size,
     * hold that entry's format name.
     */
    private boolean isAac() {
        return stsd != null && stsd.length >= 16
                && "mp4a".equals(new String(stsd.data, 12, 4, StandardCharsets.ISO_8859_1));
    }

    /**
     * Scans the sibling boxes in pos..end, descending into the containers on the path to the
     * sample tables and keeping the bodies of the leaf boxes readFile uses; a later box of the
     * same type replaces an earlier one.
     */
    private void readBoxes(RandomAccessFile in, long pos, long end) throws IOException {
        while (pos + 8 <= end) {
            in.seek(pos);
            long size = in.readInt() & 0xffffffffL;
            byte[] name = new byte[4];
            in.readFully(name);
            String type = new String(name, StandardCharsets.ISO_8859_1);
            int header = 8;
            // A size of 1 means a 64-bit size follows the type; 0 means the box runs to the end of
            // its parent.
            if (size == 1) {
                size = in.readLong();
                header = 16;
            } else if (size == 0) {
                size = end - pos;
            }
            // A box shorter than its own header or reaching past its parent ends the read, which
            // also keeps pos moving forward so the loop ends.
            if (size < header || pos + size > end) {
                throw new IOException("Bad MP4 box " + type);
            }
            switch (type) {
                case "trak":
                    // once an AAC track is read, later tracks are skipped; otherwise fall through and read this one
                    if (isAac()) {
                        break;
                    }
                case "moov":
                case "mdia":
                case "minf":
                case "stbl":
                    readBoxes(in, pos + header, pos + size);
                    break;
                case "stsd":
                    stsd = readBox(in, size - header);
                    break;
                case "stts":
                    stts = readBox(in, size - header);
                    break;
                case "stsc":
                    stsc = readBox(in, size - header);
                    break;
                case "stsz":
                    stsz = readBox(in, size - header);
                    break;
                case "mdhd":
                    mdhd = readBox(in, size - header);
                    break;
                case "stco":
                case "co64":
                    stco = readBox(in, size - header);
                    longOffsets = type.equals("co64");
                    break;
                default:
                    break;
            }
            pos += size;
        }
    }

    /**
     * Reads the body that follows the header just read; the caller passes the box size minus that
     * header.
     */
    private Mp4Box readBox(RandomAccessFile in, long size) throws IOException {
        Mp4Box box = new Mp4Box(this);
        box.length = (int) size;
        box.data = new byte[box.length];
        in.readFully(box.data);
        return box;
    }

    /**
     * A box is a 32-bit size covering the 8-byte header plus all parts, the four-letter type, then
     * the parts in order.
     */
    private static byte[] box(String type, byte[]... parts) {
        int size = 8;
        for (byte[] part : parts) {
            size += part.length;
        }
        ByteBuffer box = ByteBuffer.allocate(size).putInt(size).put(type.getBytes(StandardCharsets.ISO_8859_1));
        for (byte[] part : parts) {
            box.put(part);
        }
        return box.array();
    }

    /**
     * ByteBuffer writes big-endian by default, the byte order MP4 uses.
     */
    private static byte[] ints(int... values) {
        ByteBuffer bytes = ByteBuffer.allocate(values.length * 4);
        for (int value : values) {
            bytes.putInt(value);
        }
        return bytes.array();
    }

    // A new M4A: ftyp, moov with one audio track whose frames all sit in one chunk, then mdat
    @Override
    void write(DataOutputStream out, int start, int count) throws IOException {
        // The sample rate is used as the time scale, so durations count audio samples: 100 frames
        // of 1024 give 102400.
        int scale = sampleRate;
        int duration = count * samplesPerFrame;
        // stsz body: version/flags 0, fixed size 0 so every size is listed, the count, then one
        // size per copied frame.
        int[] sizes = new int[3 + count];
        sizes[2] = count;
        System.arraycopy(frameSizes, start, sizes, 3, count);
        // Identity matrix in the 16.16 and 2.30 fixed-point forms used by mvhd and tkhd.
        int[] matrix = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};
        ByteArrayOutputStream handler = new ByteArrayOutputStream();
        handler.write(ints(0, 0, 0x736f756e, 0, 0, 0));
        handler.write("SoundHandler\0".getBytes(StandardCharsets.ISO_8859_1));
        byte[] ftyp = box("ftyp", "M4A ".getBytes(StandardCharsets.ISO_8859_1), ints(0),
                "M4A mp42isom".getBytes(StandardCharsets.ISO_8859_1));
        byte[] moov = box("moov",
                box("mvhd", ints(0, 0, 0, scale, duration, 0x10000, 0x1000000, 0, 0), ints(matrix), ints(0, 0, 0, 0, 0, 0, 2)),
                box("trak",
                        box("tkhd", ints(3, 0, 0, 1, 0, duration, 0, 0, 0, 0x1000000), ints(matrix), ints(0, 0)),
                        box("mdia",
                                box("mdhd", ints(0, 0, 0, scale, duration, 0x55c40000)),
                                box("hdlr", handler.toByteArray()),
                                box("minf",
                                        box("smhd", ints(0, 0)),
                                        box("dinf", box("dref", ints(0, 1), box("url ", ints(1)))),
                                        box("stbl",
                                                box("stsd", stsd.data),
                                                box("stts", ints(0, 1, count, samplesPerFrame)),
                                                box("stsc", ints(0, 1, 1, count, 1)),
                                                box("stsz", ints(sizes)),
                                                box("stco", ints(0, 1, 0)))))));
        // the chunk offset is the last field of moov: the frames start right after the mdat header
        ByteBuffer.wrap(moov).putInt(moov.length - 4, ftyp.length + moov.length + 8);
        out.write(ftyp);
        out.write(moov);
        // The mdat size counts its own 8-byte header plus the frame bytes, which copyFrames writes
        // in the order of the stsz sizes.
        out.writeInt(8 + bytesOf(start, count));
        out.writeBytes("mdat");
        copyFrames(out, start, count);
    }
}

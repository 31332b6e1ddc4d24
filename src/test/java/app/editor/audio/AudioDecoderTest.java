package app.editor.audio;

import static com.veltarex.photoeditor.ly.AppTest.ffmpeg;
import static com.veltarex.photoeditor.ly.AppTest.probe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// The trim screen's decoder: frames read from ffmpeg-made mp3 files, cuts written as playable files of the same format
public class AudioDecoderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    File make(String name, String... codec) throws Exception {
        String[] args = new String[4 + codec.length];
        // A 4-second sine from lavfi; the codec arguments follow, and ffmpeg() appends the output
        // path.
        System.arraycopy(new String[]{"-f", "lavfi", "-i", "sine=duration=4"}, 0, args, 0, 4);
        System.arraycopy(codec, 0, args, 4, codec.length);
        return ffmpeg(new File(folder.getRoot(), name), args);
    }

    /**
     * Never asks to stop, so the whole file is read.
     */
    static final AudioDecodeListener READ_ALL = fraction -> true;

    static double seconds(AudioDecoder decoder, int frames) {
        // Example: 100 frames of 1152 samples at 44100 Hz is about 2.61 s.
        return (double) frames * decoder.getSamplesPerFrame() / decoder.getSampleRate();
    }

    // Cuts the middle of the file and reads the cut back: same frame count, and ffmpeg plays it for that long
    void assertCut(File file, double seconds) throws Exception {
        AudioDecoder decoder = AudioDecoder.decode(file.getPath(), READ_ALL);
        assertEquals(seconds, seconds(decoder, decoder.getNumFrames()), 0.1);
        // The middle half: from a quarter in, half the frames long.
        int start = decoder.getNumFrames() / 4;
        int count = decoder.getNumFrames() / 2;
        File cut = new File(folder.getRoot(), "cut-" + file.getName());
        decoder.writeFile(cut, start, count);
        assertEquals(count, AudioDecoder.decode(cut.getPath(), READ_ALL).getNumFrames());
        assertEquals(seconds(decoder, count), Double.parseDouble(probe(cut, "format=duration")), 0.05);
    }

    @Test
    public void mp3FramesAreReadAndWritten() throws Exception {
        // The ID3v2 tag puts metadata ahead of the first audio frame.
        File mp3 = make("song.mp3", "-b:a", "64k", "-id3v2_version", "3", "-metadata", "title=Song");
        assertCut(mp3, 4.0);
        // a listener that says stop ends the reading early (the trim screen's cancel)
        AudioDecoder stopped = AudioDecoder.decode(mp3.getPath(), fraction -> fraction < 0.5);
        assertTrue(stopped.getNumFrames() < AudioDecoder.decode(mp3.getPath(), READ_ALL).getNumFrames());
    }

    @Test
    public void unknownOrMissingExtensionHasNoDecoder() throws Exception {
        // The decoder goes by extension: ".ogg" and none both give null.
        assertNull(AudioDecoder.decode(make("song.ogg", "-c:a", "libvorbis").getPath(), READ_ALL));
        assertNull(AudioDecoder.decode(new File(folder.getRoot(), "song").getPath(), READ_ALL));
    }
}

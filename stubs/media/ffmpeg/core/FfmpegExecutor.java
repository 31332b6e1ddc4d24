// Stand-in for the FFmpeg Android wrapper's executor; runs the host's `ffmpeg` binary instead.
package media.ffmpeg.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ffmpeg.command.response.FfmpegResponseHandler;

public class FfmpegExecutor {

    private static FfmpegExecutor instance;

    // One worker thread: commands run one at a time, in the order submitted.
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "ffmpeg-worker");
        t.setDaemon(true);
        return t;
    });
    private Boolean supported;

    private FfmpegExecutor() {
    }

    public static synchronized FfmpegExecutor getInstance(Context context) {
        if (instance == null) {
            instance = new FfmpegExecutor();
        }
        return instance;
    }

    public synchronized boolean isSupported() {
        if (supported == null) {
            try {
                Process p = new ProcessBuilder("ffmpeg", "-version").redirectErrorStream(true).start();
                p.getOutputStream().close();
                supported = p.waitFor() == 0;
            } catch (Exception e) {
                supported = false;
            }
        }
        return supported;
    }

    public void execute(final String[] command, final FfmpegResponseHandler handler) {
        worker.execute(() -> runCommand(command, handler));
    }

    private void runCommand(String[] command, final FfmpegResponseHandler handler) {
        post(handler::onStart);
        List<String> args = new ArrayList<String>();
        args.add("ffmpeg");
        args.add("-nostdin");
        args.addAll(Arrays.asList(command));
        StringBuilder output = new StringBuilder();
        boolean success;
        try {
            Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
            process.getOutputStream().close();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                output.append(line).append('\n');
                final String progress = line;
                post(() -> handler.onProgress(progress));
            }
            reader.close();
            success = process.waitFor() == 0;
        } catch (IOException | InterruptedException e) {
            output.append(String.valueOf(e));
            success = false;
        }
        final boolean ok = success;
        final String result = output.toString();
        post(() -> {
            if (ok) {
                handler.onSuccess(result);
            } else {
                handler.onFailure(result);
            }
            handler.onFinish();
        });
    }

    private void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}

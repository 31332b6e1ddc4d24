// Stand-in for the FFmpeg Android wrapper's response handler; all callbacks are no-ops to override.
package ffmpeg.command.response;

public class FfmpegResponseHandler {

    public void onStart() {
    }

    public void onProgress(String message) {
    }

    public void onFailure(String message) {
    }

    public void onSuccess(String message) {
    }

    public void onFinish() {
    }
}

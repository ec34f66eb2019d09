// Stand-in for the FFmpeg wrapper library's command handler: told, on the main thread, how a command goes.
package l.a.a;

/** Handler of one ffmpeg/ffprobe command: start, each output line, success or failure, finish. */
public interface f {
    void onStart();

    void onProgress(String line);

    void onSuccess(String output);

    void onFailure(String output);

    void onFinish();
}

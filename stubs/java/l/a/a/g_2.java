// Stand-in for the FFmpeg wrapper library's ffmpeg wrapper.
package l.a.a;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;

/** The ffmpeg wrapper: runs <filesDir>/ffmpeg with the given arguments. */
public class g_2 {
    private static g_2 instance;
    public h_2 a_6;

    private g_2(Context context) {
        a_6 = new h_2(context);
    }

    public static g_2 a(Context context) {
        if (instance == null) {
            instance = new g_2(context);
        }
        return instance;
    }

    public void a(String[] args, f handler) {
        String[] command = new String[args.length + 1];
        command[0] = new File(a_6.a().getFilesDir(), "ffmpeg").getAbsolutePath();
        System.arraycopy(args, 0, command, 1, args.length);
        new e(command, null, Long.MAX_VALUE, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}

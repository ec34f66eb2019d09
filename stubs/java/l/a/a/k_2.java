// Stand-in for the FFmpeg wrapper library's log.
package l.a.a;

import android.util.Log;

/** The wrapper's log, written to android.util.Log. */
public class k_2 {
    private static final String TAG = "FFmpeg";

    public static void a(String message) {
        Log.d(TAG, message);
    }

    public static void a(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void b(String message) {
        Log.e(TAG, message);
    }
}

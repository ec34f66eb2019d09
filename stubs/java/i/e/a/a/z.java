// Stand-in for the video player library's internal player, as an obfuscated build named it.
package i.e.a.a;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** The internal player: only its handler, on the main thread, where the player's posts run. */
public class z {
    public final a a_25 = new a();

    /** The internal player's handler. */
    public static class a {
        final Handler handler = new Handler(Looper.getMainLooper());

        /** A message for the handler (6 = stop); the stand-in acts on none. */
        public Message a(int what, int arg1, int arg2) {
            return handler.obtainMessage(what, arg1, arg2);
        }
    }
}

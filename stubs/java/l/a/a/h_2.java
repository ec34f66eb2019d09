// Stand-in for the FFmpeg wrapper library's context holder.
package l.a.a;

import android.content.Context;

/** Holds the application context for the wrappers. */
public class h_2 {
    private final Context context;

    public h_2(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context a() {
        return context;
    }
}

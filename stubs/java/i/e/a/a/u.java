// Stand-in for the video player library's renderers factory, as an obfuscated build named it.
package i.e.a.a;

import android.content.Context;

/** Renderers factory; the stand-in renders nothing. */
public class u {
    public u(Context context) {
    }
}

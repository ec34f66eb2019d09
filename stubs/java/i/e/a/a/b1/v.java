// Stand-in for the video player library's media source type, as an obfuscated build named it.
package i.e.a.a.b1;

import i.e.a.a.w;

/** A media source. */
public abstract class v {
    /** Removes an event listener; the stand-in keeps none. */
    public void a(w listener) {
    }
}

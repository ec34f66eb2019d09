// Stand-in for the video player library's analytics collector, as an obfuscated build named it.
package i.e.a.a;

/** Collects playback events; the stand-in collects none. */
public class w {
    /** Resets for a new media source. */
    public void d() {
    }
}

// Stand-in for the video player library's audio focus manager, as an obfuscated build named it.
package i.e.a.a;

/** Audio focus; the stand-in holds none. */
public class x {
    /** Handles a stop of playback. */
    public void a(boolean playWhenReady) {
    }
}

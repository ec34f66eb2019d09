// Stand-in for the video player library's playback exception, as an obfuscated build named it.
package i.e.a.a;

/** A playback error. */
public class v extends Exception {
}

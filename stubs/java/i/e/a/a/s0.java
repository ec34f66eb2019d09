// Stand-in for the video player library's timeline, as an obfuscated build named it.
package i.e.a.a;

/** A timeline of the media; the stand-in holds none. */
public class s0 {
}

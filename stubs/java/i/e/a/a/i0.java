// Stand-in for the video player library's playback parameters, as an obfuscated build named it.
package i.e.a.a;

/** Playback parameters (speed, pitch); the stand-in holds none. */
public class i0 {
}

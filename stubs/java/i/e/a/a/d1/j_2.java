// Stand-in for the video player library's track selection array, as an obfuscated build named it.
package i.e.a.a.d1;

/** Selected tracks; the stand-in holds none. */
public class j_2 {
}

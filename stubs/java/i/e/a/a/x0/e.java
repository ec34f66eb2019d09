// Stand-in for the video player library's default extractors factory, as an obfuscated build named it.
package i.e.a.a.x0;

/** Makes extractors for container formats; the stand-in extracts nothing. */
public class e {
}

// Stand-in for the FFmpeg wrapper library's ffprobe wrapper.
package l.a.a;

/** The ffprobe wrapper: its context holder and the timeout its commands run with. */
public class i_2 {
    /** The shared instance, created by the caller on first use. */
    public static i_2 a_4;
    public h_2 a_6;
    /** Command timeout in milliseconds. */
    public long a_5 = Long.MAX_VALUE;

    public i_2(h_2 contextHolder) {
        a_6 = contextHolder;
    }
}

// Stand-in for the video player library's playback info, as an obfuscated build named it.
package i.e.a.a;

/** Playback info: the playback state (1 idle, 2 buffering, 3 ready). */
public class h0 {
    final int state;

    h0(int state) {
        this.state = state;
    }
}

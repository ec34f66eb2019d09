// Stand-in for the video player library's player, as an obfuscated build named it: keeps its state
// and tells listeners the state changes; it decodes nothing.
package i.e.a.a;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.Collections;
import java.util.List;

/** The player: its media source, its engine (listeners, play-when-ready, repeat mode, state). */
public class r0 {
    public final y a_22 = new y();
    public i.e.a.a.b1.v a_9;
    public final w a_23 = new w();
    public final x a_24 = new x();
    public List<Object> a_21 = Collections.emptyList();

    public r0(Context context, u renderersFactory, DefaultTrackSelector trackSelector) {
    }

    /** Prepares the media source: posts buffering (2) at once and ready (3) 100 ms later. */
    public void a(i.e.a.a.b1.v mediaSource) {
        a_9 = mediaSource;
        a_22.a_17.a_25.handler.post(() -> a_22.tell(2));
        a_22.a_17.a_25.handler.postDelayed(() -> a_22.tell(3), 100);
    }

    /** Sets play-when-ready. */
    public void b(boolean playWhenReady) {
        a_22.playWhenReady = playWhenReady;
    }

    /** The playback state (1 idle, 2 buffering, 3 ready). */
    public int d() {
        return a_22.state;
    }

    /** Sets the repeat mode. */
    public void a_14(int repeatMode) {
        a_22.repeatMode = repeatMode;
    }

    /** Checks the calling thread; the stand-in has nothing to check. */
    public void c_5() {
    }

    /** Releases the player: drops pending state posts and tells the listeners idle (1). */
    public void a_16() {
        a_22.a(new h0(1), false, 4, 1, false);
    }
}

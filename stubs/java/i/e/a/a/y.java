// Stand-in for the video player library's player engine, as an obfuscated build named it.
package i.e.a.a;

import java.util.concurrent.CopyOnWriteArrayList;

/** The player's engine: listeners, play-when-ready, repeat mode and the state they are told. */
public class y {
    /** The last playback error. */
    public v a_5;
    public final CopyOnWriteArrayList<n_2.a> a_10 = new CopyOnWriteArrayList<>();
    /** Operations sent to the internal player and not yet acknowledged. */
    public int b;
    public final z a_17 = new z();
    public boolean playWhenReady;
    public int repeatMode;
    public int state = 1;

    /** A playback info reset to the given state. */
    public h0 a(boolean resetPosition, boolean resetState, int playbackState) {
        return new h0(playbackState);
    }

    /** Takes the playback info: drops pending state posts and tells the listeners its state. */
    public void a(h0 playbackInfo, boolean positionDiscontinuity, int discontinuityReason, int timelineChangeReason, boolean seekProcessed) {
        a_17.a_25.handler.removeCallbacksAndMessages(null);
        tell(playbackInfo.state);
    }

    void tell(int playbackState) {
        state = playbackState;
        for (n_2.a holder : a_10) {
            holder.a.a(playWhenReady, playbackState);
        }
    }
}

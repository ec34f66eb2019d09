// Stand-in for the video player library's player interface, as an obfuscated build named it.
package i.e.a.a;

import com.google.android.exoplayer2.source.TrackGroupArray;

/** The player interface; only its listener type is used. */
public interface l0 {

    /** A player listener. */
    interface a {
        void b(int value);

        void a(boolean isLoading);

        void b();

        void b(boolean shuffleModeEnabled);

        void c(int value);

        void a(i0 playbackParameters);

        /** A playback error. */
        void a(v error);

        void a(TrackGroupArray trackGroups, i.e.a.a.d1.j_2 trackSelections);

        void a(s0 timeline, Object manifest, int reason);

        /** The player state changed: 1 idle, 2 buffering, 3 ready. */
        void a(boolean playWhenReady, int playbackState);
    }
}

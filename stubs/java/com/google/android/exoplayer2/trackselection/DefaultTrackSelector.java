// Stand-in for the video player library's default track selector.
package com.google.android.exoplayer2.trackselection;

/** Chooses the tracks to play; the stand-in chooses none. */
public class DefaultTrackSelector {
}

// Stand-in for the video player library's track group array.
package com.google.android.exoplayer2.source;

/** The media's track groups; the stand-in holds none. */
public class TrackGroupArray {
}

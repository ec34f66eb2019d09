// Stand-in for the video player library's player view: an empty frame bound to a player.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import i.e.a.a.r0;

/** The view a player shows in; the stand-in draws nothing. */
public class PlayerView extends FrameLayout {
    private r0 player;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(r0 player) {
        this.player = player;
    }

    /** Shows the playback controls; the stand-in has none. */
    public void c() {
    }
}

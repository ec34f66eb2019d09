/*
 * Listens to the sharing screen's player and acts on one callback only; every other callback is
 * empty.
 */
package com.particle.lyrical.video.status.maker.app.listener;

import android.view.View;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity.ActivitySharingVideoPlayer;

import i.e.a.a.d1.j_2;
import i.e.a.a.i0;
import i.e.a.a.l0;
import i.e.a.a.s0;
import i.e.a.a.v;

/** The sharing screen's player listener: the progress bar shows only while the player buffers (state 2). */
public class SharingPlayerListener implements l0.a {
    /**
     * Held only to reach its progressBar.
     */
    private final ActivitySharingVideoPlayer activity;

    public SharingPlayerListener(ActivitySharingVideoPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void b(int value) {
    }

    @Override
    public void a(boolean isLoading) {
    }

    @Override
    public void b() {
    }

    @Override
    public void b(boolean shuffleModeEnabled) {
    }

    @Override
    public void c(int value) {
    }

    @Override
    public void a(i0 playbackParameters) {
    }

    @Override
    public void a(v error) {
    }

    @Override
    public void a(TrackGroupArray trackGroups, j_2 trackSelections) {
    }

    @Override
    public void a(s0 timeline, Object manifest, int reason) {
    }

    /**
     * Only playbackState decides, and playWhenReady is ignored, so the bar also shows while a
     * paused player buffers. INVISIBLE rather than GONE keeps the bar's space in the layout.
     */
    @Override
    public void a(boolean playWhenReady, int playbackState) {
        activity.progressBar.setVisibility(playbackState == 2 ? View.VISIBLE : View.INVISIBLE);
    }
}

package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.listener;

import android.util.Log;

import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity.ActivityVideoCreating;

import l.a.a.f;

/** Handles the video screen's "ffmpeg -version" check: logs the version. */
public class FfmpegVersionHandler implements f {
    /** The screen is taken as the caller passes it; the version only goes to the log. */
    public FfmpegVersionHandler(ActivityVideoCreating activity) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(String line) {
    }

    @Override
    public void onSuccess(String output) {
        Log.d(getClass().getSimpleName(), output);
    }

    @Override
    public void onFailure(String output) {
    }

    @Override
    public void onFinish() {
    }
}

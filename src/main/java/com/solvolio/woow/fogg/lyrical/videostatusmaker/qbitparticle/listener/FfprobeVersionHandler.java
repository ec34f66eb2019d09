package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.listener;

import android.util.Log;

import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity.ActivityVideoCreating;

import l.a.a.f;

/** Handles the video screen's "ffprobe -version" check: logs the version. */
public class FfprobeVersionHandler implements f {
    private static final String TAG = "FfprobeVersionHandler";

    /** The screen is taken as the caller passes it; the version only goes to the log. */
    public FfprobeVersionHandler(ActivityVideoCreating activity) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(String line) {
    }

    @Override
    public void onSuccess(String output) {
        Log.d(TAG, output);
    }

    @Override
    public void onFailure(String output) {
    }

    @Override
    public void onFinish() {
    }
}

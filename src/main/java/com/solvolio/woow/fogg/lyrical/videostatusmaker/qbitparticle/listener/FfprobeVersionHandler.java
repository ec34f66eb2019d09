package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.listener;

import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity.ActivityVideoCreating;

/** Handles the video screen's "ffprobe -version" check: logs the version, as FfmpegVersionHandler does. */
public class FfprobeVersionHandler extends FfmpegVersionHandler {

    public FfprobeVersionHandler(ActivityVideoCreating activity) {
        super(activity);
    }
}

package com.particle.lyrical.video.status.maker.app.listener;

import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity.ActivitySharingVideoPlayer;

/** The sharing screen's native banner: a loaded one is shown in native_banner_container. */
public class SharingNativeBannerListener extends MainNativeBannerListener {

    public SharingNativeBannerListener(ActivitySharingVideoPlayer activity) {
        super(activity);
    }
}

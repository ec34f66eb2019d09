package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.listener;

import com.particle.lyrical.video.status.maker.app.listener.MainNativeBannerListener;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity.ActivityVideoCreating;

/** The video screen's native banner: a loaded one is shown in native_banner_container. */
public class NativeBannerLoadListener extends MainNativeBannerListener {

    public NativeBannerLoadListener(ActivityVideoCreating activity) {
        super(activity);
    }
}

package com.particle.lyrical.video.status.maker.app.listener;

import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity.ActivitySetting;

/** The settings screen's native banner: a loaded one is shown in native_banner_container. */
public class SettingNativeBannerListener extends MainNativeBannerListener {

    public SettingNativeBannerListener(ActivitySetting activity) {
        super(activity);
    }
}

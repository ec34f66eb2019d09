package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Listener;

import com.particle.lyrical.video.status.maker.app.listener.MainNativeBannerListener;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity.Actvity_VideoAlbums;

/** My Creations' native banner: a loaded one is shown in native_banner_container. */
public class VideoAlbumBannerListener extends MainNativeBannerListener {

    public VideoAlbumBannerListener(Actvity_VideoAlbums activity) {
        super(activity);
    }
}

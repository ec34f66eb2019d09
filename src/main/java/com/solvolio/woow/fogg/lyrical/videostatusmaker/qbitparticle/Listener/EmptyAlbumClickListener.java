package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Listener;

import android.app.Activity;

/** A tap on My Creations' empty-list text: does what Create Video does. */
public class EmptyAlbumClickListener extends CreateVideoClickListener {

    public EmptyAlbumClickListener(Activity activity) {
        super(activity);
    }
}

package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Listener;

import android.app.Activity;
import android.view.View;

/** My Creations' back button: does what the back key does. */
public class VideoAlbumBackListener implements View.OnClickListener {
    private final Activity activity;

    public VideoAlbumBackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}

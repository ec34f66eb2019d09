package com.particle.lyrical.video.status.maker.app.listener;

import android.content.Intent;
import android.view.View;

import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity.ActivitySetting;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity.Actvity_VideoAlbums;

/** Settings screen's My Creations entry: opens the saved videos, marked as coming from here so back returns to settings. */
public class SettingMyCreationsClickListener implements View.OnClickListener {

    public final ActivitySetting activity;

    public SettingMyCreationsClickListener(ActivitySetting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, Actvity_VideoAlbums.class).putExtra("EXTRA_FROM_VIDEO", true));
    }
}

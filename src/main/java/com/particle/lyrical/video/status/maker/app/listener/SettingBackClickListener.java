/*
 * Settings' back button.
 */
package com.particle.lyrical.video.status.maker.app.listener;

import android.view.View;

import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity.ActivitySetting;

/** Settings screen's back button: does what back does. */
public class SettingBackClickListener implements View.OnClickListener {

    public final ActivitySetting activity;

    public SettingBackClickListener(ActivitySetting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Going through onBackPressed runs any back handling ActivitySetting has for this button
        // too.
        activity.onBackPressed();
    }
}

/*
 * Opens this app's store page from settings.
 */
package com.particle.lyrical.video.status.maker.app.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity.ActivitySetting;

/** Settings screen's Rate us entry: opens the app's store page. */
public class SettingRateUsClickListener implements View.OnClickListener {

    public final ActivitySetting activity;

    public SettingRateUsClickListener(ActivitySetting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}

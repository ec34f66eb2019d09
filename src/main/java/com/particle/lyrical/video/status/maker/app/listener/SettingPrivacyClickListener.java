/*
 * Opens the privacy policy from settings.
 */
package com.particle.lyrical.video.status.maker.app.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity.ActivitySetting;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.R;

/** Settings screen's Privacy entry: opens the privacy policy address. */
public class SettingPrivacyClickListener implements View.OnClickListener {

    public final ActivitySetting activity;

    public SettingPrivacyClickListener(ActivitySetting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The address comes from the privacy_policy_url string resource. An ACTION_VIEW with no
        // target lets the system choose which installed app opens it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))));
    }
}

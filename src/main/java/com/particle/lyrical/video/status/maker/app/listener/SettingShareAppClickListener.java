/*
 * Shares the app as plain text from settings.
 */
package com.particle.lyrical.video.status.maker.app.listener;

import android.content.Intent;
import android.view.View;

import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity.ActivitySetting;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.R;

/** Settings screen's Share app entry: sends a short text with the app's store link through a chooser. */
public class SettingShareAppClickListener implements View.OnClickListener {

    public final ActivitySetting activity;

    public SettingShareAppClickListener(ActivitySetting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The text is share_app_text, a line break, then the web store link built from the
        // package; for example, com.example.app ends the link with ?id=com.example.app.
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_app_text) + "\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // The chooser, titled share_app_title, lets the user pick the target app on each share.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_app_title)));
    }
}

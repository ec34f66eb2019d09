package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity.ActivityMain;

/** My Creations' Create Video: opens the main screen, in a new task, to pick a template. */
public class CreateVideoClickListener implements View.OnClickListener {
    private final Activity activity;

    public CreateVideoClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, ActivityMain.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }
}

/*
 * Shows the exit question. Each path away, except Yes, restarts the main screen in a cleared task.
 */
package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity;

import android.content.Intent;
import android.os.Bundle;

import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.R;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.common.BaseActivity;

/** Exit screen: asks whether to leave. Yes closes the app; No (and back) returns to the main screen. */
public class ExitActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        // Back takes the same path as No instead of closing the screen.
        openMain();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        // finishAffinity ends this activity and the ones below it in the task that share its
        // affinity.
        findViewById(R.id.btn_exit_yes).setOnClickListener(v -> finishAffinity());
        findViewById(R.id.btn_exit_no).setOnClickListener(v -> openMain());
    }

    private void openMain() {
        // Clearing the task starts a fresh main screen with nothing under it; finish then removes
        // this screen.
        startActivity(new Intent(this, ActivityMain.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}

/*
 * Handles taps on the three main-screen tabs. The tabs differ only in their highlight; each one
 * shows the same fragment.
 */
package com.particle.lyrical.video.status.maker.app.listener;

import android.view.View;
import android.widget.ImageView;

import com.particle.lyrical.video.status.maker.app.fragment.NewFragment;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity.ActivityMain;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.R;

/**
 * Main screen tabs: moves the highlight to the tapped tab (the others get tab_background, only its
 * indicator shows) and puts a new NewFragment in R.id.output.
 */
public class MainTabClickListener implements View.OnClickListener {

    public final ActivityMain activity;

    public MainTabClickListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The two arrays are paired by index, so tabs[i] goes with indicators[i]. The tap is
        // matched by identity, so a view outside the array leaves every tab unhighlighted but
        // still replaces the fragment.
        ImageView[] tabs = {activity.new_img, activity.particle_img, activity.lyricle_img};
        View[] indicators = {activity.new_view, activity.particle_view, activity.lyricle_view};
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                tabs[i].setBackground(null);
                indicators[i].setVisibility(View.VISIBLE);
            } else {
                tabs[i].setBackgroundResource(R.drawable.tab_background);
                indicators[i].setVisibility(View.INVISIBLE);
            }
        }
        // A new fragment is made on each tap, which reads the template folders again; it is kept
        // in the activity's fra field.
        activity.fra = new NewFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.output, activity.fra).commit();
    }
}

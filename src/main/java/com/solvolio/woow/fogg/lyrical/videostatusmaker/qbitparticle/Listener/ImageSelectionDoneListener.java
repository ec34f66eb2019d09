package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Listener;

import android.view.View;
import android.widget.Toast;

import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity.Activity_ImageSelection;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.R;

/** The picking screen's Done: goes on to the video once every slot has a photo, else says how many are missing. */
public class ImageSelectionDoneListener implements View.OnClickListener {
    private final Activity_ImageSelection activity;

    public ImageSelectionDoneListener(Activity_ImageSelection activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int selected = activity.selectedPaths.size();
        if (activity.imageCount > 0 && selected == activity.imageCount) {
            activity.startVideoCreation();
        } else {
            int missing = activity.imageCount - selected;
            Toast.makeText(activity, activity.getResources().getQuantityString(R.plurals.pick_select_more, missing, missing), Toast.LENGTH_SHORT).show();
        }
    }
}

package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Helper;

import androidx.recyclerview.widget.RecyclerView;

/** What the picking screen offers its lists: go on to the video, and start dragging a photo. */
public interface ImageSelectionCallback {
    void startVideoCreation();

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}

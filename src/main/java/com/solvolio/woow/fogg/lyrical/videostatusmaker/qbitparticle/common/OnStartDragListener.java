package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.common;

import androidx.recyclerview.widget.RecyclerView;

/** Told when a list item's drag handle is touched, so the drag helper can start dragging it. */
public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}

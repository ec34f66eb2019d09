package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.common;

import androidx.recyclerview.widget.RecyclerView;

import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.adapter.ImageSelectionAdapter;

import h.q.e.n_2;

/** The drag helper's callback for the video screen's image list: drag in any direction, no swipe. */
public class ItemMoveCallback extends n_2.d {
    /** UP | DOWN | LEFT | RIGHT. */
    private static final int DRAG_DIRECTIONS = 1 | 2 | 4 | 8;

    private final ImageSelectionAdapter adapter;

    public ItemMoveCallback(ImageSelectionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int a(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // drag directions sit in bits 16-23
        return DRAG_DIRECTIONS << 16;
    }

    @Override
    public boolean b(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        adapter.onItemMove(from.getAdapterPosition(), to.getAdapterPosition());
        return true;
    }
}

/*
 * Lets ItemTouchHelper reorder ImageSelectionAdapter's items: each time a dragged item crosses
 * another, onMove passes both current positions to the adapter, which moves the path in its list.
 */
package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.common;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.adapter.ImageSelectionAdapter;

/** The drag helper's callback for the video screen's image list: drag in any direction, no swipe. */
public class ItemMoveCallback extends ItemTouchHelper.Callback {
    private static final int DRAG_DIRECTIONS = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;

    private final ImageSelectionAdapter adapter;

    public ItemMoveCallback(ImageSelectionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // A swipe flag of 0 turns swiping off, so onSwiped has nothing to handle.
        return makeMovementFlags(DRAG_DIRECTIONS, 0);
    }

    /** Drags start from the item's handle only. */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        adapter.onItemMove(from.getAdapterPosition(), to.getAdapterPosition());
        // True tells the helper the move took place, so it keeps the dragged item at its new
        // position.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}

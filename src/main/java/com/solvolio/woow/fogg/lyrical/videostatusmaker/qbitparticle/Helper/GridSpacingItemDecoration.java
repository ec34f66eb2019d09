/*
 * Adds equal spacing around each item.
 */
package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Helper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Puts the same spacing on every side of each grid item. */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public GridSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Adjacent items each add their own spacing, so the gap between them is twice spacing,
        // while the outer edges get it once.
        outRect.set(spacing, spacing, spacing, spacing);
    }
}

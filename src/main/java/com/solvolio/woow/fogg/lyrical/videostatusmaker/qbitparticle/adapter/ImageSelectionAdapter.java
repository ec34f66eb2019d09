/*
 * Shows one thumbnail per path and wires two touches per item: a tap on the thumbnail hands its
 * current position to ActivityVideoCreating.changeImage, and pressing the drag handle hands the
 * holder to the OnStartDragListener, whose drag helper then calls onItemMove as the item passes
 * others. The context must be an ActivityVideoCreating, or a tap throws ClassCastException.
 */
package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity.ActivityVideoCreating;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Adapter.ImageListAdapter;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.R;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.common.OnStartDragListener;

import java.util.ArrayList;

/**
 * The video screen's list of the chosen photos: a tap replaces the photo, the handle drags it to
 * another place. The list is the screen's own, so a move reorders the screen's list too.
 */
public class ImageSelectionAdapter extends RecyclerView.Adapter<ImageSelectionAdapter.ViewHolder> {
    private final Context context;
    private final OnStartDragListener listener;
    private ArrayList<String> images = new ArrayList<>();

    public ImageSelectionAdapter(Context context, OnStartDragListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
        // Redraws every item, since the whole list may differ.
        notifyDataSetChanged();
    }

    /** Moves the item at from to the place of to. */
    public void onItemMove(int from, int to) {
        // Removes then inserts, so the item ends exactly at to: in [A, B, C], moving 0 to 2 gives
        // [B, C] and then [B, C, A]; a position outside the list throws IndexOutOfBoundsException.
        images.add(to, images.remove(from));
        notifyItemMoved(from, to);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_image, parent, false));
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.thumbnail.setImageBitmap(ImageListAdapter.decodeThumbnail(images.get(position)));
        // The position is read when tapped, not when bound, so an item that has been dragged since
        // reports its new place.
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ActivityVideoCreating) context).changeImage(holder.getAdapterPosition());
            }
        });
        holder.dragHandle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    listener.onStartDrag(holder);
                }
                // Returning false leaves the touch unconsumed; only the press starts a drag, and
                // the drag helper follows the moves after it.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final View dragHandle;

        ViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_video_image);
            dragHandle = itemView.findViewById(R.id.tv_drag_handle);
        }
    }
}

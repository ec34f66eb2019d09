/*
 * Lists the cropped photos by path, each as a thumbnail with a Remove button. Removing is left to
 * the screen.
 */
package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity.Activity_ImageSelection;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Helper.ImageSelectionCallback;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.R;

import java.util.ArrayList;

/** The picking screen's list of cropped photos, each with a Remove that takes it out of its slot. */
public class SelectedImageAdapter extends RecyclerView.Adapter<SelectedImageAdapter.Holder> {
    private final Activity_ImageSelection activity;
    /**
     * Public so that the screen can change the paths; the adapter keeps no copy of its own.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();

    public SelectedImageAdapter(Activity_ImageSelection context, ImageSelectionCallback callback) {
        this.activity = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Uses the same sampling as the photo grid, so thumbnails keep both sides at or above 256
        // pixels where the photo allows.
        holder.image.setImageBitmap(ImageListAdapter.decodeThumbnail(imagePaths.get(position)));
        // Passes the position the row had when it was bound; the screen's removeSelectedImage does
        // the removal.
        holder.remove.setOnClickListener(v -> activity.removeSelectedImage(position));
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView remove;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.selectedImage_ImageView);
            remove = itemView.findViewById(R.id.remove_TextView);
        }
    }
}

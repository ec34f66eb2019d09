/*
 * Shows the album folders as a strip and keeps one of them checked after a tap. A tap marks only
 * the tapped folder, redraws the strip, and then points the screen and its photo grid at that
 * folder's own file list.
 */
package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity.Activity_ImageSelection;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Models.Album_Folder;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.R;

import java.util.ArrayList;

/** The picking screen's horizontal folder strip; a tap checks that folder and shows its photos in the grid. */
public class FolderListAdapter extends RecyclerView.Adapter<FolderListAdapter.Holder> {
    private final Activity_ImageSelection activity;
    /**
     * This is the caller's list, not a copy, so check marks set here are seen by the caller too.
     */
    private final ArrayList<Album_Folder> folders;

    public FolderListAdapter(Activity_ImageSelection activity, ArrayList<Album_Folder> folders) {
        this.activity = activity;
        this.folders = folders;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Album_Folder folder = folders.get(position);
        holder.name.setText(folder.getName());
        // The background follows the checked flag, so redrawing the strip is enough to move the
        // highlight.
        holder.name.setBackgroundResource(folder.isIs_Checked() ? R.color.accent : R.color.background);
        holder.itemView.setOnClickListener(v -> {
            // Sets each folder's flag to whether it is the tapped one; tapping the third of four
            // gives false, false, true, false.
            for (Album_Folder f : folders) {
                f.setIs_Checked(f == folder);
            }
            // The whole strip is redrawn because two rows change: the one checked before and the
            // new one.
            notifyDataSetChanged();
            // The screen and the grid get the folder's own list object. The grid is told to redraw
            // only after it holds the new list.
            activity.albumFiles = folder.getAlbumFiles();
            activity.imageListAdapter.albumFiles = activity.albumFiles;
            activity.imageListAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.folderName_TextView);
        }
    }
}

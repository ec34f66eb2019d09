/*
 * Shows one folder's photos as small decoded thumbnails. A tap passes the photo's path as a file
 * Uri to the screen's handlePickedImage.
 */
package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity.Activity_ImageSelection;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Models.Album_File;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.R;

import java.io.File;
import java.util.ArrayList;

/** The picking screen's photo grid; a tap hands the photo to the screen to be cropped. */
public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.Holder> {
    /** Longest side, in pixels, a thumbnail is decoded down to (about). */
    private static final int THUMBNAIL_SIZE = 256;

    private final Activity_ImageSelection activity;
    /**
     * Starts empty, so the grid shows nothing until a folder's list is assigned here and the grid
     * is notified.
     */
    public ArrayList<Album_File> albumFiles = new ArrayList<>();

    public ImageListAdapter(Activity_ImageSelection activity) {
        this.activity = activity;
    }

    /** A small copy of the photo at path, or null when it cannot be read. */
    public static Bitmap decodeThumbnail(String path) {
        // The first pass reads only the image's size and decodes no pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while both sides would stay at least 256 after the next doubling. A
        // 4000x3000 photo goes 1 to 2 to 4 to 8 and stops there, since 4000/16 is 250; it decodes
        // at 500x375.
        while (options.outWidth / (sample * 2) >= THUMBNAIL_SIZE && options.outHeight / (sample * 2) >= THUMBNAIL_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // The second pass decodes with that sample. An unreadable file has sizes that are not
        // positive, so the loop leaves the sample at 1 and this decode returns null.
        return BitmapFactory.decodeFile(path, options);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Album_File file = albumFiles.get(position);
        // Decoded again on every bind; a null result leaves the image empty.
        holder.image.setImageBitmap(decodeThumbnail(file.getPath()));
        holder.itemView.setOnClickListener(v -> activity.handlePickedImage(Uri.fromFile(new File(file.getPath()))));
    }

    @Override
    public int getItemCount() {
        return albumFiles.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_ImageView);
        }
    }
}

package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.particle.lyrical.video.status.maker.app.common.VideoUtils;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity.ActivitySharingVideoPlayer;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Models.VideoData;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.R;

import java.util.ArrayList;

/**
 * The My Creations grid: each item shows the video's name with Share and Delete. A tap on the item
 * plays the video in ActivitySharingVideoPlayer; Share and Delete go to the VideoActionListener.
 */
public class VideoAlbumAdapter extends RecyclerView.Adapter<VideoAlbumAdapter.ViewHolder> {

    /** What the screen does when an item's Share or Delete is tapped. */
    public interface VideoActionListener {
        void onDeleteVideo(int position);

        void onShareVideo(int position);
    }

    private final Context context;
    private final VideoActionListener listener;
    private final ArrayList<VideoData> videos;

    public VideoAlbumAdapter(Context context, VideoActionListener listener, ArrayList<VideoData> videos) {
        this.context = context;
        this.listener = listener;
        this.videos = videos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_album, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvVideoName.setText(videos.get(position).videoName);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Videos in My Creations are already saved, so the sharing screen hides its saved message.
                VideoUtils.hideSavedMessage = true;
                Intent intent = new Intent(context, ActivitySharingVideoPlayer.class);
                intent.putExtra(VideoUtils.EXTRA_VIDEO_PATH, videos.get(holder.getBindingAdapterPosition()).getVideoFullPath());
                context.startActivity(intent);
            }
        });
        holder.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onShareVideo(holder.getBindingAdapterPosition());
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDeleteVideo(holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /** The views of one grid item. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvVideoName, tvShare, tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            tvVideoName = itemView.findViewById(R.id.tvVideoName);
            tvShare = itemView.findViewById(R.id.tvShare);
            tvDelete = itemView.findViewById(R.id.tvDelete);
        }
    }
}

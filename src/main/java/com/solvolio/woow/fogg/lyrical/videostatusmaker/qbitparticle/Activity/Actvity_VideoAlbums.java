/*
 * Shows the app's saved videos in a two-column grid, lets the user delete or share one, and sends
 * back navigation through an interstitial ad. onCreate queries MediaStore for videos whose path
 * contains the app name, newest first, and keeps only those whose file exists. That list is shared
 * with VideoAlbumAdapter, which calls onDeleteVideo and onShareVideo with positions in it.
 * onCreate also asks for permission through PermissionHelper, cancels notification 1001 and loads
 * a banner and an interstitial ad, which onDestroy releases.
 */
package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeBannerAd;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Adapter.VideoAlbumAdapter;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.common.AppUtils;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.common.BaseActivity;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Helper.GridSpacingItemDecoration;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Helper.PermissionDialogListener;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Helper.PermissionHelper;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Listener.CreateVideoClickListener;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Listener.EmptyAlbumClickListener;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Listener.VideoAlbumBackListener;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Listener.VideoAlbumBannerListener;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Listener.VideoAlbumInterstitialListener;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Models.VideoData;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.R;

import java.io.File;
import java.util.ArrayList;

public class  Actvity_VideoAlbums extends BaseActivity implements VideoAlbumAdapter.VideoActionListener {
    public VideoAlbumAdapter videoAdapter;
    public ImageView backButton;
    public TextView  createVideoButton;
    /**
     * The same instance is given to VideoAlbumAdapter, so removals here appear in the grid after
     * notifyDataSetChanged.
     */
    public ArrayList<VideoData> videos;
    /**
     * True when the launching intent carries the EXTRA_FROM_VIDEO key with any value; back
     * navigation then goes to ActivitySetting instead of ActivityMain.
     */
    public boolean fromVideoFlow = false;
    public InterstitialAd interstitialAd;
    public RecyclerView videoListView;
    public NativeBannerAd nativeBannerAd;
    public PermissionHelper permissionHelper;



    /**
     * Asks for confirmation before deleting. pos is captured when the dialog is built, so it
     * indexes videos as the list was then.
     */
    @Override
    public void onDeleteVideo( final int pos) {



         View view = LayoutInflater.from(this).inflate(R.layout.dialog_delete, null);

        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(view);

        ((TextView) view.findViewById(R.id.tv_yes)).setText("Delete");
        ((TextView) view.findViewById(R.id.tv_no)).setText("No");

        view.findViewById(R.id.tv_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                File file = new File(videos.get(pos).getVideoFullPath());
                // The entry is removed only if the file was already gone or the delete succeeded.
                // If the delete fails, the entry stays and a toast explains why.
                if (file.exists() && !file.delete()) {
                    Toast.makeText(Actvity_VideoAlbums.this, "Video could not be deleted", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    return;
                }
                videos.remove(pos);
                videoAdapter.notifyDataSetChanged();
                // Deleting the last video only shows a toast.
                if (videos.size() == 0) {

                    Toast.makeText(Actvity_VideoAlbums.this, "No Video Found..", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onShareVideo( int pos) {

        Intent sharingIntent = new Intent("android.intent.action.SEND");
        sharingIntent.setType("video/*");

        String text = "Create Your Free Video Story Today with Glimmer Frames : Lyrical Video Status Maker App.\n\n Get it From Google PlayStore \n" + "http://bit.ly/";
        sharingIntent.putExtra("android.intent.extra.TEXT", text);
         // The video is shared by a content Uri of the app's FileProvider, together with a fixed promotional text.
         Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(videos.get(pos).getVideoFullPath()));
        sharingIntent.putExtra("android.intent.extra.STREAM", uri);
        startActivity(Intent.createChooser(sharingIntent, "Share Image using"));
    }



    @Override
    public void onBackPressed() {
        // While an interstitial is loaded, a back press only shows it and does not navigate.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }else {
            // NEW_TASK with CLEAR_TASK makes the target the only activity in a new task, so back
            // from it does not return here.
            if (this.fromVideoFlow) {
                Intent intent = new Intent(this, ActivitySetting.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(this, ActivityMain.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);


    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar home button uses the same ad-then-navigate logic as the back key.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(menuItem);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        try {
            // Runs before super.onCreate; any exception from the broadcast is printed and creation
            // continues.
            sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.fromFile(AppUtils.VIDEO_DIRECTORY)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
        this.fromVideoFlow = getIntent().hasExtra("EXTRA_FROM_VIDEO");
        setContentView(R.layout.activity_video_album);
        this.videoListView = findViewById(R.id.rvVideoAlbum);


        backButton = findViewById(R.id.ib_back);
        createVideoButton =findViewById(R.id.tvCreateVideo);

        this.videos = new ArrayList<>() ;
        String[] thumbColumns = new String[]{"_data", "_id", "bucket_display_name", "duration", "title", "datetaken", "_display_name"};
        Uri allVideosuri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // "_data like ?" with %app name% matches any video whose path contains the app name;
        // newest taken date comes first.
        Cursor cursor = getContentResolver().query(allVideosuri, thumbColumns, "_data like ?", new String[]{"%" + getString(R.string.app_name) + "%"}, "datetaken DESC");
        if (cursor != null && cursor.moveToFirst()) {
            // Column indexes are looked up once by name; "_id", "bucket_display_name" and
            // "_display_name" are requested but not read.
            int duration = cursor.getColumnIndex("duration");
            int path = cursor.getColumnIndex("_data");
            int title = cursor.getColumnIndex("title");
            int dateTaken = cursor.getColumnIndex("datetaken");
            do {
                VideoData videoData = new VideoData();
                videoData.videoDuration = cursor.getLong(duration);
                videoData.videoFullPath = cursor.getString(path);
                videoData.videoName = cursor.getString(title);
                videoData.dateTaken = cursor.getLong(dateTaken);
                // Rows whose file no longer exists are left out, so entries for removed files do
                // not appear.
                if (new File(videoData.videoFullPath).exists()) {
                    this.videos.add(videoData);
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        this.permissionHelper = new PermissionHelper(this);
        if (this.permissionHelper.isPermissionRequired()) {
            // Explains the required permission before asking for it
            new AlertDialog.Builder(this.permissionHelper.activity, R.style.Theme_MovieMaker_AlertDialog)
                    .setTitle(R.string.permission_check_title).setMessage(R.string.permission_check_message)
                    .setPositiveButton(R.string.ok, new PermissionDialogListener(this.permissionHelper)).setCancelable(false).create().show();
        }
        ((NotificationManager) getSystemService("notification")).cancel(1001);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        this.videoAdapter = new VideoAlbumAdapter(this,this, this.videos);
        this.videoListView.setLayoutManager(gridLayoutManager);
        this.videoListView.setItemAnimator(new DefaultItemAnimator());
        this.videoListView.addItemDecoration(new GridSpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen._6sdp)));
        this.videoListView.setAdapter(this.videoAdapter);
        // The empty view is checked only here at creation.
        if (this.videos.isEmpty()) {
            findViewById(R.id.list_empty).setVisibility(View.VISIBLE);
        }

        // Both ads load asynchronously; their listeners get this activity.
        this.nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.fb_nativeBanner_medium));
        nativeBannerAd.setAdListener(new VideoAlbumBannerListener(this));
        nativeBannerAd.loadAd();

        this.interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_inter_mycreation));
        interstitialAd.setAdListener(new VideoAlbumInterstitialListener(this));
        interstitialAd.loadAd();

        backButton.setOnClickListener(new VideoAlbumBackListener(this));
        createVideoButton.setOnClickListener(new CreateVideoClickListener(this));
        findViewById(R.id.list_empty).setOnClickListener(new EmptyAlbumClickListener(this));
    }

    @Override
    public void onDestroy() {
        // Ads are destroyed before super.onDestroy so they are released while the activity still
        // exists.
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }

        if(interstitialAd!=null)
            interstitialAd.destroy();

        super.onDestroy();
    }

    /**
     * Redraws the grid from the current list whenever the screen comes back to the foreground;
     * MediaStore is not queried again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.videoAdapter != null) {
            this.videoAdapter.notifyDataSetChanged();
        }
    }

}

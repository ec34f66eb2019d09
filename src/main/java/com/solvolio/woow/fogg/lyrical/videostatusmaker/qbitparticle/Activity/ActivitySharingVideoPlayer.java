/*
 * Plays a freshly created video, given by path in the launching intent, and offers buttons to
 * share it. The first share copies the video to a saved location through saveVideo, deletes the
 * original and points strCreatedVideoPath at the copy, and isVideoSaved keeps later shares from
 * copying again. Shares go through a FileProvider URI, either to one app picked by package name or
 * to a system chooser, and a missing target app sends the user to its store page. The player is
 * rebuilt on each onResume and a_16 is called on it in onStop.
 */
package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.facebook.ads.NativeBannerAd;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.common.BaseActivity;
import com.particle.lyrical.video.status.maker.app.common.VideoUtils;
import com.particle.lyrical.video.status.maker.app.listener.SharingNativeBannerListener;
import com.particle.lyrical.video.status.maker.app.listener.SharingPlayerListener;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.R;

import i.e.a.a.b1.s;
import i.e.a.a.f1.k_2;
import i.e.a.a.f1.r;
import i.e.a.a.g1.c0;
import i.e.a.a.n_2;
import i.e.a.a.r0;
import i.e.a.a.u;
import i.e.a.a.x0.e;

import java.io.File;
import java.io.IOException;

public class ActivitySharingVideoPlayer extends BaseActivity implements View.OnClickListener {
    
    /**
     * Becomes true only after copyFile succeeds; both share paths test it before and after calling
     * saveVideo, so a failed copy stops that share.
     */
    public boolean isVideoSaved = false;
    /**
     * strCreatedVideoPath is null when the intent carried no path; after a successful save it
     * equals strVideoSavedPath, so the player built on the next resume reads the saved copy.
     */
    public String strCreatedVideoPath, strVideoSavedPath;
    public k_2.a dataSourceFactory;
    public r0 player;
    public ImageView ivWhatsappShare, ivFacebookShare;
    public ImageView ivYouTubeShare, ivTakToShare, ivShareMore, ivBackBtn, ivInstaShare;
    public CardView cv_back_home;
    public ProgressBar progressBar;
    public PlayerView playerView;
    public LinearLayout Videosaved;

    public NativeBannerAd nativeBannerAd;
    
    /**
     * str is a package name such as com.whatsapp; a non-null launch intent is taken to mean the
     * app is installed.
     */
    public void shareToApp(String str) {
        if (getApplicationContext().getPackageManager().getLaunchIntentForPackage(str) != null) {
            if (this.isVideoSaved == false) {
                saveVideo();
            }
            if (!isVideoSaved) return;
            File file = new File(this.strVideoSavedPath);
            // The authority is the package name plus .provider, so a package x.y gives
            // x.y.provider; FileProvider throws IllegalArgumentException unless a provider with
            // that authority covers the saved file's location.
            Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
            if (getPackageManager().getLaunchIntentForPackage(str) != null) {
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    // setPackage limits the chooser to the one target app.
                    intent.setPackage(str);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.putExtra("android.intent.extra.TEXT", "Create Your Free Video Story Today with Sparkle Reel : Lyrical Video Status Maker App.\n\n Get it From Google PlayStore \n" + "http://bit.ly/");
                    intent.setType("video/*");
                    startActivityForResult(Intent.createChooser(intent, "Share File Using!"), 123);
                } catch (Exception e) {
                }
            }
            return;
        }
        // App is not installed, open its store page instead
        Intent intent2 = new Intent("android.intent.action.VIEW");
        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent2.setData(Uri.parse("market://details?id=" + str));
        startActivity(intent2);
    }
    
    @SuppressLint("WrongConstant")
    public void saveVideo() {
        try {
            // Each step depends on the one before: if copyFile throws IOException, the flag stays
            // false and the original file is neither deleted nor replaced, so the next share
            // retries from the start.
            strVideoSavedPath = VideoUtils.getSavedVideoPath(this);
            VideoUtils.copyFile(strCreatedVideoPath, strVideoSavedPath);
            isVideoSaved = true;
            VideoUtils.scanFile(this, new File(strVideoSavedPath));
            // The original is deleted only once the copy exists, and the path is moved to the copy
            // so that later playback and the null check in onClick still find a file.
            new File(strCreatedVideoPath).delete();
            strCreatedVideoPath = strVideoSavedPath;
        } catch (IOException e) {
            // Not saved: the share stops here and the next one tries again.
            Toast.makeText(getApplicationContext(), "Video could not be saved", Toast.LENGTH_SHORT).show();
        }
    }
    
    @Override
    public void onBackPressed() {
        // Unlike the home button, back opens Actvity_VideoAlbums on the existing task and finishes
        // only this activity.
        startActivity(new Intent(this, Actvity_VideoAlbums.class));
        finish();
    }
    
    @Override
    public void onClick(View view) {
        // With no path, every button, the back and home buttons included, only shows the toast.
        if (strCreatedVideoPath != null) {
            switch (view.getId()) {
                case R.id.cv_back_home:
                    startActivity(new Intent(this, ActivityMain.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    finish();

                    break;
                case R.id.ib_back:
                    onBackPressed();
                    break;
                case R.id.ivFacebook:
                    shareToApp("com.facebook.katana");
                    break;
                case R.id.ivInsta:
                    shareToApp("com.instagram.android");
                    break;
                case R.id.ivShareMore:
                    if (!isVideoSaved) {
                        saveVideo();
                    }
                    if (!isVideoSaved) break;
                    Uri uri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", new File(strVideoSavedPath));
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.setType("video/*");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("android.intent.extra.SUBJECT", "share an Video");
                    intent.putExtra("android.intent.extra.TEXT", "Create Your Free Video Story Today with Sparkle Reel : Lyrical Video Status Maker App.\n\n Get it From Google PlayStore \n" + "http://bit.ly/");
                    startActivityForResult(Intent.createChooser(intent, "Share File Using!"), 123);
                    break;
                case R.id.ivVideoShareTikTok:
                    shareToApp("com.zhiliaoapp.musically");
                    break;
                case R.id.ivWhatsapp:
                    shareToApp("com.whatsapp");
                    break;
                case R.id.ivYoutube:
                    shareToApp("com.google.android.youtube");
                    break;
            }
        } else {
            Toast.makeText(getApplicationContext(), "Please Create Video Again...", Toast.LENGTH_SHORT).show();
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharing_video_player);
        
        // getStringExtra gives null when the extra is missing, which onClick and onResume both
        // check.
        strCreatedVideoPath = getIntent().getStringExtra(VideoUtils.EXTRA_VIDEO_PATH);

        playerView = findViewById(R.id.exo_player_video_detail);
        playerView.requestFocus();
        
        progressBar = findViewById(R.id.progressBar_exoplayer);
        ivWhatsappShare = findViewById(R.id.ivWhatsapp);
        ivFacebookShare = findViewById(R.id.ivFacebook);
        ivInstaShare = findViewById(R.id.ivInsta);
        ivYouTubeShare = findViewById(R.id.ivYoutube);
        ivTakToShare = findViewById(R.id.ivVideoShareTikTok);
        ivShareMore = findViewById(R.id.ivShareMore);
        cv_back_home = findViewById(R.id.cv_back_home);
        ivBackBtn = findViewById(R.id.ib_back);
        Videosaved= findViewById(R.id.Lyvideosaved);

        ivWhatsappShare.setOnClickListener(this);
        ivFacebookShare.setOnClickListener(this);
        ivInstaShare.setOnClickListener(this);
        ivYouTubeShare.setOnClickListener(this);
        ivTakToShare.setOnClickListener(this);
        ivShareMore.setOnClickListener(this);
        ivBackBtn.setOnClickListener(this);
        cv_back_home.setOnClickListener(this);


        // The static flag VideoUtils.hideSavedMessage decides whether the saved-video notice is
        // shown.
        if (VideoUtils.hideSavedMessage){
            Videosaved.setVisibility(View.GONE);
        }else {
            Videosaved.setVisibility(View.VISIBLE);
        }


        /****************** Facebook Banner Ad Work ******************/
        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.fb_nativeBanner_medium));
        // The listener is set before loadAd, and onDestroy destroys this ad.
        nativeBannerAd.setAdListener(new SharingNativeBannerListener(this));
        nativeBannerAd.loadAd();
    }
    
    @Override
    public void onDestroy() {
        if (nativeBannerAd != null) nativeBannerAd.destroy();
        super.onDestroy();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // player is set in onResume, which always runs before onPause, so it is not null here.
        player.b(false);
        player.d();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // The player is recreated on each resume and attached to the view before any media is set;
        // the one from the last resume is released first, as a pause alone does not release it.
        if (player != null) player.a_16();
        // Each new instance is built with the application context and a fresh
        // DefaultTrackSelector, and is attached to playerView at once.
        player = g.a.a.a.a.a(this, new u(getApplicationContext()), new DefaultTrackSelector());
        playerView.setPlayer(player);
        // Any exception while setting up the media is printed, and the rest of onResume still
        // runs.
        try {
            // With a null path no media source is set, but the player is still built, gets the
            // listener and receives the calls after this block.
            if (strCreatedVideoPath != null) {
                dataSourceFactory = new r(this, c0.a(this, "mediaPlayerSample"));
                this.player.a(new s(Uri.parse(strCreatedVideoPath), dataSourceFactory, new e(), null, null));
                this.player.b(true);
                this.player.a_14(2);
                playerView.c();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Each resume's player gets its own new SharingPlayerListener, built from this activity.
        SharingPlayerListener playerListener = new SharingPlayerListener(this);
        player.c_5();
        player.a_22.a_10.addIfAbsent(new n_2.a(playerListener));
        this.player.b(true);
        this.player.d();
    }
    
    public void onStart() {
        super.onStart();
    }
    
    @Override
    public void onStop() {
        super.onStop();
        // a_16 is called on the player at every stop; onResume, which runs before the screen is
        // shown again, builds a new one.
        player.a_16();
    }
}

/*
 * Runs the app's main screen: onCreate looks up the tab and settings views, puts a NewFragment
 * into the R.id.output container, and hands click handling to listener objects that each receive
 * this activity. It also starts loading a native banner ad and an interstitial ad, each with its
 * listener set before loadAd. Back press shows the interstitial when it has loaded and otherwise
 * restarts into ExitActivity on a cleared task, and onDestroy destroys both ads.
 */
package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeBannerAd;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.common.BaseActivity;
import com.particle.lyrical.video.status.maker.app.fragment.NewFragment;
import com.particle.lyrical.video.status.maker.app.listener.MainInterstitialListener;
import com.particle.lyrical.video.status.maker.app.listener.MainNativeBannerListener;
import com.particle.lyrical.video.status.maker.app.listener.MainSettingClickListener;
import com.particle.lyrical.video.status.maker.app.listener.MainTabClickListener;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.R;

public class ActivityMain extends BaseActivity {
    
    public InterstitialAd interstitialAd;
    public NativeBannerAd nativeBannerAd;
    public Fragment fra;
    public View new_view, particle_view, lyricle_view;
    public ImageView new_img, particle_img, lyricle_img, setting_img;
    
    @Override
    public void onBackPressed() {
        // When the ad is ready, back only shows it: this branch neither finishes the activity nor
        // opens ExitActivity.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            // NEW_TASK with CLEAR_TASK empties the current task, so ExitActivity starts as the
            // only activity in it and finish() ends this one.
            startActivity(new Intent(this, ExitActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        new_view = findViewById(R.id.vNew);
        setting_img = findViewById(R.id.ivSetting);
        particle_view = findViewById(R.id.vParticle);
        lyricle_view = findViewById(R.id.vLyricle);
        setting_img.setOnClickListener(new MainSettingClickListener(this));

        new_img = findViewById(R.id.ivNew);
        particle_img = findViewById(R.id.ivParticles);
        lyricle_img = findViewById(R.id.ivLyricss);

        // Only the two tabs not opened at start get tab_background here; the New tab, whose
        // fragment is loaded just below, keeps its layout's background.
        particle_img.setBackgroundResource(R.drawable.tab_background);
        lyricle_img.setBackgroundResource(R.drawable.tab_background);
        
        fra = new NewFragment();
        FragmentManager fm = getSupportFragmentManager();
        // This runs on every onCreate, so after a recreation it replaces whatever fragment was
        // restored into R.id.output with a fresh NewFragment.
        fm.beginTransaction().replace(R.id.output, fra).commit();
        
        // One listener instance is shared by all three tab icons.
        View.OnClickListener clk = new MainTabClickListener(this);
        new_img.setOnClickListener(clk);
        particle_img.setOnClickListener(clk);
        lyricle_img.setOnClickListener(clk);
        
        // Both ads take their unit ids from string resources, and each listener is attached before
        // loadAd so it is in place for the load's callbacks.
        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.fb_nativeBanner_medium));
        nativeBannerAd.setAdListener(new MainNativeBannerListener(this));
        nativeBannerAd.loadAd();
        
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_inter_main));
        interstitialAd.setAdListener(new MainInterstitialListener(this));
        interstitialAd.loadAd();
    }
    
    @Override
    public void onDestroy() {
        // Each ad is destroyed before super.onDestroy, and the null checks skip any ad that
        // onCreate never got to build.
        if (interstitialAd != null) interstitialAd.destroy();
        if (nativeBannerAd != null) nativeBannerAd.destroy();
        super.onDestroy();
    }
    
    @Override
    public void onRestart() {
        super.onRestart();
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }
    
    @Override
    public void onStop() {
        super.onStop();
    }
}

/*
 * Shows the settings screen: it prints the app version, attaches a listener to the back icon and
 * to each of the four option rows, and loads a native banner ad whose listener gets this activity.
 * Back press starts ActivityMain on a cleared task, and onDestroy destroys the banner ad.
 */
package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.NativeBannerAd;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.common.BaseActivity;
import com.particle.lyrical.video.status.maker.app.listener.SettingBackClickListener;
import com.particle.lyrical.video.status.maker.app.listener.SettingMyCreationsClickListener;
import com.particle.lyrical.video.status.maker.app.listener.SettingNativeBannerListener;
import com.particle.lyrical.video.status.maker.app.listener.SettingPrivacyClickListener;
import com.particle.lyrical.video.status.maker.app.listener.SettingRateUsClickListener;
import com.particle.lyrical.video.status.maker.app.listener.SettingShareAppClickListener;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.R;

public class ActivitySetting extends BaseActivity {
    
    public NativeBannerAd nativeBannerAd;
    public TextView tvVer;
    public LinearLayout llMyCreations, llRateus, llPrivacy, llShareapp;
    public ImageView ibBack;
    public StringBuilder sb;
    
    @Override
    public void onBackPressed() {
        // No finish() is called; CLEAR_TASK removes this activity along with the rest of the task
        // when ActivityMain starts.
        Intent intent = new Intent(this, ActivityMain.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        
        tvVer = findViewById(R.id.tvAppVer);
        ibBack = findViewById(R.id.ib_back);
        llMyCreations = findViewById(R.id.llMyCreations);
        llRateus = findViewById(R.id.llRateus);
        llPrivacy = findViewById(R.id.llPrivacy);
        llShareapp = findViewById(R.id.llShareapp);
        
        // versionName is inherited, as this class does not declare it; a value of 1.2 would show
        // as v1.2.
        tvVer.setText("v" + versionName);
        
        ibBack.setOnClickListener(new SettingBackClickListener(this));
        llMyCreations.setOnClickListener(new SettingMyCreationsClickListener(this));
        llRateus.setOnClickListener(new SettingRateUsClickListener(this));
        llShareapp.setOnClickListener(new SettingShareAppClickListener(this));
        llPrivacy.setOnClickListener(new SettingPrivacyClickListener(this));
        
        // Same ad unit resource as the main screen's banner; the listener is attached before
        // loadAd.
        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.fb_nativeBanner_medium));
        nativeBannerAd.setAdListener(new SettingNativeBannerListener(this));
        nativeBannerAd.loadAd();
        
    }
    
    @Override
    public void onDestroy() {
        // The null check skips the destroy when onCreate stopped before building the ad.
        if (nativeBannerAd != null) nativeBannerAd.destroy();
        super.onDestroy();
    }
}

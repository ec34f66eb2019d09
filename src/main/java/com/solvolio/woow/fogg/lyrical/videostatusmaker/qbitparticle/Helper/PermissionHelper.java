package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Helper;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Checks and asks for the permissions that My Creations needs: its videos from API 33 on, storage before. */
public class PermissionHelper {
    public static final int REQUEST_STORAGE_PERMISSIONS = 100;
    private static final String[] STORAGE_PERMISSIONS = Build.VERSION.SDK_INT >= 33
            ? new String[]{Manifest.permission.READ_MEDIA_VIDEO}
            : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /** True when any of them is not granted. */
    public boolean isPermissionRequired() {
        for (String permission : STORAGE_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /** Asks for them (request REQUEST_STORAGE_PERMISSIONS). */
    public void requestPermissions() {
        ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, REQUEST_STORAGE_PERMISSIONS);
    }
}

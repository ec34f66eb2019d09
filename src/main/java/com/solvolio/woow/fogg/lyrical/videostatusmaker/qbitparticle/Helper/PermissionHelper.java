package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Helper;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Checks and asks for the storage permissions that My Creations needs. */
public class PermissionHelper {
    public static final int REQUEST_STORAGE_PERMISSIONS = 100;
    private static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /** True when either storage permission is not granted. */
    public boolean isPermissionRequired() {
        for (String permission : STORAGE_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /** Asks for both storage permissions (request REQUEST_STORAGE_PERMISSIONS). */
    public void requestPermissions() {
        ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, REQUEST_STORAGE_PERMISSIONS);
    }
}

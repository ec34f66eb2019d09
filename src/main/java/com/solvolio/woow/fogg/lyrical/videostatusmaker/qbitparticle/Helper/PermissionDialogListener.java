/*
 * Asks for the storage permissions when the dialog's button is tapped.
 */
package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Helper;

import android.content.DialogInterface;

/** The permission dialog's OK: asks for the storage permissions. */
public class PermissionDialogListener implements DialogInterface.OnClickListener {
    private final PermissionHelper permissionHelper;

    public PermissionDialogListener(PermissionHelper permissionHelper) {
        this.permissionHelper = permissionHelper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Ignores which button was pressed. The result comes back to the activity under
        // REQUEST_STORAGE_PERMISSIONS.
        permissionHelper.requestPermissions();
    }
}

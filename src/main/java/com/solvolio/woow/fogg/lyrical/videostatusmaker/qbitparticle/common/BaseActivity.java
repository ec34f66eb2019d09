package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.common;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;

import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity.Activity_ImageSelection;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.R;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Utilitis.App;

import java.io.File;

/**
 * Base of every screen: the app's version name, the back handler, and the pending action that a
 * screen asks for before calling performPendingAction.
 */
public class BaseActivity extends AppCompatActivity {

    public enum PendingAction { SELECT_IMAGE }

    public enum Mode { NONE }

    public interface BackPressHandler {
        void handleBackPress();
    }

    public String versionName = "";
    public boolean selectImageRequested = false;
    public PendingAction pendingMode;
    /** Leaves the screen. */
    public final BackPressHandler backPressHandler = this::finish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.VIDEO_DIRECTORY = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), getString(R.string.app_name));
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** Runs the action set in pendingMode. SELECT_IMAGE picks one photo to replace the tapped one (request 21). */
    public void performPendingAction() {
        if (selectImageRequested && pendingMode == PendingAction.SELECT_IMAGE) {
            selectImageRequested = false;
            Intent intent = new Intent(this, Activity_ImageSelection.class);
            intent.putExtra(AppUtils.EXTRA_SINGLE_SELECT, true);
            intent.putExtra("tapped_index", App.selectedPosition);
            putSlotSize(intent);
            startActivityForResult(intent, 21);
        }
    }

    /** Adds the tapped slot's crop size (ASPECT_X, ASPECT_Y) to the replace request; the video screen overrides it. */
    public void putSlotSize(Intent intent) {
    }

    /** Opens the screen that shares the made video; the video screen overrides it. */
    public void openSharingScreen() {
    }
}

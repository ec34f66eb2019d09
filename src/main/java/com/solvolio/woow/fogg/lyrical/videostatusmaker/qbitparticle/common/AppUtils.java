package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.common;

import android.content.Context;
import android.media.MediaScannerConnection;

import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/** The app's folders, the keys its screens pass each other, and the media scan. */
public class AppUtils {

    public static final String EXTRA_IMAGE_PATHS = "EXTRA_IMAGE_PATHS";
    public static final String EXTRA_SINGLE_SELECT = "EXTRA_SINGLE_SELECT";
    /** Saved videos: a folder named after the app under the public Movies folder, set by BaseActivity. */
    public static File VIDEO_DIRECTORY;

    /**
     * The app's working folder with a trailing "/", created when missing. It holds the templates,
     * the made videos and the watermark, which is copied from the assets when missing.
     */
    public static String getAppDirectory(Context context) {
        File dir = context.getExternalFilesDir(null);
        dir.mkdirs();
        File watermark = new File(dir, context.getString(R.string.watermark_image));
        if (!watermark.exists()) {
            try (InputStream in = context.getAssets().open(context.getString(R.string.watermark_image))) {
                Files.copy(in, watermark.toPath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return dir.getAbsolutePath() + "/";
    }

    public static String getFolderPath(Context context, String folder) {
        return getAppDirectory(context) + folder;
    }

    public static void scanFile(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}

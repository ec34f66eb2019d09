package com.particle.lyrical.video.status.maker.app.common;

import android.content.Context;

import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.common.AppUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/** The made video's key and where shared videos are saved. */
public class VideoUtils {
    public static final String EXTRA_VIDEO_PATH = "EXTRA_VIDEO_PATH";
    /** True when the sharing screen is opened from My Creations, where the video is already saved. */
    public static boolean hideSavedMessage = false;

    /** A new file in the saved-videos folder, which is created when missing. */
    public static String getSavedVideoPath(Context context) {
        AppUtils.VIDEO_DIRECTORY.mkdirs();
        return new File(AppUtils.VIDEO_DIRECTORY, "Video_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
    }

    public static void copyFile(String from, String to) throws IOException {
        Files.copy(Paths.get(from), Paths.get(to), StandardCopyOption.REPLACE_EXISTING);
    }

    public static void scanFile(Context context, File file) {
        AppUtils.scanFile(context, file);
    }
}

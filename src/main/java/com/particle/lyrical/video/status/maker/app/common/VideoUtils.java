package com.particle.lyrical.video.status.maker.app.common;

import android.content.Context;

import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.common.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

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
        try (InputStream in = new FileInputStream(from)) {
            if (!g.a.a.a.a.a(in, new File(to))) {
                throw new IOException("cannot copy " + from);
            }
        }
    }

    public static void scanFile(Context context, File file) {
        AppUtils.scanFile(context, file);
    }
}

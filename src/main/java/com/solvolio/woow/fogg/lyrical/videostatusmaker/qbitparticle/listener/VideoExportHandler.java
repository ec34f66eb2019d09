package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.listener;

import android.widget.Toast;

import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity.ActivityVideoCreating;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import l.a.a.f;

/**
 * Handles the video screen's ffmpeg render: shows its progress in the dialog, then plays the
 * made video; a failure closes the dialog with a toast.
 */
public class VideoExportHandler implements f {
    /** ffmpeg's progress lines hold the time rendered so far, e.g. "time=00:00:04.20". */
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    private final ActivityVideoCreating activity;

    public VideoExportHandler(ActivityVideoCreating activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(String line) {
        Matcher matcher = TIME.matcher(line);
        if (!matcher.find() || activity.videoDuration <= 0) {
            return;
        }
        double seconds = Integer.parseInt(matcher.group(1)) * 3600
                + Integer.parseInt(matcher.group(2)) * 60
                + Double.parseDouble(matcher.group(3));
        int percent = (int) Math.max(0, Math.min(100, seconds * 100 / activity.videoDuration));
        activity.progressText.setText(percent + " %");
    }

    @Override
    public void onSuccess(String output) {
        activity.progressDialog.dismiss();
        activity.videoPath = activity.outputFilePath;
        activity.playVideo(activity.videoPath);
    }

    @Override
    public void onFailure(String output) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, R.string.video_creation_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish() {
    }
}

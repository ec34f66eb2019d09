package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Models;

/** One saved video in My Creations, as read from the media provider. */
public class VideoData {
    public long videoDuration;
    public String videoFullPath;
    public String videoName;
    public long dateTaken;

    public String getVideoFullPath() {
        return videoFullPath;
    }
}

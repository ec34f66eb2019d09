/*
 * Holds the gallery fields the picking screen sets for one photo; of them, only the path is read
 * back here, and only the add date takes part in ordering.
 */
package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Models;

/** One photo of the device's gallery, as the picking screen reads it; sorts newest first. */
public class Album_File implements Comparable<Album_File> {
    private int mediaType;
    private String path;
    private String bucketName;
    private String mimeType;
    private long addDate;
    private float latitude;
    private float longitude;
    private long size;

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setAddDate(long addDate) {
        this.addDate = addDate;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public int compareTo(Album_File other) {
        // Compares the other's date to this one's, reversed, so larger dates come first: the photo
        // dated 5 compared with the one dated 3 gives compare(3, 5) = -1, which puts the 5 first.
        return Long.compare(other.addDate, addDate);
    }
}

package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Models;

import java.util.ArrayList;

/** A folder of the picking screen's folder strip: its name, its photos, and whether it is the shown one. */
public class Album_Folder {
    private String name;
    private boolean is_Checked;
    private final ArrayList<Album_File> albumFiles = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIs_Checked() {
        return is_Checked;
    }

    public void setIs_Checked(boolean is_Checked) {
        this.is_Checked = is_Checked;
    }

    public ArrayList<Album_File> getAlbumFiles() {
        return albumFiles;
    }

    public void addAlbumFile(Album_File albumFile) {
        albumFiles.add(albumFile);
    }
}

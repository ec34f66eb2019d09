package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Models;

import org.json.JSONArray;

/**
 * One image slot of a template recipe: its file and the ffmpeg arguments placed before and
 * after it.
 */
public class NewArrayObject {
    private final String name;
    private final int w;
    private final int h;
    private final String path;
    private final JSONArray prefix;
    private final JSONArray postfix;
    /** A path picked for this slot in place of the template's file; nothing sets it, so it stays null. */
    private String selectedPath;

    public NewArrayObject(String name, int w, int h, String path, JSONArray prefix, JSONArray postfix) {
        this.name = name;
        this.w = w;
        this.h = h;
        this.path = path;
        this.prefix = prefix;
        this.postfix = postfix;
    }

    public JSONArray getPrefix() {
        return prefix;
    }

    public JSONArray getPostfix() {
        return postfix;
    }

    public String getPath() {
        return path;
    }

    public String getSelectedPath() {
        return selectedPath;
    }
}

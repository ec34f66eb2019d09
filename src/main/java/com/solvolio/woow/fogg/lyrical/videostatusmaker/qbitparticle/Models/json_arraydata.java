package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Models;

import org.json.JSONArray;

/**
 * One static input of a template recipe: its file and the ffmpeg arguments placed before and
 * after it.
 */
public class json_arraydata {
    private final String name;
    private final String path;
    private final JSONArray prefix;
    private final JSONArray postfix;

    public json_arraydata(String name, String path, JSONArray prefix, JSONArray postfix) {
        this.name = name;
        this.path = path;
        this.prefix = prefix;
        this.postfix = postfix;
    }

    public JSONArray getPrefix() {
        return prefix;
    }

    public String getPath() {
        return path;
    }

    public JSONArray getPostfix() {
        return postfix;
    }
}

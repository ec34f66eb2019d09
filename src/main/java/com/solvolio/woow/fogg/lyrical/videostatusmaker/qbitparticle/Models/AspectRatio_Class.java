package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Models;

/** The size, in pixels, of one photo slot of a template. */
public class AspectRatio_Class {
    private final int width;
    private final int height;

    public AspectRatio_Class(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

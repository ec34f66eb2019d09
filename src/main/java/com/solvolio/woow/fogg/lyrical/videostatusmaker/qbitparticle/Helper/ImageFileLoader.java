package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Helper;

import android.content.Context;

/** What the picking screen queries the media provider with: the context and the image columns. */
public class ImageFileLoader {
    /** In the order Activity_ImageSelection.loadAlbums reads them. */
    public static final String[] projection = {"_data", "bucket_display_name", "mime_type", "date_added", "latitude", "longitude", "_size"};

    public Context context;
}

package com.google.android.exoplayer2.source.dash;

import android.net.Uri;

import unnamed.t40;
import unnamed.tb0;

/** ExoPlayer's DashMediaSource (stand-in); b is createMediaSource. */
public final class DashMediaSource extends t40 {
    DashMediaSource(Uri uri) { super(uri); }

    public static final class Factory {
        /**
         * The Factory ignores its data source factory, while ExoPlayer's Factory loads the media
         * through it.
         */
        public Factory(tb0.a dataSourceFactory) {}

        public DashMediaSource b(Uri uri) { return new DashMediaSource(uri); }
    }
}

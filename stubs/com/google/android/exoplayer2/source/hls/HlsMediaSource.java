package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import unnamed.t40;
import unnamed.tb0;

/** ExoPlayer's HlsMediaSource (stand-in); b is createMediaSource. */
public final class HlsMediaSource extends t40 {
    HlsMediaSource(Uri uri) { super(uri); }

    public static final class Factory {
        /**
         * The Factory ignores its data source factory, while ExoPlayer's Factory loads the media
         * through it.
         */
        public Factory(tb0.a dataSourceFactory) {}

        public HlsMediaSource b(Uri uri) { return new HlsMediaSource(uri); }
    }
}

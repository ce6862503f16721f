package com.google.android.exoplayer2.source.smoothstreaming;

import android.net.Uri;

import unnamed.t40;
import unnamed.tb0;

/** ExoPlayer's SsMediaSource (stand-in); b is createMediaSource. */
public final class SsMediaSource extends t40 {
    SsMediaSource(Uri uri) { super(uri); }

    public static final class Factory {
        /**
         * The Factory ignores its data source factory, while ExoPlayer's Factory loads the media
         * through it.
         */
        public Factory(tb0.a dataSourceFactory) {}

        public SsMediaSource b(Uri uri) { return new SsMediaSource(uri); }
    }
}

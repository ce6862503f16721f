package unnamed;

import android.net.Uri;

/** ExoPlayer's ProgressiveMediaSource (stand-in). */
public final class x40 extends t40 {
    /**
     * Keeps only the uri, unlike ExoPlayer's, which loads through the rest.
     */
    public x40(Uri uri, tb0.a f, ix extractor, tw drm, dc0 policy, String key, int bytes, Object tag) {
        super(uri);
    }
}

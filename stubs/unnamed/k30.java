package unnamed;

import android.net.Uri;

/** ExoPlayer's DownloadRequest (stand-in): type ("dash", "hls", "ss", "progressive") and uri. */
public final class k30 {
    public final String type;
    public final Uri uri;

    public k30(String type, Uri uri) {
        this.type = type;
        this.uri = uri;
    }
}

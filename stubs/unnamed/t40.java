package unnamed;

import android.net.Uri;

/** ExoPlayer's MediaSource (stand-in): keeps its uri; loads nothing. */
public class t40 {
    public final Uri uri;

    public t40(Uri uri) { this.uri = uri; }
}

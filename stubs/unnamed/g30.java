package unnamed;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;

/** ExoPlayer's DownloadHelper (stand-in): a is createMediaSource, the source of a download. */
public final class g30 {
    public static t40 a(k30 r, tb0.a f) {
        switch (r.type) {
            case "dash": return new DashMediaSource.Factory(f).b(r.uri);
            case "hls": return new HlsMediaSource.Factory(f).b(r.uri);
            case "ss": return new SsMediaSource.Factory(f).b(r.uri);
            // Any other type becomes progressive here, whereas ExoPlayer throws
            // IllegalStateException for an unknown type.
            default: return new x40(r.uri, f, new ix(), tw.a, new dc0(), null, 1048576, null);
        }
    }
}

package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

/** ExoPlayer's Util (stand-in): a SDK level, M user agent, O type (0 DASH, 1 SS, 2 HLS, 3 other). */
public final class te0 {
    public static final int a = Build.VERSION.SDK_INT;

    public static String M(Context context, String name) {
        // Leaves out the app version and the ExoPlayerLib part that ExoPlayer's user agent
        // carries.
        return name + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }

    public static int O(Uri uri) {
        String path = String.valueOf(uri.getPath()).toLowerCase();
        if (path.endsWith(".mpd")) return 0;
        if (path.endsWith(".ism") || path.endsWith("/manifest")) return 1;
        return path.endsWith(".m3u8") ? 2 : 3;
    }
}

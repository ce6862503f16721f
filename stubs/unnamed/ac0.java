package unnamed;

import android.content.Context;

/** ExoPlayer's DefaultDataSourceFactory (stand-in): keeps the user agent; opens nothing. */
public final class ac0 implements tb0.a {
    public final String userAgent;

    /**
     * The context is ignored here, unlike ExoPlayer's, which keeps it.
     */
    public ac0(Context context, String userAgent) { this.userAgent = userAgent; }
}

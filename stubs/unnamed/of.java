package unnamed;

import android.content.Context;

/** ExoPlayer's newSimpleInstance, checkState and checkNotNull under a grab-bag name (stand-in). */
public final class of {
    /**
     * Ignores all arguments, whereas ExoPlayer builds the player from them.
     */
    public static lu m0(Context context, ot renderersFactory, y90 selector) { return new lu(); }

    public static void q(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    public static <T> T n(T reference) {
        if (reference == null) throw new NullPointerException();
        return reference;
    }
}

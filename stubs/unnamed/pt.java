package unnamed;

/** ExoPlayer's ExoPlaybackException (stand-in): b the type (0 source, 1 renderer), f the cause. */
public final class pt extends Exception {
    public final int b;
    public final Throwable f;

    public pt(int type, Throwable cause) {
        super(cause);
        b = type;
        f = cause;
    }
}

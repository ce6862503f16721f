package unnamed;

/** ExoPlayer's MediaCodecUtil (stand-in); c is its DecoderQueryException. */
public final class i10 {
    public static final class c extends Exception {}
}

package unnamed;

/** ExoPlayer's AdaptiveTrackSelection (stand-in); d is its Factory, only a type here. */
public final class w90 {
    public static final class d {}
}

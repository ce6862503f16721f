package unnamed;

/** ExoPlayer's PlaybackParameters (stand-in): only a type here. */
public final class cu {}

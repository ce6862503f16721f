package unnamed;

/** ExoPlayer's TrackGroupArray (stand-in): only a type here. */
public final class e50 {}

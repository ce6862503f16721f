package unnamed;

/** ExoPlayer's TrackSelectionArray (stand-in): only a type here. */
public final class da0 {}

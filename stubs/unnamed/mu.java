package unnamed;

/** ExoPlayer's Timeline (stand-in): only a type here. */
public abstract class mu {}

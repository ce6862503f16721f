package unnamed;

/** ExoPlayer's DefaultLoadErrorHandlingPolicy (stand-in): a type only. */
public final class dc0 {}

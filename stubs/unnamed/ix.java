package unnamed;

/** ExoPlayer's DefaultExtractorsFactory (stand-in): only a type here, as nothing is extracted. */
public final class ix {}

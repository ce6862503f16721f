package unnamed;

import java.io.IOException;

/** ExoPlayer's BehindLiveWindowException (stand-in). */
public final class m40 extends IOException {}

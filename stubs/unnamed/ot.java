package unnamed;

import android.content.Context;

/** ExoPlayer's DefaultRenderersFactory (stand-in): keeps the extension mode; makes no renderer. */
public final class ot {
    public final int extensionRendererMode;

    /**
     * The context is dropped, whereas ExoPlayer keeps it to build renderers.
     */
    public ot(Context context, int mode) { extensionRendererMode = mode; }
}

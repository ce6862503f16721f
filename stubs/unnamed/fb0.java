package unnamed;

import android.content.Context;
import android.opengl.GLSurfaceView;

/** ExoPlayer's spherical GLSurfaceView (stand-in): a type only, as PlayerView renders nothing. */
public class fb0 extends GLSurfaceView {
    /**
     * Sets no renderer, unlike ExoPlayer's, which attaches its own.
     */
    public fb0(Context context) { super(context); }
}

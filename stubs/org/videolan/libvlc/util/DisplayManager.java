package org.videolan.libvlc.util;

import android.app.Activity;

/** Stands in for LibVLC's DisplayManager, which picks the screen to render on. */
public class DisplayManager {
	public DisplayManager(Activity activity, Object cloneMode, boolean benchmark, boolean cast, boolean castAudioOnly) {}
}

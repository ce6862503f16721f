package org.videolan.libvlc.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stands in for LibVLC's VLCVideoLayout: the frame the video is drawn in. */
public class VLCVideoLayout extends FrameLayout {
	/**
	 * Adds no child views here, unlike LibVLC's, which inflates its video surface layout.
	 */
	public VLCVideoLayout(Context context, AttributeSet attrs) { super(context, attrs); }
}

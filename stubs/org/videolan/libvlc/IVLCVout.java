package org.videolan.libvlc;

/** Stands in for LibVLC's video output: it only tells whether the player has views and lets go of them. */
public interface IVLCVout {
	void detachViews();
	boolean areViewsAttached();
}

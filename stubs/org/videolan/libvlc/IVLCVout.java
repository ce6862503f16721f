package org.videolan.libvlc;

/** Stands in for LibVLC's video output: it only lets go of the player's views. */
public interface IVLCVout {
	void detachViews();
}

package org.videolan.libvlc;

import android.content.Context;

import java.util.ArrayList;

/** Stands in for LibVLC's engine (native only); the player here needs none of it. */
public class LibVLC {
	public LibVLC(Context context, ArrayList<String> options) {}

	public void release() {}
}

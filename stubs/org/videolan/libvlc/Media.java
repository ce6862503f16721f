package org.videolan.libvlc;

import android.net.Uri;

/** Stands in for LibVLC's Media: an address that is never opened. */
public class Media {
	public Media(LibVLC libVlc, Uri uri) {}
}

package org.videolan.libvlc;

import android.os.Handler;
import android.os.Looper;

import org.videolan.libvlc.util.DisplayManager;
import org.videolan.libvlc.util.VLCVideoLayout;

/** Stands in for LibVLC's MediaPlayer (native only): decodes nothing, so the length is unknown (0). */
public class MediaPlayer {
	public static class Event {
		public static final int Playing = 0x104, Paused = 0x105, Stopped = 0x106, EndReached = 0x109, TimeChanged = 0x10b;
		public final int type;
		private final long time;
		Event(int type, long time) { this.type = type; this.time = time; }
		public long getTimeChanged() { return time; }
	}

	public interface EventListener { void onEvent(Event event); }

	public enum ScaleType { SURFACE_FILL }

	private final Handler handler = new Handler(Looper.getMainLooper());
	private EventListener listener;
	private Media media;
	private int state = Event.Stopped;
	private long time;
	private VLCVideoLayout views;
	private final IVLCVout vout = new IVLCVout() {
		public void detachViews() { views = null; }
		public boolean areViewsAttached() { return views != null; }
	};

	public MediaPlayer(LibVLC libVlc) {}

	private void send(int type) {
		EventListener l = listener;
		Event event = new Event(type, time);
		if (l != null) handler.post(() -> l.onEvent(event));
	}

	private void set(int newState) { if (state != newState) send(state = newState); }
	public void setEventListener(EventListener listener) { this.listener = listener; }
	public void setMedia(Media media) { this.media = media; }
	/**
	 * Playing never moves the time here, unlike LibVLC, where playback raises TimeChanged events.
	 */
	public void play() { if (media != null) set(Event.Playing); }
	public void pause() { if (isPlaying()) set(Event.Paused); }
	public void stop() { set(Event.Stopped); }
	public boolean isPlaying() { return state == Event.Playing; }
	public long getTime() { return time; }
	public void setTime(long time) { this.time = time; send(Event.TimeChanged); }
	public long getLength() { return 0; }
	public IVLCVout getVLCVout() { return vout; }
	public void attachViews(VLCVideoLayout layout, DisplayManager dm, boolean subtitles, boolean texture) { views = layout; }
	/**
	 * The scale is ignored here, while LibVLC applies it to the video output.
	 */
	public void setVideoScale(ScaleType scale) {}
	public void release() { listener = null; media = null; }
}

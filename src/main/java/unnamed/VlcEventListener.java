/*
 * Toggles only the loading view: Playing hides it, and every other event type, time changes
 * included, shows it again.
 */
package unnamed;

import android.view.View;

import com.britetro.smartgotv.activities.VodVlcActivity;

import org.videolan.libvlc.MediaPlayer;

/** Shows the loading view until playback starts. */
public class VlcEventListener implements MediaPlayer.EventListener {
	private final VodVlcActivity activity;

	public VlcEventListener(VodVlcActivity activity) { this.activity = activity; }

	@Override
	public void onEvent(MediaPlayer.Event event) {
		activity.loadingProgress.setVisibility(event.type == MediaPlayer.Event.Playing ? View.GONE : View.VISIBLE);
	}
}

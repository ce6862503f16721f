/*
 * Drives the VLC playback screen from player events. Playing hides the loading view, TimeChanged
 * updates the seek bar and both time labels, and EndReached closes the activity. All other events
 * are ignored.
 */
package unnamed;

import static android.text.format.DateUtils.formatElapsedTime;

import android.view.View;

import com.britetro.smartgotv.activities.VodVlcActivity;

import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.MediaPlayer.Event;

/** The player's listener once playing: loading view, seek bar, times, and the end. */
public class VlcPlaybackListener implements MediaPlayer.EventListener {
	private final VodVlcActivity activity;

	public VlcPlaybackListener(VodVlcActivity activity) { this.activity = activity; }

	@Override
	public void onEvent(Event event) {
		if (event.type == Event.Playing) {
			activity.loadingProgress.setVisibility(View.GONE);
		} else if (event.type == Event.TimeChanged) {
			long time = event.getTimeChanged(), length = activity.mediaPlayer.getLength();
			// For "onDemand" the seek bar's max is left unchanged; other types get the length in
			// milliseconds, so a two-hour film gives 7200000, well within int range.
			if (!activity.movieType.equals("onDemand")) activity.seekPlayerProgress.setMax((int) length);
			activity.seekPlayerProgress.setProgress((int) time);
			// formatElapsedTime takes seconds: 125000 ms becomes 125 s, shown as "02:05".
			activity.txtPosition.setText(formatElapsedTime(time / 1000));
			activity.txtDuration.setText(formatElapsedTime(length / 1000));
		} else if (event.type == Event.EndReached) {
			activity.finish();
		}
	}
}

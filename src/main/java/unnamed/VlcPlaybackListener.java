package unnamed;

import static android.text.format.DateUtils.formatElapsedTime;

import android.view.View;

import com.britetro.smartgotv.activities.VodVlcActivity;

import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.MediaPlayer.Event;

/** The player's listener once playing: loading view, seek bar, times, and the end. */
public class VlcPlaybackListener implements MediaPlayer.EventListener {
	private final VodVlcActivity a;

	public VlcPlaybackListener(VodVlcActivity activity) { a = activity; }

	@Override
	public void onEvent(Event event) {
		if (event.type == Event.Playing) {
			a.loadingProgress.setVisibility(View.GONE);
		} else if (event.type == Event.TimeChanged) {
			long time = event.getTimeChanged(), length = a.mediaPlayer.getLength();
			if (!a.movieType.equals("onDemand")) a.seekPlayerProgress.setMax((int) length);
			a.seekPlayerProgress.setProgress((int) time);
			a.txtPosition.setText(formatElapsedTime(time / 1000));
			a.txtDuration.setText(formatElapsedTime(length / 1000));
		} else if (event.type == Event.EndReached) {
			a.finish();
		}
	}
}

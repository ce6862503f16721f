/*
 * Seek bar listener for the VLC screen; starting and stopping a touch need no handling.
 */
package unnamed;

import android.widget.SeekBar;

import com.britetro.smartgotv.activities.VodVlcActivity;

/** A user's move sets the player's time and shows the controls. */
public class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
	private final VodVlcActivity activity;

	public SeekBarChangeListener(VodVlcActivity activity) { this.activity = activity; }

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Only user drags seek. Progress set by VlcPlaybackListener arrives with fromUser false
		// and does not loop back into setTime. Progress is in milliseconds, the unit setTime
		// takes.
		if (fromUser) {
			activity.mediaPlayer.setTime(progress);
			activity.showControls();
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {}
}

/*
 * Robolectric test that plays a link in VodVlcActivity and checks its controls, d-pad seeking,
 * lifecycle and back handling. MediaPlayer posts its events to the main looper, so the test idles
 * the looper after every action whose effect arrives through an event.
 */
package com.britetro.smartgotv.activities;

import static android.view.KeyEvent.*;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VodVlcActivityTest {
	@Test
	public void playsWithControlsAndSeekBar() {
		Intent intent = new Intent().putExtra("name", "Film")
				.putExtra("image", "p.png").putExtra("link", "v").putExtra("movie", "onDemand");
		var controller = Robolectric.buildActivity(VodVlcActivity.class, intent).setup();
		VodVlcActivity a = controller.get();
		var looper = shadowOf(Looper.getMainLooper());
		// Eight seconds of looper time deliver the Playing event, and by then the loading spinner
		// and the controls are hidden.
		looper.idleFor(Duration.ofSeconds(8));
		assertEquals("Film", a.movieNameTxtView.getText().toString());
		assertTrue(a.mediaPlayer.isPlaying());
		assertEquals(GONE, a.loadingProgress.getVisibility());
		assertEquals(GONE, a.controlLayout.getVisibility());
		// A d-pad center press brings the controls back.
		a.dispatchKeyEvent(new KeyEvent(ACTION_DOWN, KEYCODE_DPAD_CENTER));
		assertEquals(VISIBLE, a.controlLayout.getVisibility());

		a.btnPause.performClick();
		assertFalse(a.mediaPlayer.isPlaying());
		assertTrue(a.btnPlay.isShown() && !a.btnPause.isShown());
		// Delivers the Paused event before play is pressed.
		looper.idle();
		a.btnPlay.performClick();
		assertTrue(a.mediaPlayer.isPlaying());
		assertTrue(a.btnPause.isShown() && !a.btnPlay.isShown());

		// A d-pad step moves the bar a twentieth of its max.
		var bar = a.seekPlayerProgress;
		// MediaPlayer's length is 0, yet the bar still gets a max of 72,000,000, so one right step
		// seeks to 3,600,000 ms, which shows as 1:00:00.
		bar.onKeyDown(KEYCODE_DPAD_RIGHT, new KeyEvent(ACTION_DOWN, KEYCODE_DPAD_RIGHT));
		looper.idle();
		assertEquals(3_600_000, a.mediaPlayer.getTime());
		assertEquals(72_000_000, bar.getMax());
		assertEquals("1:00:00", a.txtPosition.getText().toString());

		// After a full pause, stop, start and resume, playback runs again and the video views are
		// attached again.
		controller.pause().stop().start().resume();
		assertTrue(a.mediaPlayer.isPlaying() && a.vout.areViewsAttached());

		// Back stops playback and finishes the activity.
		a.onBackPressed();
		assertFalse(a.mediaPlayer.isPlaying());
		assertTrue(a.isFinishing());
	}
}

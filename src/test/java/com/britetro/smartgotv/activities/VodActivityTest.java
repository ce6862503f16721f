/*
 * Robolectric tests for VodActivity covering several behaviours. The link's extension picks the
 * media source, the seek buttons move the player by fixed steps and the aspect button cycles the
 * resize mode. The test also checks how errors map to messages, and that the player is freed on
 * stop and built again on start. start builds the intent with the four extras the activity reads.
 * click presses a control, runs posted main-thread work and reads back the value that the control
 * changes.
 */
package com.britetro.smartgotv.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Pair;

import com.britetro.smartgotv.R;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class VodActivityTest {

    private static ActivityController<VodActivity> start(String link, String movie) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodActivity.class)
                .putExtra("name", "Big Film").putExtra("movie", movie).putExtra("link", link)
                .putExtra("image", "android.resource://com.britetro.smartgotv/drawable/no_image");
        return Robolectric.buildActivity(VodActivity.class, intent).setup();
    }

    private static long click(VodActivity vod, int id) {
        vod.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The aspect button is read back from the view's resize mode; the seek buttons are read
        // from vod.player.h().
        return id == R.id.aspect_ratio ? vod.playerView.getResizeMode() : vod.player.h();
    }

    @Test
    public void playsTheLinkAndEachControlDoesItsStep() {
        VodActivity vod = start("http://h/1.m3u8", "movie").get();
        assertEquals("Big Film", vod.movieNameTxtView.getText().toString());
        // An m3u8 link gives an HLS source, and playback is set to start without a press.
        assertTrue(vod.mediaSource instanceof HlsMediaSource && vod.player.playWhenReady);
        assertFalse(vod.selectTracksButton.isEnabled());
        // An mpd link gives a DASH source and an ism link gives a Smooth Streaming source.
        assertTrue(start("http://h/a.mpd", "movie").get().mediaSource instanceof DashMediaSource);
        assertTrue(start("http://h/a.ism", "movie").get().mediaSource instanceof SsMediaSource);

        // Seeks move 10 s for a movie and 120 s for onDemand, as the asserted positions show; a
        // rewind from 0 stays at 0.
        assertEquals(0, click(vod, R.id.exo_rew));
        assertEquals(10_000, click(vod, R.id.exo_ffwd));
        assertEquals(10_000, click(vod, R.id.exo_rew));
        assertEquals(20_000, click(vod, R.id.exo_ffwd));
        assertEquals(10_000, click(vod, R.id.exo_rew));
        VodActivity onDemand = start("http://h/live", "onDemand").get();
        assertEquals(120_000, click(onDemand, R.id.exo_ffwd));
        assertEquals(120_000, click(onDemand, R.id.exo_rew));
        assertEquals(240_000, click(onDemand, R.id.exo_ffwd));
        assertEquals(120_000, click(onDemand, R.id.exo_rew));

        // The activity starts in resize mode 3, and the button moves it to 4 and then wraps it to
        // 0.
        assertEquals(3, vod.playerView.getResizeMode());
        assertEquals(4, click(vod, R.id.aspect_ratio));
        assertEquals(0, click(vod, R.id.aspect_ratio));
    }

    @Test
    public void errorsGetTheirMessagesAndStopReleasesThePlayerThatStartBuildsAgain() {
        ActivityController<VodActivity> controller = start("http://h/a.mp4", "movie");
        VodActivity vod = controller.get();
        // A plain mp4 link matches none of the stream types and gets an x40.
        assertTrue(vod.mediaSource instanceof x40);
        String mime = "avc", generic = vod.getString(R.string.error_generic);
        // Each case pairs an error with the message the provider must return. Only type 1 errors
        // whose cause is a g10.a get decoder messages, chosen by that g10.a's fields: an i10.c
        // cause, the secure flag and the codec. Every other case gives the generic message.
        Object[][] cases = {
            {new pt(1, new IllegalStateException()), generic},
            {new pt(0, new IOException(new g10.a(null, mime, true, null))), generic},
            {new pt(1, new g10.a(new i10.c(), mime, true, null)), 
                vod.getString(R.string.error_querying_decoders)},
            {new pt(1, new g10.a(null, mime, true, null)),
                vod.getString(R.string.error_no_secure_decoder, mime)},
            {new pt(1, new g10.a(null, mime, false, null)),
                vod.getString(R.string.error_no_decoder, mime)},
            {new pt(1, new g10.a(null, mime, true, new g10.Codec("c2"))),
                vod.getString(R.string.error_instantiating_decoder, "c2")},
        };
        for (Object[] c : cases) {
            // The provider returns a pair with 0 first and the message second.
            assertEquals(Pair.create(0, c[1]), vod.playerView.errorMessageProvider.a((pt) c[0]));
        }
        // isSourceError is true for type 0 when the IOException's cause is an m40. It is false for
        // a plain IOException and for type 1.
        assertTrue(VodActivity.isSourceError(new pt(0, new IOException(new m40()))));
        assertFalse(VodActivity.isSourceError(new pt(0, new IOException())));
        assertFalse(VodActivity.isSourceError(new pt(1, new m40())));

        lu player = vod.player;
        // Pausing keeps the player.
        controller.pause();
        assertFalse(player.released);
        controller.stop();
        // Stop releases the player and clears both fields.
        assertTrue(player.released && vod.player == null && vod.mediaSource == null);
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Start and resume build a new player once the main looper has run.
        assertTrue(controller.get().player != null && !controller.get().player.released);
    }
}

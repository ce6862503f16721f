/*
 * Robolectric tests for the home screen buttons and for StreamsActivity. StreamsActivity picks a
 * list fragment from the id extra, loads that fragment's items from a mock panel and starts a
 * player or a details screen when a row is clicked. list does the shared steps for each kind and
 * returns the intent from the click. The server it starts is kept in the field so that stop can
 * shut it after the test. Which player opens depends on the movie_player and onDemand_player
 * prefs.
 */
package com.britetro.smartgotv.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.britetro.smartgotv.Panel;
import com.britetro.smartgotv.R;
import com.britetro.smartgotv.fragment.MoviesFragment;
import com.britetro.smartgotv.fragment.OnDemandFragment;
import com.britetro.smartgotv.fragment.SeriesFragment;
import com.britetro.smartgotv.fragment.StreamListFragment;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StreamsActivityTest {
    /**
     * This stays null when a test starts no server, hence the check in stop.
     */
    private MockWebServer server;

    @After
    public void stop() throws Exception {
        if (server != null) server.shutdown();
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        // buttons and ids are parallel arrays: each button must send the id at the same index.
        int[] buttons = {R.id.btn_on_demand, R.id.btn_movies, R.id.btn_series};
        String[] ids = {"onDemand", "movie", "series"};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(StreamsActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(ids[i], next.getStringExtra("id"));
        }
        home.findViewById(R.id.btn_settings).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** Starts StreamsActivity with the id, checks the panel request and the names shown, and clicks the first row. */
    private Intent list(String id, String action, Class<?> fragmentClass, String body) throws Exception {
        server = Panel.start(body);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StreamsActivity.class).putExtra("id", id);
        StreamsActivity activity = Robolectric.buildActivity(StreamsActivity.class, intent).setup().get();
        StreamListFragment fragment = (StreamListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(fragmentClass.isInstance(fragment));
        // The id picks the panel action: movie gives get_vod_streams, null gives get_live_streams
        // and series gives get_series.
        assertEquals("username=ann&password=pw&action=" + action, Panel.query(server));
        // The list loads off the test thread, so this waits until items is filled before reading
        // the adapter.
        Panel.waitFor(() -> !fragment.items.isEmpty());
        assertEquals("Alpha", fragment.adapter.getItem(0));
        ((ListView) fragment.getView()).performItemClick(null, 0, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void moviesPlayInThePlayerThatThePrefPicks() throws Exception {
        String body = "[{\"name\":\"Alpha\",\"stream_id\":5,\"stream_icon\":\"/a.png\",\"container_extension\":\"mkv\"}]";
        Intent exo = list("movie", "get_vod_streams", MoviesFragment.class, body);
        assertEquals(VodActivity.class.getName(), exo.getComponent().getClassName());
        assertEquals("Alpha", exo.getStringExtra("name"));
        assertEquals("/a.png", exo.getStringExtra("image"));
        assertEquals("movie", exo.getStringExtra("movie"));
        // The link is the base, then movie/user/password/stream_id.extension: stream 5 with mkv
        // gives movie/ann/pw/5.mkv.
        assertEquals(server.url("/") + "movie/ann/pw/5.mkv", exo.getStringExtra("link"));
        // The server is shut now, because list starts a new one and the field keeps only the
        // latest for stop.
        server.shutdown();

        // Setting movie_player to 0 makes the same click open VodVlcActivity instead.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", 0).edit().putInt("movie_player", 0).commit();
        assertEquals(VodVlcActivity.class.getName(), list("movie", "get_vod_streams", MoviesFragment.class, body).getComponent().getClassName());
    }

    @Test
    public void onDemandStreamsPlayLiveInThePlayerThatThePrefPicks() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", 0).edit().putInt("onDemand_player", 0).commit();
        // A null id picks the on-demand fragment, which lists live streams.
        Intent vlc = list(null, "get_live_streams", OnDemandFragment.class, "[{\"name\":\"Alpha\",\"stream_id\":9}]");
        assertEquals(VodVlcActivity.class.getName(), vlc.getComponent().getClassName());
        assertEquals("onDemand", vlc.getStringExtra("movie"));
        // Live links use the live path and a .ts extension, which the body does not give.
        assertEquals(server.url("/") + "live/ann/pw/9.ts", vlc.getStringExtra("link"));
    }

    @Test
    public void seriesOpenTheirDetails() throws Exception {
        Intent details = list("series", "get_series", SeriesFragment.class, "[{\"name\":\"Alpha\",\"series_id\":301}]");
        assertEquals(SeriesDetailsActivity.class.getName(), details.getComponent().getClassName());
        // series_id 301 is passed on as the string "301".
        assertEquals("301", details.getStringExtra("id"));
    }
}

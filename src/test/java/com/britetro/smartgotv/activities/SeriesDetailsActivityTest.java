/*
 * Robolectric tests that start SeriesDetailsActivity against a mock panel server and check three
 * things: the series info it shows, the episode list for each season, and which player activity an
 * episode click starts with which extras. Each test goes through open, which starts the server
 * through Panel, checks the request the activity sends and waits until seasons is set. Because of
 * that, stop must shut the server after every test. The player that opens depends on the
 * series_player value in the user_info prefs.
 */
package com.britetro.smartgotv.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.britetro.smartgotv.Panel;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SeriesDetailsActivityTest {
    /**
     * Season 1 holds two episodes that share the title Pilot and season 2 holds one. The test
     * expects the row at position 1 to read "Pilot 2", so rows are not shown by raw title.
     */
    private static final String EPISODES = "\"episodes\":{\"1\":[{\"id\":\"11\",\"title\":\"Pilot\",\"container_extension\":\"mkv\"},"
            + "{\"id\":\"12\",\"title\":\"Pilot\",\"container_extension\":\"mkv\"}],"
            + "\"2\":[{\"id\":\"21\",\"title\":\"Storm\",\"container_extension\":\"mp4\"}]}";
    /**
     * open sets this field and stop shuts it. The second test shuts the first server itself,
     * because it calls open twice and the field keeps only the latest server.
     */
    private MockWebServer server;

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private SeriesDetailsActivity open(String body) throws Exception {
        server = Panel.start(body);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesDetailsActivity.class).putExtra("id", "7");
        SeriesDetailsActivity activity = Robolectric.buildActivity(SeriesDetailsActivity.class, intent).setup().get();
        // The id extra "7" must come back as series_id in the form body the activity sends.
        assertEquals("username=ann&password=pw&action=get_series_info&series_id=7", Panel.query(server));
        // The response is handled off the test thread, so this wait keeps the asserts from running
        // before the seasons are parsed.
        Panel.waitFor(() -> activity.seasons != null);
        return activity;
    }

    private Intent clickEpisode(SeriesDetailsActivity activity, int position) {
        // The view passed is null, so the item click listener must work from the position alone.
        activity.episodesListView.performItemClick(null, position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheSeriesAndOpensTheChosenPlayerForAnEpisode() throws Exception {
        SeriesDetailsActivity activity = open("{\"info\":{\"name\":\"Lost\",\"plot\":\"Island\",\"releaseDate\":\"2004-09-22\","
                + "\"rating_5based\":\"4.5\",\"cover\":\"/cover.jpg\"}," + EPISODES + "}");
        assertEquals("Lost", activity.mMovieName.getText().toString());
        assertEquals("Island", activity.mMoviePlot.getText().toString());
        assertEquals("2004", activity.mMovieYear.getText().toString());
        assertEquals(4.5f, activity.mMovieRating.getRating(), 0.01f);
        assertEquals(2, activity.episodesListView.getAdapter().getCount());
        assertEquals("Pilot 2", ((TextView) activity.episodeAdapter.getView(1, null, activity.episodesListView)).getText().toString());

        Intent exo = clickEpisode(activity, 1);
        assertEquals(VodActivity.class.getName(), exo.getComponent().getClassName());
        // Three spaces join the series name and the row's number, which is 2 for the row at
        // position 1.
        assertEquals("Lost   2", exo.getStringExtra("name"));
        assertEquals("series", exo.getStringExtra("movie"));
        assertEquals("/cover.jpg", exo.getStringExtra("image"));
        // The link is the panel base, then series/user/password/episode id.extension: episode 12
        // with mkv gives series/ann/pw/12.mkv.
        assertEquals(server.url("/") + "series/ann/pw/12.mkv", exo.getStringExtra("link"));

        // Choosing season 2 swaps the adapter for its single episode.
        activity.seasonsListView.performItemClick(null, 1, 1);
        assertEquals(1, activity.episodesListView.getAdapter().getCount());
        // series_player is set after the list is shown and still changes the next click, so the
        // value is read when an episode is clicked.
        activity.getSharedPreferences("user_info", 0).edit().putInt("series_player", 0).commit();
        Intent vlc = clickEpisode(activity, 0);
        assertEquals(VodVlcActivity.class.getName(), vlc.getComponent().getClassName());
        assertEquals(server.url("/") + "series/ann/pw/21.mp4", vlc.getStringExtra("link"));
    }

    @Test
    public void episodesShowWithoutInfoButNotWhenAnEpisodeLacksAField() throws Exception {
        // Without an info block the name stays empty, but the episodes are still listed.
        SeriesDetailsActivity noInfo = open("{" + EPISODES + "}");
        assertEquals("", noInfo.mMovieName.getText().toString());
        assertEquals(2, noInfo.episodesListView.getAdapter().getCount());
        server.shutdown();

        // One episode without container_extension leaves the adapter unset, so the whole list is
        // dropped, not just that row.
        SeriesDetailsActivity broken = open("{\"episodes\":{\"1\":[{\"id\":\"11\",\"title\":\"Pilot\"}]}}");
        assertNull(broken.episodesListView.getAdapter());
    }
}

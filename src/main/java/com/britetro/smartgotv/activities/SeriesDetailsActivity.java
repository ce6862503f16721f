/*
 * Shows one series' details and its seasons and episodes, fetched by a Volley GET to
 * player_api.php with action get_series_info and the "id" extra from the launching intent.
 * onSeriesInfo fills the header views from the response's "info" object. It then builds one Season
 * per key of the "episodes" object and hands off to initSeasons, which selects the first season.
 * currentEpisodes is the one list the EpisodeAdapter displays: choosing a season clears and
 * refills it, then showEpisodes refreshes the adapter. Tapping an episode opens a player activity,
 * chosen by the "series_player" preference, with the stream URL built from the episode's file
 * name.
 */
package com.britetro.smartgotv.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.britetro.smartgotv.R;
import com.britetro.smartgotv.adapter.EpisodeAdapter;
import com.britetro.smartgotv.adapter.SeasonAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.idik.lib.cipher.so.CipherClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.Episode;
import unnamed.ErrorListener;
import unnamed.RequestHelper;
import unnamed.Season;

public class SeriesDetailsActivity extends BaseActivity {

    @BindView(R.id.md_movie_name)
    public TextView mMovieName;
    @BindView(R.id.iv_poster)
    public ImageView mMovieImage;
    @BindView(R.id.md_movie_rating)
    public RatingBar mMovieRating;
    @BindView(R.id.background_image)
    public ImageView mMovieBackground;
    @BindView(R.id.md_movie_year)
    public TextView mMovieYear;
    @BindView(R.id.md_movie_genre)
    public TextView mMovieGenre;
    @BindView(R.id.md_movie_director)
    public TextView mMovieDirector;
    @BindView(R.id.md_movie_cast)
    public TextView mMovieCast;
    @BindView(R.id.md_movie_plot)
    public TextView mMoviePlot;
    @BindView(R.id.episodes_list)
    public ListView episodesListView;
    @BindView(R.id.seasons_list)
    public ListView seasonsListView;

    public EpisodeAdapter episodeAdapter;
    public SeasonAdapter seasonAdapter;
    public String coverUrl;
    /**
     * Season whose episodes currently fill currentEpisodes; set to the first season after each
     * load and replaced on every season click.
     */
    public Season selectedSeason;
    /**
     * Scratch list that onSeriesInfo replaces for each season key, so each Season keeps its own
     * list and this field ends up holding the last season's episodes.
     */
    public List<Episode> episodes;
    /**
     * The same instance is passed to EpisodeAdapter on the first showEpisodes call, so later
     * clear/addAll refills become visible after notifyDataSetChanged; assigning a new list here
     * would leave the adapter showing the old one.
     */
    public List<Episode> currentEpisodes = new ArrayList<>();

    /**
     * Null until onSeriesInfo runs; it prefixes the "name" extra sent to the player.
     */
    public String seriesName;
    public ArrayList<Season> seasons;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_details);

        AppUtils.initPrefs(this);
        ButterKnife.bind(this);

        Bundle data = getIntent().getExtras();
        // Without an "id" extra no request is sent, and the screen keeps its empty layout.
        if (data != null && data.containsKey("id")) {
            String seriesId = data.getString("id");
            Map<String, String> infoParams = AppUtils.newParams();
            infoParams.put("action", "get_series_info");
            infoParams.put("series_id", seriesId);

            // URL-encoded query string: key=value pairs joined by '&'
            StringBuilder query = new StringBuilder();
            // Builds key=value pairs in map iteration order, e.g. action=get_series_info and
            // series_id=42 give "action=get_series_info&series_id=42", plus any entries
            // AppUtils.newParams already supplied.
            for (Map.Entry<String, String> entry : infoParams.entrySet()) {
                if (query.length() > 0) {
                    query.append("&");
                }
                String key;
                String value;
                try {
                    key = URLEncoder.encode(entry.getKey(), "UTF-8");
                    value = URLEncoder.encode(entry.getValue(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // Every Java runtime supports UTF-8, so in practice this path is not taken.
                    throw new UnsupportedOperationException(e);
                }
                query.append(String.format("%s=%s", key, value));
            }

            // "player_api.php" is appended directly to the value returned by CipherClient.value(),
            // and no '/' is inserted between them.
            String url = CipherClient.value() + "player_api.php" + "?" + query.toString();
            Request<JSONObject> request = new JsonObjectRequest(Request.Method.GET, url, null,
                    this::onSeriesInfo, new ErrorListener(this));

            // 30000 ms timeout with one retry; a backoff multiplier of 1.0 keeps the retry at the
            // same 30 s timeout.
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));

            RequestHelper helper;
            // Creates the shared RequestHelper lazily under the class lock so that concurrent
            // callers end up with a single instance.
            synchronized (RequestHelper.class) {
                if (RequestHelper.instance == null) {
                    RequestHelper.instance = new RequestHelper(this);
                }
                helper = RequestHelper.instance;
            }
            if (helper.requestQueue == null) {
                // The queue is built once from RequestHelper.context's application context and
                // then reused by later requests.
                helper.requestQueue = AppUtils.newRequestQueue(RequestHelper.context.getApplicationContext());
            }
            helper.requestQueue.add(request);
        }
    }

    /**
     * Needs a non-empty seasons list: seasons.get(0) throws on an empty one, and onSeriesInfo's
     * catch then absorbs the exception.
     */
    public void initSeasons() {
        if (seasonAdapter != null) {
            seasonAdapter.notifyDataSetChanged();
        } else {
            seasonAdapter = new SeasonAdapter(this, seasons);
            seasonsListView.setAdapter(seasonAdapter);
        }

        // Each load resets the selection to the first season, whatever the user picked before.
        selectedSeason = seasons.get(0);
        currentEpisodes.clear();
        currentEpisodes.addAll(selectedSeason.episodes);
        showEpisodes(currentEpisodes);

    }

    @OnItemClick(R.id.seasons_list)
    public void onSeasonItemClick(int position) {
        // The catch swallows a position outside seasons, so a bad click leaves the current
        // episodes unchanged.
        try {
            selectedSeason = seasons.get(position);
            currentEpisodes.clear();
            currentEpisodes.addAll(selectedSeason.episodes);
            showEpisodes(currentEpisodes);
        } catch (Exception ignore) {
        }
    }

    @OnItemClick(R.id.episodes_list)
    public void onEpisodeItemClick(int position) {
        // The preference defaults to 1: a value of 0 opens VodVlcActivity, and any other value
        // opens VodActivity.
        int playerType = AppUtils.sharedPrefs.getInt("series_player", 1);

        // Reads from the adapter's list, which is currentEpisodes, so position matches the row
        // shown.
        Episode item = episodeAdapter.episodes.get(position);
        String url = AppUtils.buildStreamUrl("series", item.fileName);
        try {
            Intent intent;
            if (playerType == 0) {
                intent = new Intent(this, VodVlcActivity.class);
                // Title is the series name, three spaces and the episode number, e.g. "Foo" and
                // "3" give "Foo   3".
                intent.putExtra("name", seriesName + "   " + item.number);
                intent.putExtra("movie", "series");
                intent.putExtra("image", coverUrl);
            } else {
                intent = new Intent(this, VodActivity.class);
                intent.putExtra("name", seriesName + "   " + item.number);
                intent.putExtra("movie", "series");
                intent.putExtra("image", coverUrl);
            }
            // Both branches share the same "link" extra, which holds the stream URL built from the
            // episode's fileName.
            intent.putExtra("link", url);
            startActivity(intent);
        } catch (Exception ignore) {
        }
    }

    /**
     * Header and season parsing run in separate try blocks, so a malformed "info" object still
     * lets the episode list load.
     */
    public void onSeriesInfo(JSONObject jsonObject) {
        if (jsonObject == null) return;
        try {

            // getJSONObject throws when "info" is absent, which skips every header field below.
            JSONObject info = jsonObject.getJSONObject("info");

            seriesName = info.optString("name", "");
            mMovieName.setText(seriesName);
            mMovieCast.setText(info.optString("cast", ""));
            mMovieDirector.setText(info.optString("director", ""));
            mMovieGenre.setText(info.optString("genre", ""));
            mMoviePlot.setText(info.optString("plot", ""));

            String releaseDate = info.optString("releaseDate", "");
            // Takes the year prefix, e.g. "2019-05-01" gives "2019"; shorter strings leave the
            // year view unchanged.
            if (releaseDate.length() >= 4)
                mMovieYear.setText(releaseDate.substring(0, 4));

            try {
                // A missing rating yields "", and parseFloat throws on it, so the bar falls back
                // to 0; "4.5" shows 4.5 stars.
                float rating = Float.parseFloat(info.optString("rating_5based", ""));
                mMovieRating.setRating(rating);
            } catch (Exception e) {
                mMovieRating.setRating(0);
            }

            // Kept in a field because onEpisodeItemClick later sends it as the player's "image"
            // extra.
            coverUrl = info.optString("cover", "");
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop();

            Glide.with(this)
                    .load(coverUrl)
                    .apply(requestOptions)
                    .into(mMovieImage);

            // Only the first backdrop URL is used, and an absent or empty array leaves the
            // background untouched.
            JSONArray poster = info.optJSONArray("backdrop_path");
            if (poster != null && poster.length() > 0) {
                String url = poster.getString(0);
                Glide.with(this)
                        .load(url)
                        .apply(requestOptions)
                        .into(mMovieBackground);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Any exception here abandons the rest of the parse without calling initSeasons, so the
        // season list shown on screen is not refreshed.
        try {
            seasons = new ArrayList<>();
            JSONObject eps = jsonObject.getJSONObject("episodes");
            Iterator<String> keys = eps.keys();
            // Produces one Season per key of "episodes", in the order JSONObject iteration gives;
            // a key "2" becomes "Season 2".
            while (keys.hasNext()) {
                String key = keys.next();

                episodes = new ArrayList<>();
                JSONArray jArr = eps.getJSONArray(key);
                Season se = new Season();
                se.id = key;
                se.name = "Season " + key;
                // Episode numbers come from array position, not the JSON: the third entry gets
                // number "3" and title "<title> 3".
                for (int j = 0; j < jArr.length(); j++) {
                    JSONObject obj = jArr.optJSONObject(j);
                    Episode episode = new Episode();
                    episode.number = Integer.toString(j + 1);
                    episode.title = obj.getString("title") + " " + Integer.toString(j + 1);
                    // For example, id "123" and container_extension "mkv" give "123.mkv", which
                    // becomes the stream file name.
                    episode.fileName = obj.getString("id") + "." + obj.getString("container_extension");
                    episodes.add(episode);
                }
                se.episodes = episodes;
                seasons.add(se);
            }
            initSeasons();
        } catch (Exception ignore) {
        }

    }

    /**
     * The list argument is used only when the adapter is first created; later calls just notify,
     * so callers must keep passing the currentEpisodes instance.
     */
    public void showEpisodes(List<Episode> episodes) {
        if (episodeAdapter == null) {
            episodeAdapter = new EpisodeAdapter(getApplicationContext(), episodes);
            episodesListView.setAdapter(episodeAdapter);
        } else
            episodeAdapter.notifyDataSetChanged();

        // Clearing and then requesting focus, including focus in touch mode, puts the episode list
        // in focus with row 0 selected after every season change.
        episodesListView.clearFocus();
        episodesListView.requestFocus();
        episodesListView.requestFocusFromTouch();
        episodesListView.setSelection(0);
    }
}

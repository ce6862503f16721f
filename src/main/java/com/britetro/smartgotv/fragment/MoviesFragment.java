/*
 * Lists the panel's "get_vod_streams" items; a click plays the file named by stream id and
 * container extension.
 */
package com.britetro.smartgotv.fragment;

import android.content.Intent;

import org.json.JSONObject;

import unnamed.AppUtils;

/** The panel's movies; a click plays one in the player that movie_player picks. */
public class MoviesFragment extends StreamListFragment {
    public MoviesFragment() {
        super("get_vod_streams");
    }

    @Override
    public Intent open(JSONObject item) {
        // For example, stream_id 101 with container_extension mkv gives 101.mkv. Missing keys read
        // as empty strings, so the file name becomes just ".".
        String fileName = item.optString("stream_id") + "." + item.optString("container_extension");
        return player("movie_player", "movie", item, AppUtils.buildStreamUrl("movie", fileName));
    }
}

/*
 * Lists the panel's "get_series" items. A click opens SeriesDetailsActivity rather than a player,
 * with the item's series_id as the "id" extra, which is empty if the key is missing.
 */
package com.britetro.smartgotv.fragment;

import android.content.Intent;

import com.britetro.smartgotv.activities.SeriesDetailsActivity;

import org.json.JSONObject;

/** The panel's series; a click opens the series' details. */
public class SeriesFragment extends StreamListFragment {
    public SeriesFragment() {
        super("get_series");
    }

    @Override
    public Intent open(JSONObject item) {
        return new Intent(getContext(), SeriesDetailsActivity.class).putExtra("id", item.optString("series_id"));
    }
}

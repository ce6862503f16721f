/*
 * Lists the panel's "get_live_streams" items. A click plays the item's ".ts" file under the "live"
 * path: stream_id 7 gives 7.ts.
 */
package com.britetro.smartgotv.fragment;

import android.content.Intent;

import org.json.JSONObject;

import unnamed.AppUtils;

/** The panel's live streams; a click plays one in the player that onDemand_player picks. */
public class OnDemandFragment extends StreamListFragment {
    public OnDemandFragment() {
        super("get_live_streams");
    }

    @Override
    public Intent open(JSONObject item) {
        return player("onDemand_player", "onDemand", item, AppUtils.buildStreamUrl("live", item.optString("stream_id") + ".ts"));
    }
}

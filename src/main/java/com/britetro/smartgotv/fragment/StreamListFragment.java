/*
 * Base of the three stream lists. When its view is created, it sends a GET to player_api.php at
 * the address from CipherClient.value(), through a shared Volley queue. The query carries the
 * stored username and password plus the subclass's action. The returned JSON array fills two
 * parallel lists: items holds the whole objects and adapter holds their names, so a click at
 * position p opens open(items.get(p)). Subclasses pass the action to the constructor and choose
 * the target screen in open, often through player.
 */
package com.britetro.smartgotv.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.britetro.smartgotv.activities.VodActivity;
import com.britetro.smartgotv.activities.VodVlcActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.idik.lib.cipher.so.CipherClient;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.ErrorListener;
import unnamed.RequestHelper;

/** Lists the names of the panel's items for one action; a click opens the item's next screen. */
public abstract class StreamListFragment extends Fragment {
    /**
     * Sent as the "action" query parameter, for example "get_vod_streams".
     */
    public final String action;
    /**
     * Kept index for index with the adapter's names; the click handler depends on that match.
     */
    public final List<JSONObject> items = new ArrayList<>();
    public ArrayAdapter<String> adapter;

    protected StreamListFragment(String action) {
        this.action = action;
    }

    /** The screen that a click on the item opens. */
    public abstract Intent open(JSONObject item);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getContext();
        // Must run before newParams and player read the static prefs. Each view creation rebuilds
        // the shared preferences handle and editor.
        AppUtils.initPrefs(context);
        ListView list = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(open(items.get(position))));

        // Parameters keep newParams' order with action last, for example
        // player_api.php?username=ann&password=pw&action=get_series; appendQueryParameter encodes
        // each value.
        Uri.Builder url = Uri.parse(CipherClient.value() + "player_api.php").buildUpon();
        Map<String, String> params = AppUtils.newParams();
        params.put("action", action);
        for (Map.Entry<String, String> param : params.entrySet()) {
            url.appendQueryParameter(param.getKey(), param.getValue());
        }
        // On success Volley passes the parsed array to showItems on the main thread; on failure
        // ErrorListener shows a Toast.
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, url.toString(), null, this::showItems, new ErrorListener(context));
        // The class lock keeps two lists created at once from building two helpers.
        synchronized (RequestHelper.class) {
            if (RequestHelper.instance == null) RequestHelper.instance = new RequestHelper(context);
        }
        RequestHelper helper = RequestHelper.instance;
        // The queue is built once, from the application context of the helper's context, and every
        // later list reuses it.
        if (helper.requestQueue == null) helper.requestQueue = AppUtils.newRequestQueue(RequestHelper.context.getApplicationContext());
        helper.requestQueue.add(request);
        return list;
    }

    /**
     * Adds each object and its name at the same index. Nothing is cleared first, so a second call
     * would append a second copy; an item without a name shows an empty row.
     */
    public void showItems(JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            items.add(item);
            adapter.add(item.optString("name"));
        }
    }

    /** The player that the pref picks (0 VLC, else ExoPlayer) for a stream of the given type. */
    public Intent player(String pref, String movie, JSONObject item, String link) {
        // Because the default is 1, only an explicit 0 stored by PlayerFragment chooses
        // VodVlcActivity.
        boolean vlc = AppUtils.sharedPrefs.getInt(pref, 1) == 0;
        // All four extras are strings; a missing stream_icon gives an empty string.
        return new Intent(getContext(), vlc ? VodVlcActivity.class : VodActivity.class)
                .putExtra("name", item.optString("name"))
                .putExtra("image", item.optString("stream_icon"))
                .putExtra("movie", movie)
                .putExtra("link", link);
    }
}

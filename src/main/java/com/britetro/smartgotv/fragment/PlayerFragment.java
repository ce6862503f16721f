/*
 * Builds a settings page in code, with a title and one radio pair per stream type. Each pair shows
 * its pref from AppUtils.sharedPrefs when the view is made and writes every change back.
 * StreamListFragment.player reads the same keys to choose the activity. AppUtils.initPrefs must
 * have run first, because sharedPrefs is static and is not set here.
 */
package com.britetro.smartgotv.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.britetro.smartgotv.R;

import unnamed.AppUtils;

/** For each stream type picks ExoPlayer (1, the default) or VLC (0), stored as an int pref. */
public class PlayerFragment extends Fragment {
    /**
     * The order must match R.array.stream_types, because the loop labels group i with entry i; a
     * shorter array throws.
     */
    public static final String[] PLAYER_PREFS = {"movie_player", "series_player", "onDemand_player"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        String[] streamTypes = getResources().getStringArray(R.array.stream_types);
        for (int i = 0; i < PLAYER_PREFS.length; i++) {
            String pref = PLAYER_PREFS[i];
            TextView title = new TextView(getContext());
            title.setText(streamTypes[i]);
            RadioGroup group = new RadioGroup(getContext());
            RadioButton exo = new RadioButton(getContext());
            RadioButton vlc = new RadioButton(getContext());
            exo.setText(R.string.exo_player);
            vlc.setText(R.string.vlc_player);
            // Generated ids are needed so the RadioGroup can check one button and report which one
            // changed; they stay fixed for this view's lifetime.
            exo.setId(View.generateViewId());
            vlc.setId(View.generateViewId());
            group.addView(exo);
            group.addView(vlc);
            // Only a stored 0 selects VLC; a missing key (default 1) or any other number selects
            // ExoPlayer, as in player(). check runs before the listener is attached, so restoring
            // the saved choice does not write it back.
            group.check(AppUtils.sharedPrefs.getInt(pref, 1) == 0 ? vlc.getId() : exo.getId());
            // pref and vlc are captured per iteration, so each listener writes only its own key;
            // commit writes synchronously.
            group.setOnCheckedChangeListener((radioGroup, checkedId) ->
                    AppUtils.editor.putInt(pref, checkedId == vlc.getId() ? 0 : 1).commit());
            layout.addView(title);
            layout.addView(group);
        }
        return layout;
    }
}

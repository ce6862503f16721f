/*
 * Shows one switch bound to the runOnStartUp pref. Its state is read from AppUtils.sharedPrefs
 * when the view is made and committed on each toggle. BootReceiver reads the same key from the
 * same "user_info" file at boot.
 */
package com.britetro.smartgotv.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import com.britetro.smartgotv.R;

import unnamed.AppUtils;

/** The "run on start-up" switch, stored as the boolean pref runOnStartUp. */
public class UserSettingsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Switch runOnStartUp = new Switch(getContext());
        runOnStartUp.setText(R.string.run_on_start_up);
        // setChecked runs before the listener is attached, so restoring the stored state writes
        // nothing; an unset key shows as off.
        runOnStartUp.setChecked(AppUtils.sharedPrefs.getBoolean("runOnStartUp", false));
        runOnStartUp.setOnCheckedChangeListener((button, checked) ->
                AppUtils.editor.putBoolean("runOnStartUp", checked).commit());
        return runOnStartUp;
    }
}

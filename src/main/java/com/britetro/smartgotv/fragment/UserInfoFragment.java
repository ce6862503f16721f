/*
 * Shows one TextView filled from the R.string.account format with five stored strings. The values
 * are read once, when the view is created, so later changes show only after the view is rebuilt.
 */
package com.britetro.smartgotv.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.britetro.smartgotv.R;

import unnamed.AppUtils;

/** Shows the stored account: username, status, expiry, activation code and device id. */
public class UserInfoFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView account = new TextView(getContext());
        // getPref returns "" for a missing key, so unset values show as blanks. AppUtils.initPrefs
        // must already have run, or sharedPrefs is null here.
        account.setText(getString(R.string.account, AppUtils.getPref("username"), AppUtils.getPref("status"),
                AppUtils.getPref("exp_date"), AppUtils.getPref("Active code"), AppUtils.getPref("mac_address")));
        return account;
    }
}

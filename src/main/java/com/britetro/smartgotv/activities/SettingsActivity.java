/*
 * Settings screen that swaps one fragment at a time into fragment_container, opening with user
 * info and switching according to the navigation item the user picks.
 */
package com.britetro.smartgotv.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.britetro.smartgotv.R;
import com.britetro.smartgotv.fragment.PlayerFragment;
import com.britetro.smartgotv.fragment.UserInfoFragment;
import com.britetro.smartgotv.fragment.UserSettingsFragment;

import unnamed.AppUtils;
import unnamed.BaseActivity;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.settings_navigation)
    public NavigationView settingsNavigation;

    /**
     * Returns true only when a fragment was shown; a null fragment, from an unrecognised menu id,
     * returns false, which the NavigationView listener reports as an unhandled selection.
     */
    public final boolean showFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            // replace removes whichever fragment was there; the transaction is not added to the
            // back stack, so Back leaves the activity rather than returning to the previous page.
            transaction.replace(R.id.fragment_container, fragment, null);
            transaction.commit();
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        AppUtils.initPrefs(this);
        // Binding must come before settingsNavigation is used below.
        ButterKnife.bind(this);

        showFragment(new UserInfoFragment());

        settingsNavigation.setNavigationItemSelectedListener(menuItem -> {
            Fragment fragment = null;
            // Menu ids not listed leave fragment null, so showFragment does nothing and returns
            // false.
            switch (menuItem.getItemId()) {
                case R.id.menu_user_info:
                    fragment = new UserInfoFragment();
                    break;
                case R.id.menu_player:
                    fragment = new PlayerFragment();
                    break;
                case R.id.menu_user_settings:
                    fragment = new UserSettingsFragment();
                    break;
            }
            return showFragment(fragment);
        });
    }
}

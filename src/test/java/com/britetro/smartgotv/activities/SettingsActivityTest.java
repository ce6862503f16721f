/*
 * Robolectric test that drives SettingsActivity's navigation menu and checks which fragment fills
 * fragment_container after each pick. It also checks what each fragment writes to the user_info
 * prefs. shown runs pending fragment transactions first, because a menu pick only commits them and
 * findFragmentById would otherwise still return the old fragment.
 */
package com.britetro.smartgotv.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.britetro.smartgotv.R;
import com.britetro.smartgotv.fragment.PlayerFragment;
import com.britetro.smartgotv.fragment.UserInfoFragment;
import com.britetro.smartgotv.fragment.UserSettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private static Fragment shown(SettingsActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static boolean pick(SettingsActivity activity, int itemId) {
        // performIdentifierAction returns whether a handler took the item, and the test expects
        // true for every pick.
        return activity.settingsNavigation.getMenu().performIdentifierAction(itemId, 0);
    }

    @Test
    public void menuSwapsTheFragmentsAndTheirPicksAreStored() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("user_info", 0);
        // These values must be written before setupActivity so that the first fragment shown can
        // display them.
        prefs.edit().putString("username", "ann").putString("mac_address", "0a:ff").commit();
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);

        Fragment info = shown(activity);
        assertTrue(info instanceof UserInfoFragment);
        String account = ((TextView) info.getView()).getText().toString();
        assertTrue(account, account.contains("ann") && account.contains("0a:ff"));

        assertTrue(pick(activity, R.id.menu_player));
        Fragment player = shown(activity);
        assertTrue(player instanceof PlayerFragment);
        // The second group is series_player; its second button is VLC (0).
        RadioGroup series = (RadioGroup) ((ViewGroup) player.getView()).getChildAt(3);
        // With nothing stored, the first button is checked, which matches series_player's default
        // of 1.
        assertTrue(((RadioButton) series.getChildAt(0)).isChecked());
        ((RadioButton) series.getChildAt(1)).performClick();
        assertEquals(0, prefs.getInt("series_player", 1));
        // movie_player stays unset, so each group writes only its own key.
        assertEquals(1, prefs.getInt("movie_player", 1));

        assertTrue(pick(activity, R.id.menu_user_settings));
        Fragment settings = shown(activity);
        assertTrue(settings instanceof UserSettingsFragment);
        ((Switch) settings.getView()).performClick();
        // The fragment's root view is the switch itself, and one click stores true for
        // runOnStartUp.
        assertTrue(prefs.getBoolean("runOnStartUp", false));

        assertTrue(pick(activity, R.id.menu_user_info));
        assertTrue(shown(activity) instanceof UserInfoFragment);
        // A null fragment is refused with false.
        assertFalse(activity.showFragment(null));
    }
}

/*
 * Starts SplashScreen only when the broadcast is boot-completed and the runOnStartUp pref, set in
 * UserSettingsFragment, is true. It reads the "user_info" file directly instead of through
 * AppUtils, whose static fields are set only by initPrefs.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.britetro.smartgotv.activities.SplashScreen;

/** On boot, starts SplashScreen when the user chose to run on start-up. */
public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())
                && context.getSharedPreferences("user_info", Context.MODE_PRIVATE).getBoolean("runOnStartUp", false)) {
            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a receiver's
            // non-activity context.
            context.startActivity(new Intent(context, SplashScreen.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}

/*
 * On each broadcast it receives, it checks the active network and passes the result to the
 * listener given at construction. isOnline is static, so it can also be called without a receiver.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Tells its listener whether the device is online at each connectivity change. */
public class ConnectivityReceiver extends BroadcastReceiver {
    public interface Listener {
        void onNetworkConnectionChanged(boolean isConnected);
    }

    private final Listener listener;

    public ConnectivityReceiver(Listener listener) {
        this.listener = listener;
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // No active network gives false, and so does a network that exists but is not connected.
        return network != null && network.isConnected();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Reports the state on every broadcast, even when it has not changed.
        listener.onNetworkConnectionChanged(isOnline(context));
    }
}

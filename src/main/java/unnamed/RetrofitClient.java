/*
 * Builds a single Retrofit instance on first use; getClient is synchronized, so concurrent first
 * calls create only one. Each callback is posted to the main looper, which lets ActivationCallback
 * touch views.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import net.idik.lib.cipher.so.CipherClient;

import retrofit2.Retrofit;

/** The one Retrofit on the panel's address; its callbacks run on the main thread. */
public class RetrofitClient {
    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder().baseUrl(CipherClient.value())
                    .callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r)).build();
        }
        return retrofit;
    }
}

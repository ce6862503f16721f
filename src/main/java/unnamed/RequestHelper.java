/*
 * StreamListFragment creates the instance under a class lock and fills requestQueue on first use.
 * Each constructor call overwrites the static context.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

/** Holds the one Volley queue of the app, made on first use. */
public class RequestHelper {
    public static RequestHelper instance;
    public static Context context;
    public RequestQueue requestQueue;

    public RequestHelper(Context context) {
        RequestHelper.context = context;
    }
}

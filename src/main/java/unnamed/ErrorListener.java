/*
 * A Volley error callback that shows a short Toast built from R.string.request_failed and the
 * error's text; StreamListFragment passes one with each list request.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.britetro.smartgotv.R;

/** Tells the user in a Toast that a panel request failed. */
public class ErrorListener implements Response.ErrorListener {
    public final Context context;

    public ErrorListener(Context context) {
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // String.valueOf turns a null error into the text "null" instead of throwing.
        Toast.makeText(context, context.getString(R.string.request_failed, String.valueOf(error)), Toast.LENGTH_SHORT).show();
    }
}

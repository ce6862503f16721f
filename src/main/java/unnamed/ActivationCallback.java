/*
 * Retrofit callback for the login request. It parses the body as JSON and accepts it only when
 * user_info has auth 1 and status "Active". On success it stores the status and expiry, applies
 * the server's time zone and moves from SplashScreen to MainActivity. Any other answer, an
 * unreadable body or a network failure returns the splash to its activation form with a message.
 */
package unnamed;

import android.content.Intent;

import com.britetro.smartgotv.R;
import com.britetro.smartgotv.activities.MainActivity;
import com.britetro.smartgotv.activities.SplashScreen;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Judges the panel's login answer. */
public class ActivationCallback implements Callback<ResponseBody> {
    private final SplashScreen splash;

    public ActivationCallback(SplashScreen splash) {
        this.splash = splash;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        JSONObject answer = null, user = null;
        // try-with-resources closes the body in every case. A null body or non-JSON text throws
        // inside the block and leaves user null, which leads to the rejection branch.
        try (ResponseBody body = response.body()) {
            answer = new JSONObject(body.string());
            user = answer.getJSONObject("user_info");
        } catch (Exception unreadable) {
        }
        // auth is read as an int, so a missing key gives 0 and is rejected; status must equal
        // "Active" exactly, including case.
        if (user == null || user.optInt("auth") != 1 || !"Active".equals(user.optString("status"))) {
            splash.showActivationForm();
            SplashScreen.showMessage(splash, splash.getString(R.string.activate_expired));
            return;
        }
        AppUtils.putPref("status", user.optString("status"));
        String expiry = user.optString("exp_date");
        // Only an all-digit expiry is formatted as "dd MMM yyyy"; any other text, including an
        // empty string, is stored unchanged.
        if (expiry.matches("\\d+")) expiry = SplashScreen.formatTimestamp(expiry, "dd MMM yyyy");
        AppUtils.putPref("exp_date", expiry);
        JSONObject server = answer.optJSONObject("server_info");
        if (server != null) SplashScreen.setTimeZone(server.optString("timezone"));
        // finish right after starting MainActivity takes the splash off the back stack.
        splash.startActivity(new Intent(splash, MainActivity.class));
        splash.finish();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        splash.showActivationForm();
        SplashScreen.showToast(splash, t.getMessage());
    }
}

/*
 * Handles a JSON answer in b and an error in a. When the first "authentification" entry has status
 * "001", it stores that entry's code, shows it in the splash's code box and retries activation.
 * Any other answer, or an error, brings back the activation form.
 */
package unnamed;

import com.britetro.smartgotv.R;
import com.britetro.smartgotv.activities.SplashScreen;

import org.json.JSONArray;
import org.json.JSONObject;

/** Handles the restore server's answer: a restored code is stored and activation runs again. */
public class RestoreCodeListener implements ti {
    private final SplashScreen splash;

    public RestoreCodeListener(SplashScreen splash) {
        this.splash = splash;
    }

    @Override
    public void b(JSONObject response) {
        JSONArray list = response.optJSONArray("authentification");
        // A missing or empty array gives a null first entry, which takes the failure branch.
        JSONObject first = list == null ? null : list.optJSONObject(0);
        // The status is compared as the text "001", so a numeric 1 (read as "1") does not match.
        if (first != null && "001".equals(first.optString("status"))) {
            AppUtils.putPref("Active code", first.optString("code"));
            splash.codeEditBox.setText(first.optString("code"));
            SplashScreen.retryActivation(splash);
        } else {
            SplashScreen.showActivationFormFor(splash);
            // Shows the server's msg when present, otherwise R.string.activate_expired.
            SplashScreen.showMessage(splash, response.optString("msg", splash.getString(R.string.activate_expired)));
        }
    }

    @Override
    public void a(mi error) {
        SplashScreen.showActivationFormFor(splash);
    }
}

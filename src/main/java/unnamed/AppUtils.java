/*
 * Static holder of the "user_info" SharedPreferences and one shared editor. initPrefs must run
 * before any other method here, because the others read those fields, which start null. It also
 * builds the credential parameters and stream addresses the lists use, and creates Volley queues.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.LinkedHashMap;
import java.util.Map;

import net.idik.lib.cipher.so.CipherClient;

/** The app's stored settings ("user_info" preferences). */
public class AppUtils {
    public static SharedPreferences sharedPrefs;
    public static SharedPreferences.Editor editor;

    public static void initPrefs(Context context) {
        sharedPrefs = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // One editor is shared by all callers, and each putPref commits at once.
        editor = sharedPrefs.edit();
    }

    public static String getPref(String key) {
        // A missing key reads as "", and that empty value then flows into newParams and
        // buildStreamUrl.
        return sharedPrefs.getString(key, "");
    }

    public static void putPref(String key, String value) {
        editor.putString(key, value);
        // commit writes synchronously, so the value is saved before the call returns.
        editor.commit();
    }

    /** A new mutable, ordered map holding the panel's credentials. */
    public static Map<String, String> newParams() {
        // LinkedHashMap keeps username before password, and keys added by callers, such as action,
        // come after them.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("username", getPref("username"));
        params.put("password", getPref("password"));
        return params;
    }

    /** The panel's address of a stream, e.g. movie/user/pass/101.mkv. */
    public static String buildStreamUrl(String type, String fileName) {
        // The address from CipherClient.value() is used as given, so it must end with a slash for
        // type to form its own path segment.
        return CipherClient.value() + type + "/" + getPref("username") + "/" + getPref("password") + "/" + fileName;
    }

    public static RequestQueue newRequestQueue(Context context) {
        return Volley.newRequestQueue(context);
    }
}

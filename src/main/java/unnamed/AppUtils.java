package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's stored settings ("user_info" preferences). */
public class AppUtils {
    public static SharedPreferences sharedPrefs;
    public static SharedPreferences.Editor editor;

    public static void initPrefs(Context context) {
        sharedPrefs = context.getSharedPreferences("user_info", 0);
        editor = sharedPrefs.edit();
    }

    public static String getPref(String key) {
        return sharedPrefs.getString(key, "");
    }

    public static void putPref(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }
}

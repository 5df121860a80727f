/*
 * Thin helpers over the default SharedPreferences for reading, writing and removing string values.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsUtils {

    public static String getString(Context context, String key, String ret) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns ret when the key is absent.
        return prefs.getString(key, ret);
    }


    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor edit = getEditor(context);
        edit.putString(key, value);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getString that follows sees the new value.
        edit.apply();
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.edit();
    }

    public static void removeKey(Context context, String key) {
        SharedPreferences.Editor edit = getEditor(context);
        edit.remove(key);
        edit.apply();
    }
}

/*
 * Wraps the app's default SharedPreferences. Reads pick their getter from the type of the default,
 * and float writes are applied asynchronously.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Typed access to the default preferences: get returns the stored value in the type of its
 * default.
 */
public class PreferenceHelper {
    public final SharedPreferences preferences;

    public PreferenceHelper(Context context) {
        // The application context is taken so the helper does not keep a screen alive.
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static PreferenceHelper getInstance(Context context) {
        // Each call builds a new helper; none is cached.
        return new PreferenceHelper(context);
    }

    public Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        }
        // Any default that is not a Float, null included, is read as a String. A non-null default
        // of another type throws ClassCastException.
        return preferences.getString(key, (String) defaultValue);
    }

    public void putFloat(String key, float value) {
        // apply returns before the value reaches disk.
        preferences.edit().putFloat(key, value).apply();
    }
}

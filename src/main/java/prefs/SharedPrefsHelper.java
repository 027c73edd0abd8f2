/*
 * Holds the app's default SharedPreferences and one editor made from them at construction. Changes
 * put through the editor take effect only once committed or applied.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPrefsHelper {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public SharedPrefsHelper(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        editor = preferences.edit();
    }
}

package v4;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The chosen language: its code under "language", and whether the user chose it.
 */
public class LanguagePreferences {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public LanguagePreferences(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        editor = preferences.edit();
    }

    public static LanguagePreferences getInstance(Context context) {
        return new LanguagePreferences(context);
    }

    public String getLanguage() {
        return preferences.getString("language", "en");
    }

    /**
     * True until the user picks a language.
     */
    public boolean usesSystemLanguage() {
        return !preferences.getBoolean("language_selected", false);
    }

    public void setLanguageSelected(boolean selected) {
        editor.putBoolean("language_selected", selected);
        editor.commit();
    }
}

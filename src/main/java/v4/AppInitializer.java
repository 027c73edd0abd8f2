/*
 * Stores a language code in LanguagePreferences and sets it as the locale of a context's
 * resources. Resources loaded from that context afterward follow that language.
 */
package v4;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the stored language to a screen's resources.
 */
public class AppInitializer {
    public static void initialize(Context context) {
        applyLocale(context, LanguagePreferences.getInstance(context).getLanguage());
    }

    /**
     * Stores the code, then applies it.
     */
    public static void setLocale(Context context, String language) {
        LanguagePreferences preferences = LanguagePreferences.getInstance(context);
        preferences.editor.putString("language", language);
        // commit writes synchronously, so the code is saved before the locale is applied.
        preferences.editor.commit();
        applyLocale(context, language);
    }

    private static void applyLocale(Context context, String language) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // The stored text is taken as a language code. updateConfiguration changes the given
        // context's resources only.
        configuration.setLocale(new Locale(language));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}

package settings;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public final class LocaleHelper {
    private LocaleHelper() {
    }

    /**
     * Makes the language code (for example "en") the default locale and the locale of the
     * context's and the application's resources, so screens created from now on use it.
     */
    public static void applyLocale(Context context, String code) {
        // new Locale(code) takes a bare language; a code such as "en-US" is not split into
        // language and region.
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        // Both are updated because an activity's resources and the application's are separate
        // objects. Screens already shown keep their text until they are recreated.
        for (Context target : new Context[]{context, context.getApplicationContext()}) {
            Resources resources = target.getResources();
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }
}

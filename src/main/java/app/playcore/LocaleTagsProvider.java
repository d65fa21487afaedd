/*
 * Reports the device's configured locales as tags made of the language, an underscore and the
 * country. The locales are read from the context's current resource configuration.
 */
package app.playcore;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class LocaleTagsProvider {
    private final Context context;

    public LocaleTagsProvider(Context context) {
        this.context = context;
    }

    /**
     * Builds language plus underscore plus country, or just the language when the country is
     * empty. For example, en with US gives en_US, and fr with no country gives fr.
     */
    private static String localeToTag(Locale locale) {
        String valueOf = String.valueOf(locale.getLanguage());
        String valueOf2 = String.valueOf(locale.getCountry().isEmpty() ? "" : String.valueOf(locale.getCountry()).length() != 0 ? "_".concat(String.valueOf(locale.getCountry())) : new String("_"));
        return valueOf2.length() != 0 ? valueOf.concat(valueOf2) : new String(valueOf);
    }

    public final List<String> getLanguageTags() {
        Configuration configuration = this.context.getResources().getConfiguration();
        // From API 24, every configured locale is returned in list order.
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList locales = configuration.getLocales();
            ArrayList arrayList = new ArrayList(locales.size());
            for (int i = 0; i < locales.size(); i++) {
                arrayList.add(localeToTag(locales.get(i)));
            }
            return arrayList;
        }
        // Older levels expose only one locale, and this singleton list is immutable, unlike the
        // list returned above.
        return Collections.singletonList(localeToTag(configuration.locale));
    }
}

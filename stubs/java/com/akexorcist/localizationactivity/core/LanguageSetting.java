// Stand-in for com.akexorcist:localization (no registry serves it): keeps the chosen locale.
package com.akexorcist.localizationactivity.core;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.Locale;

public final class LanguageSetting {
  private static final String PREFS = "localization_activity";

  private LanguageSetting() {}

  /** Keeps locale as the language that every LocalizationActivity shows from now on. */
  public static void setLanguage(Context context, Locale locale) {
    prefs(context).edit()
        .putString("language", locale.getLanguage())
        .putString("country", locale.getCountry())
        .apply();
  }

  /** The kept locale, or null when none was chosen. */
  public static Locale getLanguage(Context context) {
    SharedPreferences prefs = prefs(context);
    String language = prefs.getString("language", null);
    return language == null ? null : new Locale(language, prefs.getString("country", ""));
  }

  private static SharedPreferences prefs(Context context) {
    return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
  }
}

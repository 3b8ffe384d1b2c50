// Stand-in for com.akexorcist:localization (no registry serves it): an AppCompatActivity that
// shows its screen in the language kept by LanguageSetting.
package com.akexorcist.localizationactivity.ui;

import android.content.Context;
import android.content.res.Configuration;
import androidx.appcompat.app.AppCompatActivity;
import com.akexorcist.localizationactivity.core.LanguageSetting;
import java.util.Locale;

public abstract class LocalizationActivity extends AppCompatActivity {
  @Override
  protected void attachBaseContext(Context newBase) {
    Locale locale = LanguageSetting.getLanguage(newBase);
    if (locale != null) {
      Locale.setDefault(locale);
      Configuration config = new Configuration(newBase.getResources().getConfiguration());
      config.setLocale(locale);
      newBase = newBase.createConfigurationContext(config);
    }
    super.attachBaseContext(newBase);
  }
}

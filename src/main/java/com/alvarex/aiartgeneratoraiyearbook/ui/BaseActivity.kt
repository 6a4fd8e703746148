package com.alvarex.aiartgeneratoraiyearbook.ui

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale

/**
 * Every screen runs in the saved language's locale; a language picked on the language screen
 * applies from the next screen on, once it is saved.
 */
open class BaseActivity : AppCompatActivity() {
    companion object {
        /**
         * Shared by all screens; it holds the language of whichever screen attached last.
         */
        var langCode: String = "en"
    }

    override fun attachBaseContext(newBase: Context) {
        // Read before super so the base context carries the locale; a missing value gives "en".
        langCode = newBase.getSharedPreferences("language_pref", MODE_PRIVATE)
            .getString("LNG_CODE", "en") ?: "en"
        val configuration = Configuration(newBase.resources.configuration)
        configuration.setLocale(Locale(langCode))
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }
}

/*
 * Runs the language picker screen. It starts preloading the intro native ads and shows a small
 * native ad behind a shimmer placeholder. It lists the fixed languages; tapping a row stores that
 * row's code in langCode. Done saves FIRST_TIME and LNG_CODE to the "language_pref" preferences.
 * SplashActivity.checkback then decides whether MainActivity or IntroActivity opens next, and it
 * also decides what back does.
 */
package com.alvarex.aiartgeneratoraiyearbook.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import com.alvarex.aiartgeneratoraiyearbook.R
import com.alvarex.aiartgeneratoraiyearbook.adapters.LanguageAdapter
import com.alvarex.aiartgeneratoraiyearbook.ads.AdsNativeSmallUtils
import com.alvarex.aiartgeneratoraiyearbook.ads.AdsPreloadUtils
import com.alvarex.aiartgeneratoraiyearbook.ads.AdsVariable
import com.alvarex.aiartgeneratoraiyearbook.databinding.ActivityLanguageBinding

class LanguageActivity : BaseActivity() {
    /**
     * Opened lazily, on first access, which happens when onCreate asks for the editor.
     */
    private val preferences: SharedPreferences by lazy {
        getSharedPreferences("language_pref", MODE_PRIVATE)
    }
    private var isSplash = false

    companion object {
        /**
         * Intent extra key read in onCreate; when the extra is absent, isSplash becomes true.
         */
        const val KEY_FROM_SPLASH = "LanguageActivity_FROM_SPLASH"
    }

    /**
     * Suppressed because the row-click callback redraws the whole list with notifyDataSetChanged.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Replaces the shared guide preloader in AdsVariable with one bound to this activity, then
        // requests the intro high and normal native ad pair.
        AdsVariable.adsPreloadUtilsguide = AdsPreloadUtils(this)
        AdsVariable.adsPreloadUtilsguide.callPreloadSmallNativeDouble(
            AdsVariable.native_intro_high, AdsVariable.native_intro_normal
        )

        // A checkback value of 1 shows the back arrow; the same value later sends Done and back to
        // MainActivity.
        if (SplashActivity.checkback == 1) {
            binding.back.visibility = View.VISIBLE
        }

        binding.back.setOnClickListener {
            onBackPressed()
        }
        isSplash = intent.getBooleanExtra(KEY_FROM_SPLASH, true)
        val adsNativeSmallUtils = AdsNativeSmallUtils(this)
        // The container stays visible with its shimmer running until the ad callback below either
        // swaps in the ad or hides the whole block.
        binding.mainNative.constraintAds.background = adsNativeSmallUtils.getRoundRectForBg()
        binding.mainNative.shimmerEffect.startShimmer()
        binding.mainNative.root.visibility = View.VISIBLE
        // Loads a native ad from the high and normal language ad ids; success reveals the ad view
        // and drops the shimmer, failure hides the ad container.
        adsNativeSmallUtils.callAdMobNativeDouble(
            AdsVariable.adsPreloadUtilslang,
            binding.mainNative.nativeView1.flNativeAds,
            AdsVariable.native_lang_high,
            AdsVariable.native_lang_normal,
            this,
            object : AdsNativeSmallUtils.AdsInterface {
                override fun nextActivity() {
                    binding.mainNative.nativeView1.flNativeAds.visibility = View.VISIBLE
                    binding.mainNative.shimmerEffect.visibility = View.GONE
                }

                override fun loadToFail() {
                    binding.mainNative.root.visibility = View.GONE
                }

            })

        // A single editor is reused by every Done click; apply saves in the background.
        val editor = preferences.edit()

        // List order is display order; the third field is the code that gets saved.
        val list = ArrayList<LanguageModel>()
        list.apply {
            add(LanguageModel(R.drawable.lang_english, "English(Default)", "en"))
            add(LanguageModel(R.drawable.lang_hindi, "Hindi(हिंदी)", "hi"))
            add(LanguageModel(R.drawable.lang_arabic, "Arabic(عربي)", "ar"))
            add(LanguageModel(R.drawable.lang_german, "German(Deutsch)", "de"))
            add(LanguageModel(R.drawable.lang_spanish, "Spanish(Español)", "es"))
            add(LanguageModel(R.drawable.lang_french, "French(Français)", "fr"))
            add(LanguageModel(R.drawable.lang_indonesian, "Indonesian (bahasa Indonesia)", "in"))
            add(LanguageModel(R.drawable.lang_italian, "Italian (Italiano)", "it"))
            add(LanguageModel(R.drawable.lang_japanese, "Japanese(日本)", "ja"))
            add(LanguageModel(R.drawable.lang_korean, "Korean(한국인)", "ko"))
            add(LanguageModel(R.drawable.lang_malaysian, "Malay(Melayu)", "ms"))
            add(LanguageModel(R.drawable.lang_dutch, "Dutch(Nederlands)", "nl"))
            add(LanguageModel(R.drawable.lang_punjabi, "Punjabi(ਪੰਜਾਬੀ)", "pa"))
            add(LanguageModel(R.drawable.lang_portuguese, "Portuguese(Português)", "pt"))
            add(LanguageModel(R.drawable.lang_russian, "Russian(Русский)", "ru"))
            add(LanguageModel(R.drawable.lang_thai, "Thai(แบบไทย)", "th"))
            add(LanguageModel(R.drawable.lang_turkish, "Turkish(Türkçe)", "tr"))
            add(LanguageModel(R.drawable.lang_vietnamese, "Vietnamese(Tiếng Việt)", "vi"))
            add(LanguageModel(R.drawable.lang_chinese, "Chinese(中国人)", "zh"))
        }

        // Each tap overwrites langCode with the tapped row's code and rebinds every row.
        val languageAdapter = LanguageAdapter(list) { code: String ->
            langCode = code
            // Notify the adapter that the data set has changed
            binding.langRecycle.adapter?.notifyDataSetChanged()
        }

        binding.langRecycle.setHasFixedSize(true)
        binding.langRecycle.adapter = languageAdapter

        // For example, picking Hindi and pressing Done saves FIRST_TIME false and LNG_CODE "hi"
        // before the next screen starts.
        binding.done.setOnClickListener {
            // Setting the first-time flag to false
            editor.putBoolean("FIRST_TIME", false)

            // Storing the selected language code
            editor.putString("LNG_CODE", langCode)
            editor.apply()


            // This activity is not finished here, so it stays beneath the new screen.
            if (SplashActivity.checkback == 1) {
                startActivity(Intent(this, MainActivity::class.java))
            } else {
                startActivity(Intent(this, IntroActivity::class.java))

            }
        }

    }

    data class LanguageModel(val resId: Int, val name: String, val code: String)

    /**
     * super is not called, so back never simply pops this screen: checkback 1 opens MainActivity,
     * and any other value closes every activity in the task.
     */
    override fun onBackPressed() {
        if (SplashActivity.checkback == 1) {
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            finishAffinity()
        }
    }
}

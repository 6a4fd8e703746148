/*
 * Launch screen that hands this activity, the config address and a callback to AdsSplashUtils,
 * which later calls back to route onward. nextActivity opens LanguageActivity while the FIRST_TIME
 * flag in language_pref is unset or true, and MainActivity otherwise. callNativePreload starts the
 * language native ads in that same first-launch case. With no network the route is chosen after a
 * 2-second delay, and MainActivity.home_app_click_AdFlag is set only on the online path.
 */
package com.alvarex.aiartgeneratoraiyearbook.ui

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import com.alvarex.aiartgeneratoraiyearbook.ads.AdsPreloadUtils
import com.alvarex.aiartgeneratoraiyearbook.ads.AdsSplashUtils
import com.alvarex.aiartgeneratoraiyearbook.ads.AdsVariable
import com.alvarex.aiartgeneratoraiyearbook.databinding.ActivitySplashBinding

class SplashActivity : BaseActivity() {
    private var adsSplashUtils: AdsSplashUtils? = null

    companion object {
        var checkback: Int = 0

        /**
         * JvmField exposes this as a plain static field to Java callers.
         */
        @JvmField
        var configUrl: String = "https://config.example/com.alvarex.aiartgeneratoraiyearbook_V1.txt"

    }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        val binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        adsSplashUtils = AdsSplashUtils(this,
            configUrl, object : AdsSplashUtils.SplashInterface {
                override fun nextActivity() {
                    openNextScreen()
                }

                override fun callNativePreload() {
                        // The language native ads are preloaded only on a first launch, the same
                        // case in which openNextScreen opens LanguageActivity.
                        val preferences = getSharedPreferences("language_pref", MODE_PRIVATE)
                        // The default of true makes a missing key count as a first launch.
                        val first = preferences.getBoolean("FIRST_TIME", true)
                        if (first) {
                            // The preloader is kept in the shared AdsVariable holder so it
                            // outlives this activity's callback.
                            AdsVariable.adsPreloadUtilslang = AdsPreloadUtils(this@SplashActivity)
                            AdsVariable.adsPreloadUtilslang.callPreloadSmallNativeDouble(
                                AdsVariable.native_lang_high, AdsVariable.native_lang_normal)
                        }
                }
            })
    }

    private fun openNextScreen() {
        if (isNetworkAvailable()) {
            val preferences = getSharedPreferences("language_pref", MODE_PRIVATE)
            val first = preferences.getBoolean("FIRST_TIME", true)
            if (first) {
                startActivity(
                    Intent(this, LanguageActivity::class.java)
                        .putExtra(LanguageActivity.KEY_FROM_SPLASH, true)
                )
            } else {
                // Set only on the online path; the delayed offline branch opens MainActivity
                // without it.
                MainActivity.home_app_click_AdFlag = 1
                startActivity(Intent(this, MainActivity::class.java))
            }
        } else {
            // A Handler built without a looper uses this thread's looper, so the lambda runs on
            // the main thread 2000 ms later.
            Handler().postDelayed({
                val preferences = getSharedPreferences("language_pref", MODE_PRIVATE)
                val first = preferences.getBoolean("FIRST_TIME", true)
                if (first) {
                    startActivity(
                        Intent(this, LanguageActivity::class.java)
                            .putExtra(LanguageActivity.KEY_FROM_SPLASH, true)
                    )
                } else {
                    startActivity(Intent(this, MainActivity::class.java))
                }
            }, 2000)
        }
    }

    private fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // activeNetworkInfo is null when no network is active, which counts as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }
}

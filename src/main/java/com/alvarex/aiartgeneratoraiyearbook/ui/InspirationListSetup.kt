/*
 * Builds the inspiration list adapter on the main thread and attaches it to the home screen's
 * recycler. Each tap on an item opens InspirationActivity through inspirationLauncher with the
 * tapped image, URL and position. The static counter home_app_click_AdFlag decides which taps
 * first request a full-screen ad, and the screen opens once the ad finishes or fails. An online
 * flag of "0" resets the counter on each tap, so that every tap then goes through the ad path.
 */
package com.alvarex.aiartgeneratoraiyearbook.ui

import android.content.Intent
import com.alvarex.aiartgeneratoraiyearbook.ads.AdsLoadUtil
import com.alvarex.aiartgeneratoraiyearbook.ads.AdsVariable
import com.alvarex.aiartgeneratoraiyearbook.adapters.InspirationAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

//Inspiration List setup

class InspirationListSetup(private val home: MainActivity) {
    fun run() {
        // The adapter is set on a view, so the work runs on the main dispatcher.
        CoroutineScope(Dispatchers.Main).launch {
            val inspirationAdapter =
                InspirationAdapter(home.inspirationList) { url, img, pos ->
                    if (MainActivity.home_app_click_AdFlagOnline.equals(
                            "0",
                            ignoreCase = true
                        )
                    ) {
                        MainActivity.home_app_click_AdFlag = 0
                    }
                    // Even counts request an ad first: starting from 0, the first, third and fifth
                    // taps go through the ad, while the second and fourth open directly.
                    if (MainActivity.home_app_click_AdFlag % 2 == 0) {
                        AdsLoadUtil(
                            home
                        ).callAdMobAds(
                            AdsVariable.fullscreen_home_activity_all_button,
                            home,
                            object : AdsLoadUtil.FullscreenAds {
                                // Both ad outcomes build the same intent, so the screen opens
                                // whether the ad was shown or failed to load.
                                override fun nextActivity() {
                                    val intent =
                                        Intent(
                                            home,
                                            InspirationActivity::class.java
                                        ).putExtra(
                                            InspirationActivity.KEY_IMG,
                                            img
                                        ).putExtra(InspirationActivity.KEY_URL, url).putExtra(InspirationActivity.KEY_POS, pos)
                                    home.inspirationLauncher.launch(
                                        intent
                                    )
                                }

                                override fun loadToFail() {
                                    val intent =
                                        Intent(
                                            home,
                                            InspirationActivity::class.java
                                        ).putExtra(
                                            InspirationActivity.KEY_IMG,
                                            img
                                        ).putExtra(InspirationActivity.KEY_URL, url).putExtra(InspirationActivity.KEY_POS, pos)
                                    home.inspirationLauncher.launch(
                                        intent
                                    )
                                }
                            })
                    } else {
                        val intent =
                            Intent(home, InspirationActivity::class.java).putExtra(
                                InspirationActivity.KEY_IMG,
                                img
                            ).putExtra(InspirationActivity.KEY_URL, url).putExtra(InspirationActivity.KEY_POS, pos)
                        home.inspirationLauncher.launch(intent)
                    }
                    // The counter is bumped as soon as the ad call returns, not when the ad
                    // closes, so the next tap's parity is already settled.
                    MainActivity.home_app_click_AdFlag++
                }

            home.binding.inspirationRecycler.adapter = inspirationAdapter
        }
    }
}

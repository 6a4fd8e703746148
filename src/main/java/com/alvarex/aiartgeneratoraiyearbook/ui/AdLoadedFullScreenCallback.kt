/*
 * Reacts to the life cycle of a full-screen ad shown from MainActivity. Clicks, impressions and
 * showing are only logged. Both dismissal and failure to show drop the spent
 * rewardedInterstitialAd and call preLoadAds. After a reward ad is dismissed, or after any ad
 * fails to show, the handler also closes an open ConsentSDK dialog and checks the prompt from the
 * shared binding with containsItemFromString. A blocked prompt gets a toast; otherwise
 * QueueActivity starts with the prompt and the generation settings read from MainActivity.
 */
package com.alvarex.aiartgeneratoraiyearbook.ui

import android.content.Intent
import android.util.Log
import android.widget.Toast
import com.ayoubfletcher.consentsdk.ConsentSDK
import com.alvarex.aiartgeneratoraiyearbook.R
import com.alvarex.aiartgeneratoraiyearbook.databinding.ActivityMainBinding
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Keeps the activity and its view binding so the callbacks can read the prompt and settings and
 * start the next screen.
 */
class AdLoadedFullScreenCallback(
    private val mainActivity: MainActivity,
    private val binding: ActivityMainBinding
) : FullScreenContentCallback() {
    override fun onAdClicked() {
        // Called when a click is recorded for an ad.
        Log.d(TAG, "Ad was clicked.")
    }

    override fun onAdDismissedFullScreenContent() {
        Log.d(TAG, "Ad dismissed fullscreen content.")
        // isReward decides whether closing the ad leads on to a generation; without it only the ad
        // slot is reset and reloaded.
        if (mainActivity.isReward) {
            // The dialog is a static on ConsentSDK.Builder, and any exception from it is swallowed
            // so the reload and navigation below still run.
            try {
                // Checking if dialog is showing then close it
                if (ConsentSDK.Builder.dialog.isShowing) {
                    ConsentSDK.Builder.dialog.dismiss()
                }
            } catch (e: Exception) {
            }

            // The spent ad reference is cleared before a new ad is requested.
            mainActivity.rewardedInterstitialAd = null
            // Load an ad again for the next generations.
            mainActivity.preLoadAds()

            val prompt = binding.promptEditText.text.toString()
            if (prompt.isNotBlank()) {
                // A prompt containing a blocked word ends the handler with a toast and no
                // navigation, while a blank prompt does nothing at all.
                if (mainActivity.containsItemFromString(prompt)) {
                    Toast.makeText(
                        mainActivity,
                        mainActivity.getString(R.string.some_of_the_words_are_not_allowed_please_remove_and_try_again),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // STRENGTH is the seek bar progress divided by 100, so a progress of 65 is sent as
                // 0.65f.
                mainActivity.startActivity(
                    Intent(mainActivity, QueueActivity::class.java)
                        .putExtra("STYLE", mainActivity.styleAdapter?.currentStyle)
                        .putExtra("PROMPT", prompt)
                        .putExtra("WIDTH", mainActivity.width)
                        .putExtra("HEIGHT", mainActivity.height)
                        .putExtra("RATIO", mainActivity.ratioString)
                        .putExtra("UPLOAD", mainActivity.uploadPath)
                        .putExtra("STRENGTH", binding.weightSeek.progress / 100f)
                )
            }
        } else {
            mainActivity.rewardedInterstitialAd = null
            // Load an ad again for the next generations.
            mainActivity.preLoadAds()
        }
    }

    /**
     * Failure to show leads to the same prompt check and navigation as a dismissed reward ad,
     * whatever isReward holds, so the generation still goes ahead without an ad being seen.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Log.e(TAG, "Ad failed to show fullscreen content.")
        try {
            // Checking if dialog is showing then close it
            if (ConsentSDK.Builder.dialog.isShowing) {
                ConsentSDK.Builder.dialog.dismiss()
            }
        } catch (e: Exception) {
        }

        mainActivity.rewardedInterstitialAd = null
        // Load an ad again for the next generations.
        mainActivity.preLoadAds()

        val prompt = binding.promptEditText.text.toString()
        if (prompt.isNotBlank()) {
            if (mainActivity.containsItemFromString(prompt)) {
                Toast.makeText(
                    mainActivity,
                    mainActivity.getString(R.string.some_of_the_words_are_not_allowed_please_remove_and_try_again),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            mainActivity.startActivity(
                Intent(mainActivity, QueueActivity::class.java)
                    .putExtra("STYLE", mainActivity.styleAdapter?.currentStyle)
                    .putExtra("PROMPT", prompt)
                    .putExtra("WIDTH", mainActivity.width)
                    .putExtra("HEIGHT", mainActivity.height)
                    .putExtra("RATIO", mainActivity.ratioString)
                    .putExtra("UPLOAD", mainActivity.uploadPath)
                    .putExtra("STRENGTH", binding.weightSeek.progress / 100f)
            )
        }
    }

    override fun onAdImpression() {
        // Called when an impression is recorded for an ad.
        Log.d(TAG, "Ad recorded an impression.")
    }

    override fun onAdShowedFullScreenContent() {
        // Called when ad is shown.
        Log.d(TAG, "Ad showed fullscreen content.")
    }

    companion object {
        /**
         * Log lines from this callback appear under the MainActivity tag.
         */
        private const val TAG = "MainActivity"
    }
}

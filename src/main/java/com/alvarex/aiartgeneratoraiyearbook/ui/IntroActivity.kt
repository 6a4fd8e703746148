/*
 * Runs a three-page intro pager under a native ad block and ends by opening the main screen or
 * going back. onCreate first starts the ad load with a shimmer placeholder, then builds the pages
 * and sets up next/done. The page callback is active only between onResume and onPause. It sets
 * the indicator and button label for the selected position. The page count of three is also
 * written into the callback and the done check as position 2, so those must change along with the
 * list. Back presses end with finishAffinity, which closes more than this screen.
 */
package com.alvarex.aiartgeneratoraiyearbook.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.dalsabex.rapidx.HeyMoon
import com.alvarex.aiartgeneratoraiyearbook.R
import com.alvarex.aiartgeneratoraiyearbook.adapters.IntroAdapter
import com.alvarex.aiartgeneratoraiyearbook.ads.AdsNativeSmallUtils
import com.alvarex.aiartgeneratoraiyearbook.ads.AdsVariable
import com.alvarex.aiartgeneratoraiyearbook.databinding.ActivityIntroBinding

class IntroActivity : BaseActivity() {
    companion object {
        /**
         * Extra naming the screen that opened the intro; the done button compares it with
         * MainActivity.KEY_FROM.
         */
        const val KEY_FROM: String = "IntroActivity_FROM"
    }

    /**
     * Set in onCreate, which runs before onResume registers the callback that reads it.
     */
    private lateinit var binding: ActivityIntroBinding
    /**
     * Positions 0 and 1 get their own indicator, and any other position gets the third. The label
     * reads "done" only at position 2, the last of the three pages.
     */
    private val onPageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.indicator.setImageResource(
                    when (position) {
                        0 -> {
                            R.drawable.guide_indicator_1
                        }

                        1 -> {
                            R.drawable.guide_indicator_2
                        }

                        else -> {
                            R.drawable.guide_indicator_3
                        }
                    }
                )
                binding.nextDone.setText(
                    when (position) {
                        2 -> {
                            R.string.done
                        }

                        else -> {
                            R.string.next
                        }
                    }
                )

            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        HeyMoon.scale()
            .view(binding.indicator)
            .now(this)
        val adsNativeSmallUtils = AdsNativeSmallUtils(this)

        // The ad block is made visible with a running shimmer before the ad arrives, so the space
        // is taken while loading.
        binding.mainNative.constraintAds.background = adsNativeSmallUtils.roundRectForBg
        binding.mainNative.shimmerEffect.startShimmer()
        binding.mainNative.root.visibility = View.VISIBLE
        adsNativeSmallUtils.callAdMobNativeDouble(
            AdsVariable.adsPreloadUtilsguide,
            binding.mainNative.nativeView1.flNativeAds,
            AdsVariable.native_intro_high,
            AdsVariable.native_intro_normal,
            this,
            object : AdsNativeSmallUtils.AdsInterface {
                // Shows the ad frame and hides the shimmer, while the surrounding block stays
                // visible.
                override fun nextActivity() {
                    binding.mainNative.nativeView1.flNativeAds.visibility =
                        View.VISIBLE
                    binding.mainNative.shimmerEffect.visibility = View.GONE
                }
                // Hides the whole native block, shimmer included, so no placeholder is left.
                override fun loadToFail() {
                    binding.mainNative.root.visibility = View.GONE
                }
            }
        )
        // The list index is the pager position, so this order fixes which image and texts the
        // callback's indicators match.
        val arrInfo: ArrayList<IntroInfo> = ArrayList()
        arrInfo.add(
            IntroInfo(
                R.drawable.guide_1,
                R.string.transforming_words_into_visual,
                R.string.turning_words_into_img
            )
        )
        arrInfo.add(
            IntroInfo(
                R.drawable.guide_2,
                R.string.your_face_to_ai_face_swapping,
                R.string.ai_driven_face_swapping_your_face
            )
        )
        arrInfo.add(
            IntroInfo(
                R.drawable.guide_3,
                R.string.multiple_categories_templates,
                R.string.explore_diverse_categories
            )
        )
        binding.pager.adapter = IntroAdapter(arrInfo)
        binding.nextDone.setOnClickListener {
            if (binding.pager.currentItem == 2) {
                // A missing source extra means first launch, so the main screen starts; the
                // MainActivity.KEY_FROM source goes back instead. Any other value makes "done" do
                // nothing.
                if (intent.getStringExtra(KEY_FROM) == null) {
                    // The intro is not finished here, so it stays below the main screen in the
                    // task.
                    startActivity(Intent(this@IntroActivity, MainActivity::class.java))
                } else if (MainActivity.KEY_FROM == intent.getStringExtra(KEY_FROM)) {
                    // This calls the override below, so it also runs finishAffinity after the
                    // normal back handling.
                    onBackPressed()
                }
            } else {
                // Advances one page, clamped to the last index (3 - 1 = 2), e.g. from 1 it scrolls
                // smoothly to 2.
                binding.pager.setCurrentItem(
                    minOf(binding.pager.currentItem + 1, arrInfo.size - 1), true
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.pager.registerOnPageChangeCallback(onPageChangeCallback)
    }

    override fun onPause() {
        super.onPause()
        binding.pager.unregisterOnPageChangeCallback(onPageChangeCallback)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling and finishes this activity along with those below
        // it in the task that share its affinity.
        finishAffinity()
    }

    /**
     * Holds resource ids for one page: the drawable, the header string and the body string that
     * IntroAdapter displays.
     */
    data class IntroInfo(
        val infoSrc: Int,
        val infoHeader: Int,
        val infoText: Int
    )
}

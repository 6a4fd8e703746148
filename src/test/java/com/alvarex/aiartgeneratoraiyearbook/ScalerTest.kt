/*
 * Checks that view sizes in dp shrink or grow by the ratio of the screen's width to 360 dp, both
 * when MainActivity scales its views and when the rapidx library's autoScale does it. The
 * qualifiers use mdpi, where one dp is one pixel, so each expected layout size reads directly as
 * scaled dp. A 320 dp screen gives a factor of 320/360 and a 720 dp screen gives 2. The last step
 * scales one view again with autoScale off and expects its margin to stay unscaled.
 */
package com.alvarex.aiartgeneratoraiyearbook

import android.view.ViewGroup
import com.alvarex.aiartgeneratoraiyearbook.databinding.SelectImageDialogBinding
import com.alvarex.aiartgeneratoraiyearbook.ui.MainActivity
import com.dalsabex.rapidx.HeyMoon
import com.dalsabex.rapidx.views.RapidRelativeLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Sizes designed for a 360 dp wide screen follow the screen's width. */
@RunWith(RobolectricTestRunner::class)
class ScalerTest {
    @Before
    fun setUp() = AppTestSupport.freshInstall()

    @Test
    @Config(qualifiers = "w320dp-h640dp-mdpi")
    fun mainScreenAndDialogScaleToTheScreenWidth() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // upload is 72 x 32 dp, scaled by MainActivity; the header's 56 dp, by its autoScale.
        assertEquals(64, main.binding.upload.layoutParams.width)
        // 32 × 320/360 ≈ 28.4, which comes out as 28.
        assertEquals(28, main.binding.upload.layoutParams.height)
        // 56 × 320/360 ≈ 49.8 is expected as 50, so the header's height is rounded rather than
        // truncated.
        assertEquals(50, main.binding.topHeader.layoutParams.height)
        val dialog = SelectImageDialogBinding.inflate(main.layoutInflater)
        // The dialog's root must inflate as the library's RapidRelativeLayout, not as a plain
        // RelativeLayout.
        assertEquals(RapidRelativeLayout::class.java, dialog.root.javaClass)
    }

    @Test
    @Config(qualifiers = "w720dp-h1280dp-mdpi")
    fun marginsScaleUnlessAutoScaleIsOff() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // divider: 2 dp wide, 8 dp from upload, scaled with its margins by MainActivity.
        val divider = main.binding.divider.layoutParams as ViewGroup.MarginLayoutParams
        // 2 dp × 720/360 = 4.
        assertEquals(4, divider.width)
        // The 8 dp margin doubles with the width.
        assertEquals(16, divider.marginStart)
        // Runs the library's scaler on close alone, with autoScale turned off.
        HeyMoon.scale().autoScale(false).view(main.binding.close).now(main)
        val close = main.binding.close.layoutParams as ViewGroup.MarginLayoutParams
        assertEquals(144, close.width)
        // Unlike the divider's margin, close keeps its margin at the unscaled 8 px.
        assertEquals(8, close.marginStart)
    }
}

/*
 * Tests the main screen's controls: styles, aspect ratios, the blocked-word check, the states of
 * the generate button, and the upload dialog with its samples, gallery and camera. It also covers
 * the strength bar, the privacy page, double back to exit, and the nudge animation that follows
 * Try it. setUp resets the statics with freshInstall and builds a new MainActivity. No server is
 * started here.
 */
package com.alvarex.aiartgeneratoraiyearbook

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.alvarex.aiartgeneratoraiyearbook.AppTestSupport.tap
import com.alvarex.aiartgeneratoraiyearbook.adapters.StyleAdapter
import com.alvarex.aiartgeneratoraiyearbook.ui.InspirationActivity
import com.alvarex.aiartgeneratoraiyearbook.ui.MainActivity
import com.alvarex.aiartgeneratoraiyearbook.ui.Privacy_policy
import com.google.android.material.imageview.ShapeableImageView
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        AppTestSupport.freshInstall()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Stroke widths of the first seven style thumbnails. A position without a laid-out view holder
     * counts as 0f, and the selected style's stroke is above 0.
     */
    private fun strokes() = (0 until 7).map {
        main.binding.styleRecycle.findViewHolderForAdapterPosition(it)?.itemView
            ?.findViewById<ShapeableImageView>(R.id.style_thumb)?.strokeWidth ?: 0f
    }

    private fun jpeg(file: File) = file.outputStream().use {
        // An 8 × 8 bitmap written as a JPEG at quality 80 gives a small, readable image for the
        // gallery and camera results.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it)
    }

    @Test
    fun stylesStartOnAnimeAndATapMovesTheSelection() {
        assertEquals(7, main.binding.styleRecycle.adapter!!.itemCount)
        assertTrue(strokes()[0] > 0f)
        main.binding.styleRecycle.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Only position 2 keeps a stroke among the first three, so the selection moved and didn't
        // add.
        assertEquals(listOf(false, false, true), strokes().take(3).map { it > 0f })
        val current = (main.binding.styleRecycle.adapter as StyleAdapter).currentStyle
        assertEquals(main.getString(R.string.cyberpunk) to "dreamshaper_8", current.styleName to current.model)
    }

    @Test
    fun eachRatioSelectsAloneAndSetsItsSize() {
        // The width stays 520 and the height follows the ratio, rounded: 520 × 4 / 3 = 693.3 gives
        // 693, and 520 × 2 / 3 = 346.7 gives 347.
        val ratios = listOf(
            main.binding.ratio23 to Triple(520, 780, "2:3"), main.binding.ratio34 to Triple(520, 693, "3:4"),
            main.binding.ratio32 to Triple(520, 347, "3:2"), main.binding.ratio43 to Triple(520, 390, "4:3"),
            main.binding.ratio11 to Triple(520, 520, "1:1"),
        )
        assertTrue(main.binding.ratio11.isSelected)
        for ((button, size) in ratios) {
            button.performClick()
            // After each click exactly one ratio button is selected.
            assertEquals(listOf(button), ratios.map { it.first }.filter { it.isSelected })
            assertEquals(size, Triple(main.width, main.height, main.ratioString))
        }
    }

    @Test
    fun blockedWordsAreFoundInAnyCaseAndInsideWords() {
        // The matching ignores case and finds words inside longer ones, as "snakednake" contains
        // "naked".
        for (prompt in listOf("Nude beach", "nudes", "a NAKED tree", "wearing no cloths", "snakednake")) {
            assertTrue(prompt, main.containsItemFromString(prompt))
        }
        // The check needs the exact run of characters: two spaces in "no  cloths" or a space
        // inside "nud e" break the match.
        for (prompt in listOf("a red fox", "no  cloths", "nud e")) {
            assertFalse(prompt, main.containsItemFromString(prompt))
        }
    }

    @Test
    fun generateLooksSelectedOnlyWithTextAndRefusesBlankOrBlockedPrompts() {
        assertFalse(main.binding.generate.isSelected)
        // A prompt of only spaces keeps generate unselected, and tapping it starts nothing.
        main.binding.promptEditText.setText("   ")
        assertFalse(main.binding.generate.isSelected)
        tap(main.binding.generate)
        AppTestSupport.waitFor { true }
        assertNull(shadowOf(main).nextStartedActivity)

        // Any text selects the button, but a blocked word turns the tap into a toast instead of a
        // screen.
        main.binding.promptEditText.setText("a Naked statue")
        assertTrue(main.binding.generate.isSelected)
        tap(main.binding.generate)
        AppTestSupport.waitFor { ShadowToast.getLatestToast() != null }
        assertEquals(main.getString(R.string.some_of_the_words_are_not_allowed_please_remove_and_try_again),
            ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun samplesGalleryAndCameraBecomeTheUploadAndCloseDropsIt() {
        // uploadPath and the weight card are reset before each sample, so every pass shows that
        // the sample sets both again. The dialog closes once a sample is picked.
        for (sample in listOf(R.id.cold, R.id.foxy, R.id.elf, R.id.sad)) {
            main.uploadPath = null
            main.binding.weightCard.visibility = View.GONE
            tap(main.binding.upload)
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<View>(sample).performClick()
            assertFalse(dialog.isShowing)
            assertTrue(File(main.uploadPath!!).length() > 0)
            assertEquals(View.VISIBLE, main.binding.weightCard.visibility)
        }

        // close drops the upload and hides the weight card.
        tap(main.binding.close)
        assertNull(main.uploadPath)
        assertEquals(View.GONE, main.binding.weightCard.visibility)

        val picked = File(main.cacheDir, "picked.jpg").also { jpeg(it) }
        tap(main.binding.upload)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.gallery))
        // The gallery result is a file uri. The upload then ends up at cacheDir/img_upload.jpg,
        // not at the picked file.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent,
            Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        AppTestSupport.waitFor { main.binding.weightCard.visibility == View.VISIBLE }
        assertEquals(File(main.cacheDir, "img_upload.jpg").absolutePath, main.uploadPath)

        tap(main.binding.close)
        tap(main.binding.upload)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.camera))
        // The camera target path is saved in language_pref as KEY_CAM_PATH before the camera is
        // launched. The test writes a JPEG there and returns null data, so the app must read the
        // shot from that saved path.
        val shot = main.getSharedPreferences("language_pref", Context.MODE_PRIVATE).getString("KEY_CAM_PATH", null)!!
        jpeg(File(shot))
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        AppTestSupport.waitFor { main.binding.weightCard.visibility == View.VISIBLE }
        assertEquals(File(main.cacheDir, "img_upload.jpg").absolutePath, main.uploadPath)
    }

    @Test
    fun strengthBarShowsItsPercent() {
        // The label shows the progress value followed by a percent sign.
        main.binding.weightSeek.progress = 30
        assertEquals("30%", main.binding.weightValue.text.toString())
    }

    @Test
    fun privacyIconOpensThePolicyPageAndItsBackArrowReturns() {
        tap(main.binding.privacy)
        val privacy = AppTestSupport.next<Privacy_policy>(main)
        val page = privacy.findViewById<WebView>(R.id.wv_privacy_policy)
        // The WebView loads the privacy_link string, and back finishes the page.
        assertEquals(privacy.getString(R.string.privacy_link), shadowOf(page).lastLoadedUrl)
        privacy.findViewById<View>(R.id.back).performClick()
        assertTrue(privacy.isFinishing)
    }

    @Test
    fun backShowsTheExitHintAndASecondBackWithinTwoSecondsCloses() {
        main.onBackPressed()
        assertEquals(main.getString(R.string.exit), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        // The window is measured on the wall clock.
        Thread.sleep(2100)
        // The earlier press is more than two seconds old, so this press starts a new window
        // instead of closing. The next press falls inside it and finishes.
        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun nudgeAfterTryItStopsForGoodWhenGenerateIsTapped() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        // Returns a KEY_PROMPT_DATA result through the launcher, as Try it does. Main fills the
        // prompt and starts the nudge.
        main.inspirationLauncher.launch(Intent(main, InspirationActivity::class.java))
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra(InspirationActivity.KEY_PROMPT_DATA, "a lighthouse"))
        assertTrue(main.isAnimating)
        var starts = 0
        // Counts every later start of the nudge's animator set.
        main.animatorSet!!.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                starts++
            }
        })
        // The first nudge ends and the next is posted for a second later; Generate comes first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        main.binding.generate.performClick()
        assertFalse(main.isAnimating)
        // 1.5 seconds covers the next nudge, so a count of 0 shows that generate stopped it. The
        // prompt is left unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(0, starts)
        assertEquals("a lighthouse", main.binding.promptEditText.text.toString())
    }
}

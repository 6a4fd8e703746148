/*
 * Drives picture generation from the main screen through QueueActivity to ResultActivity against
 * StandInServer. The tests check the form the app posts, the image it writes, and what the result
 * screen shows, saves and shares. generate types a prompt, taps generate, checks the queue's
 * message and returns the result screen the queue starts. ShownAd stands in for the loaded
 * rewarded ad so both reward outcomes can be tested. One test points QueueActivity.apiUrl at a
 * server that answers 500, to check the error path.
 */
package com.alvarex.aiartgeneratoraiyearbook

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alvarex.aiartgeneratoraiyearbook.AppTestSupport.next
import com.alvarex.aiartgeneratoraiyearbook.AppTestSupport.tap
import com.alvarex.aiartgeneratoraiyearbook.ads.MyApplication
import com.alvarex.aiartgeneratoraiyearbook.ui.MainActivity
import com.alvarex.aiartgeneratoraiyearbook.ui.QueueActivity
import com.alvarex.aiartgeneratoraiyearbook.ui.ResultActivity
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import javax.imageio.ImageIO
import org.junit.After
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
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class GenerationTest {
    private lateinit var server: StandInServer
    /**
     * Built in setUp after startServer, so the static urls already point at the server when main
     * is created.
     */
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        AppTestSupport.freshInstall()
        server = AppTestSupport.startServer()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = server.stop()

    private fun generate(prompt: String): ResultActivity {
        main.binding.promptEditText.setText(prompt)
        tap(main.binding.generate)
        val queue = next<QueueActivity>(main)
        assertEquals(main.getString(R.string.making_your_picture), queue.findViewById<TextView>(R.id.message).text)
        // The return type fixes T, so next casts the started screen to ResultActivity.
        return next(queue)
    }

    @Test
    fun textToImageMakesThePictureThatTheResultScreenShowsAndSaves() {
        // 2:3 at the width of 520 gives a height of 520 × 3 / 2 = 780, which the form sends as
        // width and height.
        main.binding.ratio23.performClick()
        val result = generate("a red fox")
        val form = server.lastForm
        // lastForm holds the fields of the last request the server received. "anylora" is the
        // model of the default Anime style.
        assertEquals(listOf("anylora", "520", "780"), listOf(form["model"], form["width"], form["height"]))
        // The prompt sent keeps the user's text and adds the style's words.
        assertTrue(form["prompt"]!!.contains("a red fox") && form["prompt"]!!.contains("anime, masterpiece"))

        // KEY_PATH names the file the queue wrote. Its size matches the requested 520 × 780.
        val picture = ImageIO.read(File(result.intent.getStringExtra(ResultActivity.KEY_PATH)!!))
        assertEquals(520 to 780, picture.width to picture.height)
        val art = result.findViewById<View>(R.id.art_image)
        // The result view takes the ratio string as its ConstraintLayout dimensionRatio.
        assertEquals("2:3", (art.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio)
        assertEquals("a red fox", result.findViewById<TextView>(R.id.prompt).text.toString())
        assertEquals("Style Anime", result.findViewById<TextView>(R.id.style).text.toString())

        // single() fails unless exactly one file is in Pictures/Ai Art. The name must be Ai_, then
        // digits, then .jpg, and length > 0 shows bytes were written.
        tap(result.findViewById(R.id.download))
        AppTestSupport.waitFor { ShadowToast.getTextOfLatestToast() == result.getString(R.string.saved) }
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Ai Art")
        assertTrue(saved.listFiles()!!.single().let { it.name.matches(Regex("Ai_\\d+\\.jpg")) && it.length() > 0 })
    }

    /** A loaded ad: shown, it pays its reward or not, and the user closes it. */
    private class ShownAd(private val pays: Boolean) : RewardedInterstitialAd() {
        /**
         * Holds the callback the app sets, so show can report the close to it. The !! in show
         * fails if the app shows the ad without one.
         */
        private var callback: FullScreenContentCallback? = null
        override fun getFullScreenContentCallback() = callback
        override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) { this.callback = callback }
        override fun show(activity: Activity, listener: OnUserEarnedRewardListener) {
            // The reward, if any, is paid before the close, so the app learns of the reward before
            // it handles the dismissal.
            if (pays) listener.onUserEarnedReward(RewardItem { 1 })
            callback!!.onAdDismissedFullScreenContent()
        }
    }

    @Test
    fun aClosedAdOpensGenerationOnlyWhenThatAdPaidItsReward() {
        main.binding.promptEditText.setText("a red fox")
        main.rewardedInterstitialAd = ShownAd(pays = true)
        tap(main.binding.generate)
        // A paid ad, once closed, starts QueueActivity.
        assertEquals(QueueActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        main.rewardedInterstitialAd = ShownAd(pays = false)
        tap(main.binding.generate)
        // The first intent was already consumed, so null here means the unpaid close started
        // nothing.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun aReferencePictureGoesToImageToImageWithTheStrength() {
        tap(main.binding.upload)
        // The cold sample sets uploadPath. That image is read before generating so its size can be
        // compared with the result.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cold).performClick()
        val init = ImageIO.read(File(main.uploadPath!!))
        val result = generate("a knight")
        // With a reference picture the form carries init_image and a strength of 0.5.
        assertEquals("0.5", server.lastForm["strength"])
        assertTrue(server.lastForm.containsKey("init_image"))
        val picture = ImageIO.read(File(result.intent.getStringExtra(ResultActivity.KEY_PATH)!!))
        // The output keeps the reference picture's size rather than a ratio size.
        assertEquals(init.width to init.height, picture.width to picture.height)
    }

    @Test
    fun anApiErrorSaysSoAndGoesBack() {
        // Port 0 picks a free port. Every path answers 500 with no body, since -1 means no
        // response body.
        val failing = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        failing.createContext("/") { it.sendResponseHeaders(500, -1); it.close() }
        failing.start()
        // Set after setUp, so only the queue's request reaches the failing server.
        QueueActivity.apiUrl = "http://127.0.0.1:${failing.address.port}"
        main.binding.promptEditText.setText("a red fox")
        tap(main.binding.generate)
        val queue = next<QueueActivity>(main)
        // The queue finishes itself on the error. The failing server is stopped only after that.
        AppTestSupport.waitFor { queue.isFinishing }
        failing.stop(0)
        assertEquals(queue.getString(R.string.generation_failed), ShadowToast.getTextOfLatestToast())
        // The queue shows the failure toast and starts no result screen.
        assertNull(shadowOf(queue).nextStartedActivity)
    }

    @Test
    fun resultScreenSharesThroughTheFileProviderAndClosesTheWatermark() {
        val result = generate("a red fox")
        // One close tap hides both the watermark and the close button.
        tap(result.findViewById(R.id.close))
        assertEquals(View.GONE, result.findViewById<View>(R.id.watermark).visibility)
        assertEquals(View.GONE, result.findViewById<View>(R.id.close).visibility)

        tap(result.findViewById(R.id.share))
        // Sharing sets needToShow before the chooser opens.
        assertTrue(MyApplication.needToShow)
        val chooser = shadowOf(result).nextStartedActivity
        // The chooser wraps the share intent in EXTRA_INTENT. Its EXTRA_STREAM is a content uri
        // from the app's FileProvider authority.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.alvarex.aiartgeneratoraiyearbook.fileprovider", uri.authority)
        // Back from the chooser, the app asks for a full-screen ad once.
        Robolectric.buildActivity(ResultActivity::class.java, result.intent).setup()
        // Setting up a new ResultActivity clears the flag, so it doesn't stay set.
        assertFalse(MyApplication.needToShow)
    }
}

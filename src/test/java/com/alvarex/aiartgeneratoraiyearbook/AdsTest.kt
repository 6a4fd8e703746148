/*
 * Checks how the config read by SplashActivity sets the static ad fields, and how the language
 * screen's native ad area reacts when loading fails. Each test first resets the statics with
 * freshInstall, so every AdsVariable string is NO_AD and home_app_click_AdFlagOnline is "1". Each
 * test also serves its own temporary folder. splashWith writes config.txt into that folder, starts
 * the splash and waits until it opens LanguageActivity before the fields are checked.
 */
package com.alvarex.aiartgeneratoraiyearbook

import android.view.View
import com.alvarex.aiartgeneratoraiyearbook.ads.AdsVariable
import com.alvarex.aiartgeneratoraiyearbook.ui.LanguageActivity
import com.alvarex.aiartgeneratoraiyearbook.ui.MainActivity
import com.alvarex.aiartgeneratoraiyearbook.ui.SplashActivity
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own folder, which tearDown
     * deletes.
     */
    private val data = Files.createTempDirectory("ads").toFile()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        AppTestSupport.freshInstall()
        server = AppTestSupport.startServer(data)
    }

    @After
    fun tearDown() {
        server.stop()
        data.deleteRecursively()
    }

    private fun splashWith(config: String) {
        File(data, "config.txt").writeText(config)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        AppTestSupport.next<LanguageActivity>(splash)
    }

    @Test
    fun splashConfigSetsTheFieldsItNames() {
        splashWith("""{"native_lang_high": "lang-high", "home_app_click_AdFlagOnline": "0"}""")
        assertEquals("lang-high", AdsVariable.native_lang_high)
        assertEquals("0", MainActivity.home_app_click_AdFlagOnline)
        // A key absent from the config leaves its field at NO_AD.
        assertEquals(AdsVariable.NO_AD, AdsVariable.native_lang_normal)
    }

    @Test
    fun aConfigThatIsNotJsonKeepsTheDefaults() {
        // Text that isn't JSON changes nothing: both fields keep their fresh-install values.
        splashWith("native_lang_high=lang-high")
        assertEquals(AdsVariable.NO_AD, AdsVariable.native_lang_high)
        assertEquals("1", MainActivity.home_app_click_AdFlagOnline)
    }

    @Test
    fun aFailedNativeLoadHidesTheAdArea() {
        // The ad ids are set directly, skipping the splash. The area starts VISIBLE, and waitFor
        // fails the test if it hasn't turned GONE within 15 seconds.
        AdsVariable.native_lang_high = "lang-high"
        AdsVariable.native_lang_normal = "lang-normal"
        val language = Robolectric.buildActivity(LanguageActivity::class.java).create().get()
        val ad = language.findViewById<View>(R.id.mainNative)
        assertEquals(View.VISIBLE, ad.visibility)
        AppTestSupport.waitFor { ad.visibility == View.GONE }
    }
}

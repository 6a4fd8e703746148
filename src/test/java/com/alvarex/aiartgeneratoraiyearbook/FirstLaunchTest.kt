/*
 * Follows the language choice on a first launch, on a later launch and when it is opened from the
 * main screen. Each test resets the statics with freshInstall and serves stubs/data. The
 * language_pref shared preferences carry FIRST_TIME and LNG_CODE. Once FIRST_TIME is false, the
 * splash goes straight to MainActivity.
 */
package com.alvarex.aiartgeneratoraiyearbook

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alvarex.aiartgeneratoraiyearbook.AppTestSupport.next
import com.alvarex.aiartgeneratoraiyearbook.ui.IntroActivity
import com.alvarex.aiartgeneratoraiyearbook.ui.LanguageActivity
import com.alvarex.aiartgeneratoraiyearbook.ui.MainActivity
import com.alvarex.aiartgeneratoraiyearbook.ui.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class FirstLaunchTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        AppTestSupport.freshInstall()
        server = AppTestSupport.startServer()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Reads isSelected of the row's selected view. The !! fails the test if no view holder exists
     * at that position yet.
     */
    private fun checked(recycler: RecyclerView, position: Int) =
        recycler.findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<View>(R.id.selected).isSelected

    @Test
    fun firstLaunchChoosesLanguageThenIntroThenMainInThatLocale() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val language = next<LanguageActivity>(splash)
        val rows = language.findViewById<RecyclerView>(R.id.lang_recycle)
        // On a first launch row 0 is preselected and back is GONE.
        assertTrue(checked(rows, 0))
        assertEquals(View.GONE, language.findViewById<View>(R.id.back).visibility)

        // Row 1 is the row whose code is "hi", as the check on LNG_CODE below shows. waitFor lets
        // the adapter's update run before the check moves.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppTestSupport.waitFor { checked(rows, 1) }
        assertFalse(checked(rows, 0))
        language.findViewById<View>(R.id.done).performClick()
        val prefs = language.getSharedPreferences("language_pref", Context.MODE_PRIVATE)
        // done writes both preferences before the intro starts. The default true passed to
        // getBoolean means the false returned must have been stored.
        assertFalse(prefs.getBoolean("FIRST_TIME", true))
        assertEquals("hi", prefs.getString("LNG_CODE", null))

        val intro = next<IntroActivity>(language)
        // waitFor { true } idles the main looper once after each tap, so each page change runs
        // before the next tap. The third tap starts MainActivity.
        repeat(3) { intro.findViewById<View>(R.id.next_done).performClick(); AppTestSupport.waitFor { true } }
        val main = next<MainActivity>(intro)
        // The stored code becomes main's locale: the first locale in its configuration is "hi".
        assertEquals("hi", main.resources.configuration.locales[0].language)
    }

    @Test
    fun laterLaunchGoesStraightToMain() {
        // commit writes synchronously, so FIRST_TIME is already false when the splash reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("language_pref", Context.MODE_PRIVATE)
            .edit().putBoolean("FIRST_TIME", false).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        next<MainActivity>(splash)
    }

    @Test
    fun languageOpenedFromMainShowsBackAndReturnsToMain() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppTestSupport.tap(main.findViewById(R.id.language))
        // Tapping language finishes main as it starts LanguageActivity.
        assertTrue(main.isFinishing)
        val language = next<LanguageActivity>(main)
        assertEquals(View.VISIBLE, language.findViewById<View>(R.id.back).visibility)
        language.findViewById<View>(R.id.done).performClick()
        // nextStartedActivity consumes each intent, so the two next calls check that done and back
        // each start MainActivity separately.
        next<MainActivity>(language)
        language.findViewById<View>(R.id.back).performClick()
        next<MainActivity>(language)
    }
}

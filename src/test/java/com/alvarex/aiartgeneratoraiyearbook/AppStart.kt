/*
 * Runs the first-launch walk as a plain program. main hands Walk to JUnitCore, prints each
 * failure's trace and exits with 0 on success or 1 otherwise. Walk goes from the splash to the
 * language screen, through three intro pages, and then to main. It prints each screen's visible
 * texts through show.
 */
package com.alvarex.aiartgeneratoraiyearbook

import android.app.Activity
import android.os.Looper
import android.view.View
import com.alvarex.aiartgeneratoraiyearbook.AppTestSupport.next
import com.alvarex.aiartgeneratoraiyearbook.AppTestSupport.tap
import com.alvarex.aiartgeneratoraiyearbook.ui.IntroActivity
import com.alvarex.aiartgeneratoraiyearbook.ui.LanguageActivity
import com.alvarex.aiartgeneratoraiyearbook.ui.MainActivity
import com.alvarex.aiartgeneratoraiyearbook.ui.SplashActivity
import java.time.Duration
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app under Robolectric, its host here, with the stand-in server, and walks a first
 * launch as a user would, printing each screen that the app starts. Not a test: see the README.
 */
object AppStart {
    @JvmStatic
    fun main(args: Array<String>) {
        // JUnitCore honours Walk's RunWith annotation, so the Robolectric runner builds the
        // Android environment that the activities run in.
        val result = JUnitCore().run(Walk::class.java)
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }

    @RunWith(RobolectricTestRunner::class)
    class Walk {
        private fun show(activity: Activity) {
            // Advancing the main looper by 100 ms lets work posted within that time run before the
            // texts are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            println("== ${activity.javaClass.simpleName}")
            AppTestSupport.visibleTexts(activity.window.decorView).forEach { println("   $it") }
        }

        @Test
        fun walk() {
            // No folder is given, so the server serves the default stubs/data folder.
            val server = AppTestSupport.startServer()
            println("Stand-in server at ${server.url()}")
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            show(splash)
            val language = next<LanguageActivity>(splash)
            show(language)
            tap(language.findViewById<View>(R.id.done))
            val intro = next<IntroActivity>(language)
            // Each of the three pages is printed before its next_done tap. The next<MainActivity>
            // call after the loop waits for the intro to start main.
            for (page in 1..3) {
                show(intro)
                tap(intro.findViewById<View>(R.id.next_done))
            }
            val main = next<MainActivity>(intro)
            // Waits until the feed has at least one category, so the printed main screen includes
            // it. waitFor throws after 15 seconds.
            AppTestSupport.waitFor { (main.binding.inspirationRecycler.adapter?.itemCount ?: 0) > 0 }
            show(main)
            server.stop()
        }
    }
}

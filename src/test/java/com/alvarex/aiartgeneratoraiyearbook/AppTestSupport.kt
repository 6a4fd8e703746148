package com.alvarex.aiartgeneratoraiyearbook

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import com.alvarex.aiartgeneratoraiyearbook.ads.AdsVariable
import com.alvarex.aiartgeneratoraiyearbook.ads.MyApplication
import com.alvarex.aiartgeneratoraiyearbook.ui.MainActivity
import com.alvarex.aiartgeneratoraiyearbook.ui.QueueActivity
import com.alvarex.aiartgeneratoraiyearbook.ui.SplashActivity
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/**
 * Runs the app as its host would: the stand-in server on a free loopback port, the app's addresses
 * pointed at it, and each screen that the app starts started in turn.
 */
object AppTestSupport {
    fun startServer(data: File = File("stubs/data")): StandInServer {
        // Port 0 lets the system pick a free port; url() carries it into the addresses below.
        val server = StandInServer(0, data)
        // These statics must be set before any activity that reads them starts.
        SplashActivity.configUrl = "${server.url()}/config.txt"
        MainActivity.postsUrl = "${server.url()}/getvideostatusfortest.php"
        QueueActivity.apiUrl = server.url()
        return server
    }

    /** Statics of the app outlive one test's activities: back to a fresh install. */
    fun freshInstall() {
        SplashActivity.checkback = 0
        MyApplication.needToShow = false
        MainActivity.home_app_click_AdFlag = 0
        MainActivity.home_app_click_AdFlagOnline = "1"
        // Each public String field except NO_AD is reset, so new fields need no listing here.
        for (field in AdsVariable::class.java.fields) {
            if (field.type == String::class.java && field.name != "NO_AD") field.set(null, AdsVariable.NO_AD)
        }
        AdsVariable.adsPreloadUtilsguide = null
        AdsVariable.adsPreloadUtilslang = null
        // FileProvider keeps its roots across tests, each of which has another data folder.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    /** Lets the main thread and the app's own threads run until [done] holds. */
    fun waitFor(seconds: Int = 15, done: () -> Boolean) {
        // Past the limit, check throws an IllegalStateException saying "timed out".
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            // The looper is idled before each check, so results that background threads post to
            // the main thread are seen.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            // The sleep gives the app's own threads time between idles.
            Thread.sleep(20)
        }
    }

    /** A person's tap: the app ignores taps that follow another within two seconds. */
    fun tap(view: View) {
        // 2100 ms of looper time puts this tap past the two-second window of the previous one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The next screen that [from] starts, started as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> next(from: Activity): T {
        // Peeking waits without consuming; the next line removes the intent, so a later call sees
        // the following start.
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        return launch(intent)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> launch(intent: Intent): T {
        // The intent must name its component; an implicit intent throws here.
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The texts that a person sees on the screen, in layout order. */
    fun visibleTexts(view: View): List<String> = when {
        // isShown is false when this view or any ancestor is not visible, so hidden subtrees add
        // nothing.
        !view.isShown -> emptyList()
        // Blank texts are dropped.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

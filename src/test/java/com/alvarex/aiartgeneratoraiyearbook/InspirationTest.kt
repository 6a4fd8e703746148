/*
 * Tests the inspiration feed on the main screen. It covers the categories listed from a served
 * inspiration folder, the detail screen a picture opens, and the prompt and style that Try it
 * sends back to main. mainWithFeed serves a given folder, waits until the feed shows the expected
 * number of categories, then measures and lays out the recycler so its rows have view holders.
 * server is nullable because one test never starts it, and tearDown stops it only when it was set.
 */
package com.alvarex.aiartgeneratoraiyearbook

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvarex.aiartgeneratoraiyearbook.AppTestSupport.next
import com.alvarex.aiartgeneratoraiyearbook.AppTestSupport.tap
import com.alvarex.aiartgeneratoraiyearbook.ui.InspirationActivity
import com.alvarex.aiartgeneratoraiyearbook.ui.MainActivity
import com.alvarex.aiartgeneratoraiyearbook.ui.QueueActivity
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class InspirationTest {
    private var server: StandInServer? = null

    @Before
    fun setUp() = AppTestSupport.freshInstall()

    @After
    fun tearDown() {
        server?.stop()
    }

    private fun categories(main: MainActivity): List<String> {
        val rows = main.binding.inspirationRecycler
        // Rows are read by adapter position. The !! fails if a row has no laid-out view holder.
        return (0 until (rows.adapter?.itemCount ?: 0)).map {
            rows.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.category_name).text.toString()
        }
    }

    private fun mainWithFeed(data: File, categories: Int): MainActivity {
        server = AppTestSupport.startServer(data)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppTestSupport.waitFor { (main.binding.inspirationRecycler.adapter?.itemCount ?: 0) == categories }
        // Without measure and layout the recycler creates no view holders, so
        // findViewHolderForAdapterPosition would return null.
        main.binding.inspirationRecycler.measure(0, 0)
        main.binding.inspirationRecycler.layout(0, 0, 320, 2000)
        return main
    }

    @Test
    fun tryItFillsThePromptAndStyleThatTheNextGenerationUses() {
        val main = mainWithFeed(File("stubs/data"), 2)
        // Sorting makes the check independent of the order, which follows the folders'
        // modification times.
        assertEquals(listOf("Fantasy", "Portraits"), categories(main).sorted())
        val row = main.binding.inspirationRecycler.findViewHolderForAdapterPosition(categories(main).indexOf("Fantasy"))!!
        val pictures = row.itemView.findViewById<RecyclerView>(R.id.category_recycle)
        assertEquals(2, pictures.adapter!!.itemCount)

        // peek leaves the started intent in place, so next can still launch the detail screen and
        // receiveResult can answer it. The first picture, at position 0, is 1.png.
        tap(pictures.findViewHolderForAdapterPosition(0)!!.itemView)
        val started = shadowOf(main).peekNextStartedActivityForResult().intent
        assertEquals("${server!!.url()}/inspiration/Fantasy/1.png", started.getStringExtra("IMAG"))
        val detail = next<InspirationActivity>(main)
        val prompt = detail.findViewById<TextView>(R.id.prompt)
        // The prompt arrives after the screen opens, so the test waits until the text is
        // non-empty.
        AppTestSupport.waitFor { prompt.text.isNotEmpty() }
        assertEquals("a castle floating above the clouds at sunset", prompt.text.toString())

        tap(detail.findViewById(R.id.try_it))
        assertTrue(detail.isFinishing)
        // Robolectric doesn't return results by itself. receiveResult hands the detail's result
        // intent to main as an OK result.
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, shadowOf(detail).resultIntent)
        assertEquals("a castle floating above the clouds at sunset", main.binding.promptEditText.text.toString())
        // Try it also picks the style whose model is "anylora".
        assertEquals("anylora", main.styleAdapter!!.currentStyle.model)

        tap(main.binding.generate)
        val queue = next<QueueActivity>(main)
        // The queue receives the style as a Parcelable under STYLE, named Anime.
        assertEquals("Anime", queue.intent.getParcelableExtra<MainActivity.Style>("STYLE")!!.styleName)
    }

    @Test
    fun cancelClosesTheDetailEvenWhenItsTextCannotBeRead() {
        // POS 0 with an IMAG url under /gone/ leaves no text to read. Cancel must still finish the
        // screen.
        val detail = Robolectric.buildActivity(InspirationActivity::class.java,
            android.content.Intent().putExtra("IMAG", "http://127.0.0.1:9/gone/1.png").putExtra("POS", 0)).setup().get()
        detail.findViewById<View>(R.id.cancel).performClick()
        assertTrue(detail.isFinishing)
    }

    @Test
    fun categoriesAreNewestFirstAndOneWithoutCountIsLeftOut() {
        val data = Files.createTempDirectory("feed").toFile()
        val now = System.currentTimeMillis()
        // Alpha is 86,400,000 ms (one day) old and Beta is brand new, so newest-first puts Beta
        // before Alpha.
        for ((name, age) in listOf("Alpha" to 86_400_000L, "Beta" to 0L)) {
            File(data, "inspiration/$name").mkdirs()
            File(data, "inspiration/$name/count.txt").apply { writeText("1"); setLastModified(now - age) }
        }
        // Broken has no count.txt, so it is left out and only two rows are expected.
        File(data, "inspiration/Broken").mkdirs()
        val main = mainWithFeed(data, 2)
        assertEquals(listOf("Beta", "Alpha"), categories(main))
        data.deleteRecursively()
    }
}

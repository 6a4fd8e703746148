/*
 * Turns the extras from the calling screen into one POST to the image API and saves the returned
 * image bytes. Without an UPLOAD path it sends a form with prompt, model, width and height. With
 * one, it sends a multipart body carrying the file and a strength value. The download runs on an
 * IO coroutine into a new file in cacheDir. Only after that, back on the main thread, does it
 * start ResultActivity with the file path and display extras and close itself. Any failure shows a
 * toast and closes the screen instead.
 */
package com.alvarex.aiartgeneratoraiyearbook.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.alvarex.aiartgeneratoraiyearbook.R
import com.alvarex.aiartgeneratoraiyearbook.databinding.ActivityQueueBinding
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Asks the image API for the picture while the screen says it is being made, then opens the
 * result; on an error it says so and goes back to the main screen.
 */
class QueueActivity : BaseActivity() {
    companion object {
        @JvmField
        var apiUrl: String = "https://api.dezgo.com"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityQueueBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without a STYLE extra there is nothing to send, so the screen closes before any request;
        // return finish() compiles because finish returns Unit.
        val style = intent.getParcelableExtra<MainActivity.Style>("STYLE") ?: return finish()
        // The style's prompt is appended after a comma: "a cat" with basicPrompt "oil painting"
        // becomes "a cat, oil painting".
        val prompt = "${intent.getStringExtra("PROMPT")}, ${style.basicPrompt}"
        val upload = intent.getStringExtra("UPLOAD")
        val body = if (upload == null) {
            // Width and height default to 520 when absent and are sent as decimal strings such as
            // "520".
            FormBody.Builder()
                .add("prompt", prompt)
                .add("model", style.model)
                .add("width", intent.getIntExtra("WIDTH", 520).toString())
                .add("height", intent.getIntExtra("HEIGHT", 520).toString())
                .build()
        } else {
            // UPLOAD is a file path whose contents are streamed when the request body is written,
            // so the file must still exist when the call runs. This branch sends no width or
            // height, and a missing STRENGTH is sent as "0.5".
            val file = File(upload)
            MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("init_image", file.name, file.asRequestBody("image/jpeg".toMediaType()))
                .addFormDataPart("strength", intent.getFloatExtra("STRENGTH", 0.5f).toString())
                .addFormDataPart("prompt", prompt)
                .addFormDataPart("model", style.model)
                .build()
        }
        // The endpoint is chosen by the same null test on upload as the body, so form bodies
        // always go to text2image and multipart bodies to image2image.
        val request = Request.Builder()
            .url("$apiUrl/${if (upload == null) "text2image" else "image2image"}")
            .header("X-Dezgo-Key", "YOUR_DEZGO_KEY")
            .post(body)
            .build()

        // execute blocks, so the call runs on the IO dispatcher. Results come back through
        // withContext(Dispatchers.Main), because starting an activity and showing a toast belong
        // on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // A two-minute read timeout lets a slow response arrive; the connect and write
                // timeouts keep OkHttp's defaults.
                val client = OkHttpClient.Builder().readTimeout(2, TimeUnit.MINUTES).build()
                // The millisecond timestamp gives each result its own name, Art_<millis>.png, so a
                // later result does not overwrite an earlier one.
                val file = File(cacheDir, "Art_${System.currentTimeMillis()}.png")
                // use closes the response on every path. A non-2xx status throws before anything
                // is written, and the catch below treats it like any other failure.
                client.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                    // The body is copied straight to disk instead of being held in memory; a null
                    // body throws here and lands in the same catch.
                    file.outputStream().use { response.body!!.byteStream().copyTo(it) }
                }
                withContext(Dispatchers.Main) {
                    // Passes on the saved path, the RATIO extra unchanged, the style name and the
                    // PROMPT extra without the appended style text.
                    startActivity(
                        Intent(this@QueueActivity, ResultActivity::class.java)
                            .putExtra(ResultActivity.KEY_PATH, file.absolutePath)
                            .putExtra(ResultActivity.KEY_RATIO, intent.getStringExtra("RATIO"))
                            .putExtra(ResultActivity.KEY_STYLE_NAME, style.styleName)
                            .putExtra(ResultActivity.KEY_PROMPT, intent.getStringExtra("PROMPT"))
                    )
                    // Finishing here means going back from the result screen skips this waiting
                    // screen.
                    finish()
                }
            } catch (e: Exception) {
                // Network errors, HTTP errors, a null body and file write errors all end here with
                // the same toast.
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        this@QueueActivity, getString(R.string.generation_failed), Toast.LENGTH_SHORT
                    ).show()
                    finish()
                }
            }
        }
    }
}

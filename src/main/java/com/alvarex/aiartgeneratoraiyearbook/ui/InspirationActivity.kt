/*
 * Shows one inspiration image from the launching intent and lets the user send that image's prompt
 * and style back to the caller. onCreate checks the extras, loads the image with Glide and sets up
 * cancel. It then fetches a text file on an IO coroutine and splits it into fields. A Main-thread
 * coroutine then shows the prompt and sets up the try-it button. The result comes back through
 * setResult, so the caller only receives it if it started this activity for a result.
 */
package com.alvarex.aiartgeneratoraiyearbook.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.bumptech.glide.Glide
import com.dalsabex.rapidx.HeyMoon
import com.alvarex.aiartgeneratoraiyearbook.databinding.ActivityInspirationBinding
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InspirationActivity : BaseActivity() {
    companion object {
        const val KEY_IMG: String = "IMAG"
        const val KEY_URL: String = "URL"
        const val KEY_POS: String = "POS"
        const val KEY_STYLE_DATA: String = "STYLE_DATA"
        const val KEY_PROMPT_DATA: String = "PROMPT_DATA"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityInspirationBinding =
            ActivityInspirationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val imgUrl: String? = intent.getStringExtra(KEY_IMG)
        // Without an image URL the inflated layout stays blank and no listener is set, cancel
        // included.
        if (imgUrl == null) {
            return
        }

        // A missing KEY_POS yields the -1 default, so it also stops setup at this point.
        val position: Int = intent.getIntExtra(KEY_POS, -1)
        if (position == -1) {
            return
        }
        HeyMoon.scale()
            .view(binding.image)
            .now(this)
        Glide.with(this)
            .load(imgUrl)
            .into(binding.image)
        binding.cancel.setOnClickListener {
            finish()
        }
        CoroutineScope(Dispatchers.IO).launch {
            var urlConnection: HttpURLConnection? = null
            try {
                var content = ""
                // The prompt data sits next to the image as a .txt file, fields separated by '#'
                val url = URL(imgUrl.replace(".png", ".txt"))
                urlConnection = url.openConnection() as HttpURLConnection
                // Only the connect phase is bounded, at 60 s; reading keeps the connection's
                // default timeout.
                urlConnection.connectTimeout = 60000
                val inputStream = urlConnection.inputStream

                val inputStreamReader = InputStreamReader(inputStream)
                val bufferedReader = BufferedReader(inputStreamReader)
                var line: String? = null
                // readLine drops line breaks, so lines are joined with no separator: "a\nb#c"
                // becomes "ab#c".
                while (bufferedReader.readLine().also { line = it } != null) {
                    content += line
                }
                bufferedReader.close()
                val split = content.split("#")
                // View changes must run on the main thread, so the parsed fields are handed over
                // here.
                CoroutineScope(Dispatchers.Main).launch {
                    // The text must have exactly three fields, e.g. "s0#s1#p" shows "p". A '#'
                    // inside the prompt or a missing field leaves the prompt empty and try-it
                    // without a listener.
                    if (split.size == 3) {
                        binding.prompt.text = split[2]
                        binding.tryIt.setOnClickListener {
                            val intent: Intent = Intent()
                            intent.putExtra(KEY_PROMPT_DATA, split[2])
                            val styleData: MainActivity.Style = MainActivity.Style(-1, split[0], split[1], "", true)
                            intent.putExtra(KEY_STYLE_DATA, styleData)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                }

            } catch (e: Exception) {
                Log.d("MyTag", e.toString())
            } finally {
                // Runs on success and on failure, closing the connection if one was opened.
                urlConnection?.disconnect()
            }
        }
    }
}

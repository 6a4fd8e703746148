/*
 * Shows a generated image with its prompt and style name, and lets the user save or share it.
 * onCreate reads the path, ratio, style name and prompt from intent extras, sizes the image view
 * by the ratio, loads the image with Glide and wires the buttons. Download draws the image layout
 * into a bitmap on the main thread, writes it as a JPEG in an IO coroutine, then returns to the
 * main thread to restore the close button and show a toast. Share passes the file at the path to a
 * chooser through a FileProvider URI. Download and share use one click timestamp, so a tap on
 * either blocks both for a second.
 */
package com.alvarex.aiartgeneratoraiyearbook.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.dalsabex.rapidx.HeyMoon
import com.alvarex.aiartgeneratoraiyearbook.R
import com.alvarex.aiartgeneratoraiyearbook.ads.MyApplication
import com.alvarex.aiartgeneratoraiyearbook.databinding.ActivityResultBinding
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResultActivity : BaseActivity() {
    /**
     * Time of the last accepted download or share tap on the elapsedRealtime clock, read and
     * written by both handlers.
     */
    private var mLastClickTime: Long = 0
    companion object {
        const val KEY_PATH = "PATH"
        const val KEY_RATIO = "RATIO"
        const val KEY_STYLE_NAME = "STYLE_NAME"
        const val KEY_PROMPT = "PROMPT"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        HeyMoon.scale().view(binding.reGenerate).now(this)
        HeyMoon.scale().view(binding.download).now(this)
        HeyMoon.scale().view(binding.share).now(this)


        val path = intent.getStringExtra(KEY_PATH)
        // If ratio, style name or prompt is missing, onCreate returns before any listener is set,
        // so every button stays inert; a null path only skips the image load and sharing.
        val ratio = intent.getStringExtra(KEY_RATIO) ?: return
        val styleName = intent.getStringExtra(KEY_STYLE_NAME) ?: return
        val prompt = intent.getStringExtra(KEY_PROMPT) ?: return

        binding.prompt.text = prompt

        // Setup Layout
        val layoutParams = binding.artImage.layoutParams as ConstraintLayout.LayoutParams
        // The ratio string is used as a ConstraintLayout dimension ratio, so a value such as
        // "9:16" fixes the image height against its width.
        layoutParams.dimensionRatio = ratio
        // Assigning the params back is what makes the view lay out again with the new ratio.
        binding.artImage.layoutParams = layoutParams

        // Load Image
        if (path != null) {
            Glide.with(this).load(path).into(binding.artImage)
        }

        // Style Text
        val styleT = SpannableStringBuilder(getString(R.string.style))
        // The span is set before the append and is inclusive-exclusive, so only the label is
        // colored and the appended style name keeps the default color.
        styleT.setSpan(
            ForegroundColorSpan(getColor(R.color.accent_color)),
            0,
            styleT.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        styleT.append(" ").append(styleName)
        binding.style.text = styleT

        // Back Button
        binding.back.setOnClickListener { onBackPressed() }

        // Close Watermark Promo
        binding.close.setOnClickListener {
            binding.close.visibility = View.GONE
            binding.watermark.visibility = View.GONE
        }
        // Download
        binding.download.setOnClickListener {
            // A tap within 1000 ms of the last accepted download or share tap is ignored.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()

            // Only below API 33 is the write permission checked and requested; from 33 the save
            // goes straight ahead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
                checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
            ) {
                TedPermission.create().setDeniedMessage(getString(R.string.storage_permission_needed))
                    .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .setPermissionListener(object : PermissionListener {
                        override fun onPermissionGranted() {
                            // Re-runs this handler after the grant; the timestamp was already set
                            // above, so a grant within one second of the tap is swallowed by the
                            // debounce.
                            binding.download.performClick()
                        }

                        override fun onPermissionDenied(deniedPermissions: MutableList<String>?) {
                        }
                    }).check()
                return@setOnClickListener
            }

            val destFile =
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Ai Art")
            if (!destFile.exists()) destFile.mkdirs()

            // Hides the close button so it is not drawn into the captured bitmap, while a
            // still-visible watermark is kept in it.
            binding.close.visibility = View.GONE


            // The view is drawn on the main thread; only the file work goes to the IO thread.
            val bitmap = getBitmapFromView(binding.imageLayout)
            CoroutineScope(Dispatchers.IO).launch {
                // The millisecond timestamp gives each save its own file name.
                val file = File(destFile, "Ai_${System.currentTimeMillis()}.jpg")

                FileOutputStream(file).use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG,80, it)
                }
                // Scanning registers the new JPEG with the media store so galleries list it.
                MediaScannerConnection.scanFile(this@ResultActivity,
                    arrayOf(file.absolutePath),null, null)

                CoroutineScope(Dispatchers.Main).launch {
                    // The close button comes back only if the watermark is still shown, because
                    // closing the promo hides both.
                    if (binding.watermark.visibility == View.VISIBLE) {
                        binding.close.visibility = View.VISIBLE
                    }

                    Toast.makeText(this@ResultActivity,getString(R.string.saved),
                        Toast.LENGTH_SHORT).show()
                }

            }
        }




        // Share
        binding.share.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            // Set before the share chooser takes the user out of the app.
            MyApplication.needToShow = true
            if (path != null) {
                shareIntent(File(path))
            }

        }

    }

    fun getBitmapFromView(view: View): Bitmap {
        // The bitmap takes the view's current size, so the view must already be laid out; a zero
        // width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val bgDrawable = view.background
        if (bgDrawable != null) {
            bgDrawable.draw(canvas)
        } else {
            // With no background, the area under transparent pixels is filled white before the
            // view draws on top.
            canvas.drawColor(Color.WHITE)
        }
        view.draw(canvas)
        return bitmap
    }

    private fun shareIntent(file: File) {
        val share = Intent()
        share.action = Intent.ACTION_SEND
        val mime = MimeTypeMap.getSingleton()
        // The authority is the package name plus ".fileprovider" and must match the provider in
        // the manifest; a file outside its configured paths makes this throw.
        val photoURI = FileProvider.getUriForFile(
            this,
            applicationContext.packageName + ".fileprovider",
            file
        )
        // The type comes from the file extension and is null when the extension is unknown.
        share.setDataAndType(photoURI, mime.getMimeTypeFromExtension(file.extension))
        share.putExtra(Intent.EXTRA_STREAM, photoURI)
        // Lets the receiving app read the content URI without storage permission.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(share, "Share with"))
    }
}

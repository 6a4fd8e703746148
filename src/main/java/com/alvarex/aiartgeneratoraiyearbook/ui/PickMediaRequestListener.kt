/*
 * Glide listener for a bitmap picked from media. On success it writes the bitmap to the app cache
 * as a JPEG and stores the file's path in MainActivity.uploadPath. It then shows the picture and
 * the strength card on the UI thread.
 */
package com.alvarex.aiartgeneratoraiyearbook.ui

import android.graphics.Bitmap
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File
import java.io.FileOutputStream

class PickMediaRequestListener(private val mainActivity: MainActivity) : RequestListener<Bitmap> {
    override fun onLoadFailed(
        e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean
    ): Boolean {
        // Returning false leaves the failure to Glide's usual handling, and uploadPath keeps its
        // earlier value.
        return false
    }

    override fun onResourceReady(
        resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // The fixed name means each new pick replaces the previously cached image.
        val file = File(mainActivity.cacheDir, "img_cold.jpg")
        if (file.exists())
            file.delete()
        FileOutputStream(file).use {
            // JPEG quality is 80 on the encoder's 0 to 100 scale.
            resource.compress(Bitmap.CompressFormat.JPEG, 80, it)
        }
        mainActivity.uploadPath = file.absolutePath
        mainActivity.runOnUiThread {
            mainActivity.binding.weightCard.visibility = View.VISIBLE
            mainActivity.binding.uploadedPic.setImageBitmap(resource)
        }
        // Returning true tells Glide the resource was handled here, so it is not passed on to the
        // target.
        return true
    }

}

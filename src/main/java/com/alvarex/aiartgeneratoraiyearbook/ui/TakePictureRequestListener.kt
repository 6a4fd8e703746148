/*
 * Glide listener for a camera picture that does the same work as the media-pick listener. The
 * bitmap is saved as a JPEG in the cache and its path becomes uploadPath. The preview and the
 * strength card are then shown on the UI thread.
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

class TakePictureRequestListener(private val mainActivity: MainActivity) : RequestListener<Bitmap> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // This uses the same img_cold.jpg as the pick path, so whichever image arrives last is the
        // one uploaded.
        val file = File(mainActivity.cacheDir, "img_cold.jpg")
        if (file.exists())
            file.delete()
        FileOutputStream(file).use {
            resource.compress(Bitmap.CompressFormat.JPEG, 80, it)
        }
        // The ad callback reads uploadPath when it builds the UPLOAD extra for QueueActivity.
        mainActivity.uploadPath = file.absolutePath
        mainActivity.runOnUiThread {
            mainActivity.binding.weightCard.visibility = View.VISIBLE
            mainActivity.binding.uploadedPic.setImageBitmap(resource)
        }
        // Returning true consumes the result, so Glide does not also set it on the target.
        return true
    }
}

package com.example.nocrop.photoeditor

import android.graphics.Bitmap
import kotlin.math.max

// Downscales the bitmap so that its longer side is at most 1280 px; returns null on failure.
internal suspend fun scaleBitmapToLimit(bitmap: Bitmap): Bitmap? {
    var scaledBitmap: Bitmap? = bitmap
    try {
        val width = bitmap.width.toFloat()
        val height = bitmap.height.toFloat()
        val largestSide = max(width, height)
        val maxLimit = 1280.0f
        val scale = largestSide / maxLimit
        if (scale > 1f) {
            val newWidth = (width / scale).toInt()
            val newHeight = (height / scale).toInt()
            scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false)
        }
        return scaledBitmap
    } catch (exception: Exception) {
        exception.printStackTrace()
        return null
    }
}

/*
 * Handles the CGE native library's image callbacks: loadImage always throws, and loadImageOK
 * recycles each bitmap it receives.
 */
package com.example.nocrop.photoeditor

import android.graphics.Bitmap
import org.wysaid.nativePort.CGENativeLibrary

internal class PhotoEditorFragmentLoadImageCallback : CGENativeLibrary.LoadImageCallback {
    override fun loadImage(string: String, `object`: Any): Bitmap {
        // Every call throws, so no bitmap is ever returned to the library.
        throw NullPointerException()
    }

    override fun loadImageOK(bitmap: Bitmap, `object`: Any) {
        bitmap.recycle()
    }
}

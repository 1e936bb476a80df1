package com.example.nocrop.photoeditor

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

// Asks the editor for its bitmap and polls until the callback has delivered it
suspend fun PhotoEditorFragment.saveStickerAsBitmap(): Bitmap? = withContext(Dispatchers.IO) {
    val bmp = Ref.ObjectRef<Bitmap?>()
    // An exception from saveAsBitmap ends the request with null, and a null delivery keeps it
    // polling every 100 ms. Otherwise it returns once a bitmap arrives.
    while (bmp.element == null) {
        try {
            polishEditor?.saveAsBitmap(BitmapRefCallback(bmp))
            while (bmp.element == null) {
                try {
                    Thread.sleep(100)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            break
        }
    }
    bmp.element
}

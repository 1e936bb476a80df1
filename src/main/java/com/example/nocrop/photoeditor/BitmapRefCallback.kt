/*
 * Stores each bitmap delivered through OnSaveBitmap into the shared Ref holder, where a waiting
 * caller reads it.
 */
package com.example.nocrop.photoeditor

import android.graphics.Bitmap
import com.example.nocrop.photoeditor.draw.OnSaveBitmap
import kotlin.jvm.internal.Ref

class BitmapRefCallback(private val bmp: Ref.ObjectRef<Bitmap?>) :
    OnSaveBitmap {
    override fun onBitmapReady(bitmap: Bitmap?) {
        bmp.element = bitmap
    }

}

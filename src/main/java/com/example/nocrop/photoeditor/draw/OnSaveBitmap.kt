package com.example.nocrop.photoeditor.draw

import android.graphics.Bitmap

interface OnSaveBitmap {
    fun onBitmapReady(bitmap: Bitmap?)
}

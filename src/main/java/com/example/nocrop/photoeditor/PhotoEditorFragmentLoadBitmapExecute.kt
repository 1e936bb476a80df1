/*
 * Copies the given bitmap as a mutable bitmap on the IO dispatcher, gives it to the editor view
 * and posts a layout.
 */
package com.example.nocrop.photoeditor

import android.graphics.Bitmap
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PhotoEditorFragment.loadBitmapExecute(bitmap: Bitmap) {
    setLoading(loading = true)
    val photoEdit = withContext(Dispatchers.IO) {
        // copy returns null when the bitmap can't be copied in that config, and that case is
        // handled below.
        bitmap.copy(bitmap.config, true)
    }
    photoEdit?.let {
        polishView?.setImageSource(it)
        Log.d("PhotoEditorFragment_SCREEN", "setImageSource::  $it")
        postPolishLayout()
    }
    // On success, loading is left on here and isn't cleared by this function.
    if (photoEdit == null) setLoading(loading = false)
}

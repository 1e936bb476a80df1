/*
 * Flattens the stickers into the image. While the bitmap is built on the IO dispatcher, the GL
 * surface is hidden and loading is shown. A null result leaves the image and its stickers
 * untouched.
 */
package com.example.nocrop.photoeditor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PhotoEditorFragment.saveStickerexecute() {
    polishView?.glSurfaceView?.setAlpha(0.0f)
    setLoading(true)
    val bitmap = withContext(Dispatchers.IO) { saveStickerAsBitmap() }
    if (bitmap != null) {
        polishView?.setImageSource(bitmap)
        polishView?.getStickers()?.clear()
    }
    polishView?.glSurfaceView?.setAlpha(1.0f)
    setLoading(false)
    polishView?.invalidate()
}

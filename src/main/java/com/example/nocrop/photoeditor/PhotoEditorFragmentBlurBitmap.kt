/*
 * Builds a blurred copy of the editor's current bitmap with the CGE image handler, inside a shared
 * GL context that exists only for this call.
 */
package com.example.nocrop.photoeditor

import android.graphics.Bitmap
import java.text.MessageFormat
import org.wysaid.common.SharedContext
import org.wysaid.nativePort.CGEImageHandler

internal suspend fun PhotoEditorFragment.blurBitmap(): Bitmap? {
    val polish = polishView?.currentBitmap
    // The context is made current before the handler is built and is released last, after the
    // result bitmap has been taken.
    val ctx = SharedContext.create().apply { makeCurrent() }
    val handler = CGEImageHandler().apply {
        initWithBitmap(polish)
        setFilterWithConfig(MessageFormat.format("@blur lerp {0}", 0.5f.toString()))
        processFilters()
    }
    val resultBitmap = handler.resultBitmap
    handler.release()
    ctx.release()

    return resultBitmap
}

/*
 * Renders the editor image through filter configs into pendingOverlays as preview bitmaps. The
 * list is cleared first, so previews from an earlier run don't stay in it.
 */
package com.example.nocrop.photoeditor

import android.graphics.Bitmap
import android.media.ThumbnailUtils
import com.example.nocrop.photoeditor.asset.FilterFileAsset
import org.wysaid.common.SharedContext
import org.wysaid.nativePort.CGEImageHandler

internal suspend fun PhotoEditorFragment.buildFilterPreviews(): Boolean {
    pendingOverlays.clear()
    // extractThumbnail scales and center-crops to 100x100, so each filter pass works on a small
    // image.
    val thumbnail = ThumbnailUtils.extractThumbnail(
        polishView?.currentBitmap, 100, 100
    )

    val filterNames = FilterFileAsset.codes
    // The result is addAll's return value, which is true when at least one preview was added.
    return pendingOverlays.addAll(ArrayList<Bitmap>().apply {
        val ctx = SharedContext.create().apply { makeCurrent() }
        CGEImageHandler().apply {
            initWithBitmap(thumbnail)
            // Only the first 36 codes are used, so codes must hold at least that many entries. One
            // handler is reused, and one bitmap is added for each pass.
            for (i in 0 until 36) {
                setFilterWithConfig(filterNames[i].config)
                processFilters()
                add(resultBitmap)
            }
            release()
        }
        ctx.release()
    })
}

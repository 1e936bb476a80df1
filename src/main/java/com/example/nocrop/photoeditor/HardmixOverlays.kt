/*
 * Clears hardmixOverlays and rebuilds it with 25 preview bitmaps, working off the main thread. A
 * 100x100 thumbnail of the current image is loaded into one handler under a fresh GL context, and
 * each hard-mix config is processed in turn. The results are appended after the teardown.
 */
package com.example.nocrop.photoeditor

import android.graphics.Bitmap
import android.media.ThumbnailUtils
import com.example.nocrop.photoeditor.asset.OverlayFileAsset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.wysaid.common.SharedContext
import org.wysaid.nativePort.CGEImageHandler

// Renders every hard-mix filter onto a 100x100 thumbnail inside an offscreen GL context.
internal suspend fun PhotoEditorFragment.effectHardmixexecute() {
    withContext(Dispatchers.Default) {
        hardmixOverlays.clear()
        val sourceBitmap =
            ThumbnailUtils.extractThumbnail(
                polishView?.currentBitmap,
                100,
                100,
            )
        val processedBitmaps = mutableListOf<Bitmap>()
        val sharedContext = SharedContext.create()
        sharedContext.makeCurrent()
        val handler = CGEImageHandler()
        handler.initWithBitmap(sourceBitmap)
        // The count here is 25, one fewer than in the burn, dodge and overlay loops. This bound
        // must not go past the size of OverlayFileAsset.hardmix, or indexing it throws.
        for (i in 0 until 25) {
            handler.setFilterWithConfig(OverlayFileAsset.hardmix[i].config)
            handler.processFilters()
            processedBitmaps.add(handler.resultBitmap)
        }
        handler.release()
        sharedContext.release()
        hardmixOverlays.addAll(processedBitmaps)
    }
}

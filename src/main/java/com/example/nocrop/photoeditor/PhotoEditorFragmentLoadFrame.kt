/*
 * Blurs the current image on the IO dispatcher, then shows a FrameFragment dialog that gets the
 * original bitmap, the blurred one and this fragment as its ratio save listener.
 */
package com.example.nocrop.photoeditor

import androidx.appcompat.app.AppCompatActivity
import com.example.nocrop.photoeditor.fragment.FrameFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PhotoEditorFragment.loadFrameFragment() {
    setLoading(loading = true)
    val blurBitmap = withContext(Dispatchers.IO) {
        blurBitmap()
    }
    // Loading ends before the dialog is shown, even when blurBitmap returned null.
    setLoading(loading = false)
    (requireActivity() as AppCompatActivity).apply {
        FrameFragment().apply {
            sourceBitmap = this@loadFrameFragment.polishView?.currentBitmap
            cachedBitmap = blurBitmap
            ratioSaveListener = this@loadFrameFragment
        }.show(supportFragmentManager, "FrameFragment")
    }
}

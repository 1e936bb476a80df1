/*
 * Builds filter previews off the main thread, binds them with the filter codes to the filter list,
 * then replaces the tools list with the filter panel.
 */
package com.example.nocrop.photoeditor

import android.view.View
import com.example.nocrop.photoeditor.adapter.FilterAdapter
import com.example.nocrop.photoeditor.asset.FilterFileAsset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PhotoEditorFragment.loadFilters() {
    setLoading(loading = true)
    withContext(Dispatchers.IO) {
        // This fills pendingOverlays, which the adapter receives below, so the previews must be
        // built before the adapter is created.
        buildFilterPreviews()
    }
    effectRecycler2?.apply {
        // The fragment itself is passed as the adapter's last argument, next to the preview
        // bitmaps and a copy of the filter codes.
        adapter = FilterAdapter(
            pendingOverlays,
            requireContext(),
            FilterFileAsset.codes.toCollection(ArrayList()),
            this@loadFilters
        )
    }
    // The panel is set GONE before showView is called on it below.
    filterLayout?.visibility = View.GONE
    skewSeekBar?.setCurrentDegrees(50)
    setLoading(loading = false)
    toolsRecycler?.let { hideView(it) }
    filterLayout?.let { showView(it) }
    compareFilterImage?.let { showView(it) }
    resetWrapperConstraints()
}

/*
 * Maps each degree seek bar scroll onto the selected adjust model's value, then sends all adapter
 * values to the editor's filter view.
 */
package com.example.nocrop.photoeditor

import kotlin.math.abs

class AdjustScrollListener(private val fragment: PhotoEditorFragment) : DegreeSeekBar.ScrollingListener {

    override fun onScrolling(value: Int) {
        fragment.adjustAdapter?.let { adapter ->
            val adjustModel = adapter.adjustModels[adapter.selectedIndex]
            adjustModel?.let {
                // Scale the scroll offset into the model's value range
                val transformedValue = (it.maxValue - (it.maxValue + it.minValue) / 2.0f) / 50.0f * abs(value + 50).toFloat() + it.minValue
                it.value = transformedValue
            }
        }
        fragment.polishEditor?.let { editor ->
            editor.filterView.setFilterWithConfig(fragment.adjustAdapter?.formatValues())
        }
    }
}

/*
 * Turns a scroll value into a filter intensity fraction; 100 gives 1.0.
 */
package com.example.nocrop.photoeditor

class FilterIntensityScrollListener(private val fragment: PhotoEditorFragment) : DegreeSeekBar.ScrollingListener {

    override fun onScrolling(value: Int) {
        fragment.polishView?.setFilterIntensity(value / 100.0f)
    }
}

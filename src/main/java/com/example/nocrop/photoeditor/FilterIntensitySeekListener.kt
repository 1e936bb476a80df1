/*
 * Sets the polish view's filter intensity from seek bar progress, scaled to a fraction.
 */
package com.example.nocrop.photoeditor

import android.widget.SeekBar

class FilterIntensitySeekListener(private val fragment: PhotoEditorFragment) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Float division, so progress 75 gives 0.75 rather than 0.
        fragment.polishView?.setFilterIntensity(progress / 100.0f)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}

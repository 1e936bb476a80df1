/*
 * Sets the brush size from seek bar progress and shows the progress in the value label.
 */
package com.example.nocrop.photoeditor

import android.widget.SeekBar

class BrushSizeSeekListener(
    private val fragment: PhotoEditorFragment
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // The offset of 5 means progress 0 gives size 5 while the label still shows 0.
        fragment.polishEditor?.brushView?.setBrushSize((progress + 5).toFloat())
        fragment.filterValueText!!.text = "$progress"
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}

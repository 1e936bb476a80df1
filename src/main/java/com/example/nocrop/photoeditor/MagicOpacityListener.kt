/*
 * Sets the magic brush opacity from the seek bar and shows the raw progress in the magic opacity
 * label.
 */
package com.example.nocrop.photoeditor

import android.widget.SeekBar

internal class MagicOpacityListener(private val fragment: PhotoEditorFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(
        seekBar: SeekBar,
        progress: Int,
        fromUser: Boolean
    ) {
        // Progress is treated as a percent and scaled to a 0–255 alpha: 100 gives 255 and 40 gives
        // 102.
        fragment.polishEditor?.brushDrawingView?.setMagicOpacity(
            (progress / 100.0 * 255.0).toInt()
        )
        fragment.opacityMagicValueText?.text = progress.toString()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) { /* empty */ }

    override fun onStopTrackingTouch(seekBar: SeekBar) { /* empty */ }
}

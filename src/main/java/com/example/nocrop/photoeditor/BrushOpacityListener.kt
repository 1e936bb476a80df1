/*
 * Sets brush paint opacity from the seek bar and shows the raw progress in the fragment's opacity
 * label.
 */
package com.example.nocrop.photoeditor

import android.widget.SeekBar

internal class BrushOpacityListener(private val fragment: PhotoEditorFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(
        seekBar: SeekBar,
        progress: Int,
        fromUser: Boolean
    ) {
        // Progress is treated as a percent and scaled to a 0–255 alpha: 50 gives 127.5, which
        // truncates to 127.
        fragment.polishEditor?.brushDrawingView?.setPaintOpacity(
            (progress / 100.0 * 255.0).toInt()
        )
        fragment.opacityValueText?.text = progress.toString()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) { /* empty */ }

    override fun onStopTrackingTouch(seekBar: SeekBar) { /* empty */ }
}

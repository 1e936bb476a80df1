/*
 * Sets the brush size from seek bar progress and shows the raw progress in the brush size label.
 */
package com.example.nocrop.photoeditor

import android.widget.SeekBar

internal class BrushSizeListener(private val fragment: PhotoEditorFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(
        seekBar: SeekBar,
        progress: Int,
        fromUser: Boolean
    ) {
        // The size is offset by five, so progress 0 gives 5f and progress 30 gives 35f.
        fragment.polishEditor?.brushDrawingView?.setBrushSize(
            progress.plus(5).toFloat()
        )
        fragment.brushValueText?.text = progress.toString()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) { /* empty */ }

    override fun onStopTrackingTouch(seekBar: SeekBar) { /* empty */ }
}

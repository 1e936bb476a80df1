/*
 * Sets the brush size from seek bar progress and shows the raw progress in the magic brush label.
 */
package com.example.nocrop.photoeditor

import android.widget.SeekBar

internal class BrushSizeContrastListener(private val fragment: PhotoEditorFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(
        seekBar: SeekBar,
        progress: Int,
        fromUser: Boolean
    ) {
        // The size is offset by five from progress, so progress 0 gives 5f and progress 20 gives
        // 25f.
        fragment.polishEditor?.brushDrawingView?.setBrushSize(
            progress.plus(5).toFloat()
        )
        fragment.brushMagicValueText?.text = progress.toString()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) { /* empty */ }

    override fun onStopTrackingTouch(seekBar: SeekBar) { /* empty */ }
}

/*
 * Sets the eraser size from seek bar progress, asks the editor to update its eraser, and shows the
 * progress in the magic eraser label.
 */
package com.example.nocrop.photoeditor

import android.widget.SeekBar

internal class EraserMagicSizeListener(private val fragment: PhotoEditorFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(
        seekBar: SeekBar,
        progress: Int,
        fromUser: Boolean
    ) {
        // Progress is passed through unscaled, unlike the brush size listeners, which add five.
        fragment.polishEditor?.brushDrawingView?.setBrushEraserSize(progress.toFloat())
        fragment.polishEditor?.updateEraser()
        fragment.eraserMagicValueText?.text = progress.toString()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) { /* empty */ }

    override fun onStopTrackingTouch(seekBar: SeekBar) { /* empty */ }
}

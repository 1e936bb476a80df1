/*
 * Sets the eraser size from seek bar progress, asks the editor to update its eraser, and shows the
 * progress in the eraser label.
 */
package com.example.nocrop.photoeditor

import android.widget.SeekBar

internal class EraserSizeListener(private val fragment: PhotoEditorFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(
        seekBar: SeekBar,
        progress: Int,
        fromUser: Boolean
    ) {
        // Progress becomes the size directly, so progress 12 gives 12f, with no offset.
        fragment.polishEditor?.brushDrawingView?.setBrushEraserSize(progress.toFloat())
        fragment.polishEditor?.updateEraser()
        fragment.eraserValueText?.text = progress.toString()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) { /* empty */ }

    override fun onStopTrackingTouch(seekBar: SeekBar) { /* empty */ }
}

/*
 * Uses seek bar progress as the eraser size, redraws the editor and shows the raw progress in the
 * label.
 */
package com.example.nocrop.photoeditor

import android.widget.SeekBar

class BrushEraserSeekListener(private val fragment: PhotoEditorFragment) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        fragment.polishEditor?.brushView?.setBrushEraserSize(progress.toFloat())
        // Redraws so the new size shows at once.
        fragment.polishEditor?.refresh()
        fragment.eraserNeonText?.text = "$progress"
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}

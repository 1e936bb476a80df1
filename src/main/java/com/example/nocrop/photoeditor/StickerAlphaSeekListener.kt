/*
 * Sets the current sticker's alpha to the seek bar progress; nothing happens when no sticker is
 * current.
 */
package com.example.nocrop.photoeditor

import android.widget.SeekBar

class StickerAlphaSeekListener(private val fragment: PhotoEditorFragment) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        fragment.polishView?.currentSticker?.setAlpha(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}

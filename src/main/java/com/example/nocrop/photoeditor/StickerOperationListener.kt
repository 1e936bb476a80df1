/*
 * Responds to sticker events from the polish view. A double tap on a text sticker hides it and
 * opens a text dialog tied to a new text editor. A copied text sticker takes over the handled
 * sticker's matrix, flips and list slot. The exposure control appears when an operation starts or
 * a copy is made, is set to the sticker's alpha, and hides when the operation ends or finishes.
 */
package com.example.nocrop.photoeditor

import androidx.appcompat.app.AppCompatActivity

import android.graphics.Color
import android.view.View

import com.example.nocrop.photoeditor.fragment.TextFragment
import com.example.nocrop.photoeditor.polish.PolishStickerView
import com.example.nocrop.photoeditor.polish.PolishTextView
import com.example.nocrop.photoeditor.sticker.Sticker

class StickerOperationListener(private val fragment: PhotoEditorFragment) : PolishStickerView.OnStickerOperationListener {

    override fun onStickerAdded(sticker: Sticker) {
    }

    override fun onStickerDoubleTap(sticker: Sticker) {
        val appCompatActivity = fragment.requireActivity() as AppCompatActivity

        if (sticker is PolishTextView) {
            // The sticker is hidden, not removed: StickerTextEditor.onDone removes
            // lastHandlingSticker, and onCancel makes it visible again.
            sticker.isVisible = false
            fragment.polishView?.handlingSticker = null

            val textFragment = TextFragment()
            textFragment.text = sticker.text
            textFragment.show(appCompatActivity.supportFragmentManager, "TextFragment")
            fragment.textFragment = textFragment
            // One editor instance is shared by the fragment and the dialog.
            val textEditor = StickerTextEditor(fragment, appCompatActivity)
            fragment.textEditor = textEditor
            fragment.textFragment?.textEditor = textEditor
        }
    }

    override fun onStickerTouched(sticker: Sticker) {
    }

    override fun onStickerRemoved(sticker: Sticker) {
    }

    override fun onStickerOperationEnd() {
        fragment.exposureIcon?.visibility = View.GONE
    }

    override fun onStickerOperationStart(sticker: Sticker) {
        fragment.exposureIcon?.visibility = View.VISIBLE
        // Seeds the control with the sticker's current alpha.
        fragment.exposureIcon?.progress = sticker.alpha
    }

    override fun onStickerMoved(sticker: Sticker) {
    }

    override fun onStickerOperationFinished(sticker: Sticker) {
        fragment.exposureIcon?.visibility = View.GONE
    }

    override fun onStickerCopied(sticker: Sticker) {
        if (sticker is PolishTextView) {
            sticker.textColor = Color.RED
            val polishView = fragment.polishView
            polishView?.apply {
                // Falls back to lastSticker when nothing is handled; if both are null, the copy is
                // not placed.
                if (handlingSticker == null) {
                    handlingSticker = lastSticker
                }

                handlingSticker?.let {
                    val width = width
                    val height = height
                    val posMatrix = it.matrix
                    val desMatrix = sticker.matrix
                    // Copying the matrix and flips gives the copy the same position, scale and
                    // orientation.
                    desMatrix.set(posMatrix)
                    sticker.isFlippedVertically = it.isFlippedVertically
                    sticker.isFlippedHorizontally = it.isFlippedHorizontally

                    val oldSticker = it
                    // Replaces the old sticker at its own index, which keeps its draw order.
                    stickers[stickers.indexOf(oldSticker)] = sticker

                    handlingSticker = sticker
                    invalidate()
                }
            }
            fragment.polishView?.invalidate()
        }

        // Runs for every copied sticker, text or not.
        fragment.exposureIcon?.visibility = View.VISIBLE
        fragment.exposureIcon?.progress = sticker.alpha
    }

}

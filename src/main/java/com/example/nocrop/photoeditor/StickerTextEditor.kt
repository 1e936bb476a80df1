/*
 * Handles the text dialog's result for the sticker being edited: cancelling shows the hidden
 * sticker again, and finishing swaps it for a new text sticker built from the entered text.
 */
package com.example.nocrop.photoeditor

import androidx.appcompat.app.AppCompatActivity

import com.example.nocrop.photoeditor.fragment.TextFragment
import com.example.nocrop.photoeditor.polish.PolishText
import com.example.nocrop.photoeditor.polish.PolishTextView

class StickerTextEditor(
    private val fragment: PhotoEditorFragment,
    private val activity: AppCompatActivity
) : TextFragment.TextEditor {

    override fun onCancel() {
        fragment.polishView?.let { polishView ->
            polishView.lastHandlingSticker?.let { lastSticker ->
                if (!lastSticker.isVisible) {
                    lastSticker.isVisible = true
                    polishView.invalidate()
                }
            }
        }
    }

    override fun onDone(polishText: PolishText?) {
        fragment.polishView?.let { polishView ->
            polishView.stickers?.let { stickers ->
                stickers.remove(fragment.polishView?.lastHandlingSticker)
            }
        }

        fragment.polishView?.addSticker(PolishTextView(activity, polishText))
    }
}

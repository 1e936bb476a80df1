/*
 * Handles results from the text editor. When editing finishes, the returned text is wrapped in a
 * PolishTextView and added to the editor view as a sticker.
 */
package com.example.nocrop.photoeditor

import com.example.nocrop.photoeditor.fragment.TextFragment
import com.example.nocrop.photoeditor.polish.PolishText
import com.example.nocrop.photoeditor.polish.PolishTextView

class TextEditorCallback(private val fragment: PhotoEditorFragment) : TextFragment.TextEditor {
    override fun onCancel() {
        fragment.polishView?.stickers?.isEmpty()
    }

    override fun onDone(text: PolishText?) {
        // The fragment must still have a context here, since it is read with a non-null assertion.
        text.let { polishText ->
            fragment.polishView?.addSticker(PolishTextView(fragment.context!!, polishText))
        }
    }
}

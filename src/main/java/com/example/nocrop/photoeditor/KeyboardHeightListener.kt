/*
 * Records keyboard and notch heights in the "QUSHOT" preferences and passes the keyboard height,
 * notch included, to the open text fragment.
 */
package com.example.nocrop.photoeditor

import com.hold1.keyboardheightprovider.KeyboardHeightProvider

class KeyboardHeightListener(val fragment: PhotoEditorFragment) : KeyboardHeightProvider.KeyboardListener {
    override fun onHeightChanged(softKeyboardHeight: Int) {
        // A zero or negative report is stored negated as the notch height. For example, -24 stores
        // 24.
        if (softKeyboardHeight <= 0) {
            fragment.context!!.getSharedPreferences("QUSHOT", 0).edit()
                .apply { putInt("height_of_notch", -softKeyboardHeight).apply() }
        } else if (fragment.textFragment != null) {
            // The stored notch (-1 if never saved) is added to the keyboard height. With notch 24
            // and a report of 800, the fragment gets 824 and "height_of_keyboard" becomes 824.
            fragment.textFragment!!.updateKeyboardHeight(
                fragment.context!!.getSharedPreferences("QUSHOT", 0)
                    .getInt("height_of_notch", -1) + softKeyboardHeight
            )
            fragment.context!!.getSharedPreferences("QUSHOT", 0).edit()
                .apply { putInt("height_of_keyboard", (fragment.context!!.getSharedPreferences("QUSHOT", 0).getInt("height_of_notch", -1)) + softKeyboardHeight).apply() }
        }
    }
}

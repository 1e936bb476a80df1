/*
 * Builds the options menu from save_menu, showing the Next item only when nextVisible is set and
 * styling its title in editTextColor at 20dp. Choosing Next starts the fragment's text editor with
 * a PhotoEditorSaveCallback.
 */
package com.example.nocrop.photoeditor

import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import com.example.nocrop.R

class SaveMenuProvider(
    private val fragment: PhotoEditorFragment,
    private val nextVisible: Boolean
) : MenuProvider {
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        var value = false
        if (menuItem.itemId == R.id.action_Next) {
            fragment.textEditor("Next", PhotoEditorSaveCallback(fragment, 1))
            value = true
        }
        // Only Next reports the event as handled. Any other item returns false, so other menu
        // handlers can process it.
        return value
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Clearing first keeps items from being duplicated when the menu is recreated.
        menu.clear()
        menuInflater.inflate(R.menu.save_menu, menu)
        menu.findItem(R.id.action_Next)?.isVisible = nextVisible
        // save_menu must contain action_Next, or this non-null lookup fails even though the line
        // above allows null.
        val nextItem: MenuItem = menu.findItem(R.id.action_Next)
        val spannableTitle = SpannableString(nextItem.title)
        spannableTitle.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    R.color.editTextColor
                )
            ),
            0, spannableTitle.length, 0
        )
        // The true flag makes 20 a dp value, not pixels.
        spannableTitle.setSpan(AbsoluteSizeSpan(20, true), 0, spannableTitle.length, 0)
        nextItem.title = spannableTitle
    }
}

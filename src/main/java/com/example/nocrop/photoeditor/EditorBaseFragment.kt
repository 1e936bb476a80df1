package com.example.nocrop.photoeditor

import androidx.fragment.app.Fragment

/**
 * Base of the editor screens.
 */
open class EditorBaseFragment : Fragment() {
    /**
     * The step before an editor action named [action] (the save is "Next"): it hands true to [callback] when the
     * action may go on. No interstitial is shown in this build, so the action always goes on.
     */
    fun textEditor(action: String, callback: (Boolean) -> Any?) {
        callback(true)
    }
}

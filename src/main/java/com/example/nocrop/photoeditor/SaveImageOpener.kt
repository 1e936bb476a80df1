/*
 * Once a save yields a path, it ends the loading state, sets two preference flags and opens the
 * file viewer with that path, then closes the host activity. A null path leaves everything
 * unchanged.
 */
package com.example.nocrop.photoeditor

import android.content.Intent
import android.net.Uri
import android.util.Log

import com.example.nocrop.activity.FileViewActivity

import kotlin.jvm.internal.Ref

class SaveImageOpener(private val path: Ref.ObjectRef<String?>, private val fragment: PhotoEditorFragment) {
    public fun run() {
        Log.d("PhotoEditorFragment", "saveImageBitmap A13 : >>>" + path.element)
        val element = path.element
        if (element != null) {
            val uri: Uri? = Uri.parse(element)
            fragment.setLoading(false)
            val editStart = fragment.appPreference?.editor
            editStart?.putBoolean("activity_boolean", true)
            editStart?.commit()
            val editReturn = fragment.appPreference?.editor
            editReturn?.putBoolean("isSavedCropedImage", true)
            editReturn?.commit()
            val intent = Intent(fragment.context, FileViewActivity::class.java)
            if (uri != null) {
                // The path is parsed and handed on as a string under the picuri extra.
                intent.putExtra("picuri", uri.toString())
            }
            fragment.startActivity(intent)
            // Finishing after the viewer starts removes the editor from the back stack.
            fragment.requireActivity().finish()
        }
    }
}

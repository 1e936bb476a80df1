/*
 * Glide target that passes each loaded bitmap to the fragment's loadBitmapExecute, running it on
 * the main thread.
 */
package com.example.nocrop.photoeditor

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SetViewBitmapTarget(val fragment: PhotoEditorFragment) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Launched in the fragment's lifecycleScope, so the work is cancelled if the fragment's
        // lifecycle is destroyed first.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.loadBitmapExecute(resource)
        }
    }

    /**
     * The target keeps no reference to the bitmap, so there is nothing to release here.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}

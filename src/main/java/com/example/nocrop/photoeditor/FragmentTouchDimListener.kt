/*
 * Makes the editor's GL surface invisible while a finger is down and visible again on release.
 * Every other action is consumed.
 */
package com.example.nocrop.photoeditor

import android.view.MotionEvent
import android.view.View

class FragmentTouchDimListener(private val fragment: PhotoEditorFragment) : View.OnTouchListener {
    override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
        return when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                fragment.polishView?.glSurfaceView?.setAlpha(0f)
                true
            }
            // Returning false on release leaves the up event unconsumed, so the view's own release
            // handling can still run.
            MotionEvent.ACTION_UP -> {
                fragment.polishView?.glSurfaceView?.setAlpha(1.0f)
                false
            }
            else -> true
        }
    }
}

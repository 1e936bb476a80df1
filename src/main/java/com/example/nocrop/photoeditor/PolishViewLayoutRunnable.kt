/*
 * Sizes the editor view inside the photo wrapper so it keeps the render viewport's aspect ratio,
 * then shows it. It clears the fragment's loading state whether or not that succeeds.
 */
package com.example.nocrop.photoeditor

import android.graphics.Point
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

class PolishViewLayoutRunnable(
    private val fragment: PhotoEditorFragment
) : Runnable {
    override fun run() {
        try {
            val display = fragment.requireActivity().windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            val screenWidth = size.x
            val height = fragment.photoWrapperLayout!!.height
            val renderWidth = fragment.polishView!!.glSurfaceView.renderViewport.width
            val renderHeight = fragment.polishView!!.glSurfaceView.renderViewport.height
            // Fit the render viewport's aspect ratio into the wrapper
            val percentage = screenWidth * renderHeight.toFloat() / renderWidth.toFloat()
            val params: FrameLayout.LayoutParams
            // If that height fits, the view uses full width (-1 is MATCH_PARENT) and wraps its
            // height (-2 is WRAP_CONTENT). Otherwise the width is derived from the wrapper height,
            // so a wrapper of 1800 gives 1800*1000/2000 = 900.
            params = if (percentage.toInt() <= height) {
                FrameLayout.LayoutParams(-1, -2)
            } else {
                FrameLayout.LayoutParams(
                    ((height * renderWidth.toFloat() / renderHeight.toFloat()).toInt()),
                    -1
                )
            }
            params.gravity = Gravity.CENTER
            fragment.polishView?.layoutParams = params
            fragment.polishView?.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Outside the try, so an exception during layout still ends the loading state.
        fragment.setLoading(false)
    }
}

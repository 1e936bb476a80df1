package com.example.nocrop.photoeditor.polish

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import com.example.nocrop.photoeditor.draw.BrushDrawingView
import com.example.nocrop.photoeditor.draw.OnSaveBitmap
import com.example.nocrop.photoeditor.listener.OnPolishEditorListener
import org.wysaid.view.ImageGLSurfaceView

/**
 * Joins the photo view, its brush layer and its filter view for the editor's tools.
 */
class PolishEditor : BrushDrawingView.BrushViewChangeListener {
    class Builder {
        var context: Context? = null
    }

    lateinit var context: Context
    lateinit var parentView: PolishView
    lateinit var glSurfaceView: ImageGLSurfaceView
    @JvmField
    var instance: BrushDrawingView? = null
    var brushDrawingView: BrushDrawingView?
        get() = instance
        set(value) {
            instance = value
        }
    val brushView: BrushDrawingView? get() = instance
    val filterView: PolishView get() = parentView
    val appliedFilters: MutableList<String> = ArrayList()
    var addedViews: ArrayList<Any> = ArrayList()
    var redoViews: ArrayList<Any> = ArrayList()
    var undoViews: ArrayList<Any> = ArrayList()
    var onPolishEditorListener: OnPolishEditorListener? = null

    fun enableEraser() {
        instance?.brushEraser()
    }

    fun updateEraser() {
        instance?.brushEraser()
    }

    fun refresh() {
        instance?.invalidate()
    }

    fun clearAllViews() {
        instance?.clearAll()
        addedViews.clear()
        redoViews.clear()
        undoViews.clear()
    }

    override fun onColorChangeStop() {
        parentView.invalidate()
    }

    /**
     * The current image with the stickers drawn over it, at the image's size.
     */
    fun saveAsBitmap(onSaveBitmap: OnSaveBitmap) {
        val image = parentView.currentBitmap
        if (image == null || parentView.width == 0) {
            onSaveBitmap.onBitmapReady(image)
            return
        }
        val result = image.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(result)
        canvas.concat(BrushDrawingView.viewToImage(parentView.width, parentView.height, result))
        for (sticker in parentView.stickers) if (sticker.visible) sticker.draw(canvas)
        onSaveBitmap.onBitmapReady(result)
    }
}

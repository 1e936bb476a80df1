package com.example.nocrop.photoeditor.draw

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import java.util.Stack

/**
 * The layer the paint tool draws on. Each finger stroke is one path; strokes are kept in drawing order so that
 * undo/redo and the merge into the photo replay them. Eraser strokes clear what is under them on this layer only.
 */
class BrushDrawingView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    class LinePath(val path: Path, val paint: Paint)

    interface BrushViewChangeListener {
        fun onColorChangeStop()
    }

    val drawnPaths: MutableCollection<LinePath> = ArrayList()
    val undoStack = Stack<Collection<LinePath>>()
    val redoStack = Stack<Collection<LinePath>>()
    var brushColorChangeListener: BrushViewChangeListener? = null
    private var brushSize = 25f
    private var eraserSize = 50f
    private var opacity = 255
    private var color = Color.BLACK
    private var eraser = false
    private var drawMode = 1
    private var current: Path? = null

    init {
        visibility = GONE
    }

    fun setBrushViewChangeListener(listener: BrushViewChangeListener) {
        brushColorChangeListener = listener
    }

    fun setBrushDrawingMode(enabled: Boolean) {
        visibility = if (enabled || drawnPaths.isNotEmpty()) VISIBLE else GONE
        isEnabled = enabled
        if (enabled) eraser = false
    }

    fun setDrawMode(mode: Int) {
        drawMode = mode
        eraser = false
    }

    fun brushEraser() {
        eraser = true
        isEnabled = true
        visibility = VISIBLE
    }

    fun setBrushSize(size: Float) {
        brushSize = size
    }

    fun setBrushEraserSize(size: Float) {
        eraserSize = size
    }

    fun setPaintOpacity(alpha: Int) {
        opacity = alpha
    }

    fun setMagicOpacity(alpha: Int) {
        opacity = alpha
    }

    fun setBrushColor(brushColor: Int) {
        color = brushColor
        eraser = false
    }

    private fun newPaint() = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        if (eraser) {
            strokeWidth = eraserSize
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        } else {
            strokeWidth = brushSize
            color = this@BrushDrawingView.color
            alpha = opacity
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val path = Path().apply { moveTo(event.x, event.y) }
                current = path
                val line = LinePath(path, newPaint())
                drawnPaths.add(line)
                undoStack.push(listOf(line))
                redoStack.clear()
            }
            MotionEvent.ACTION_MOVE -> current?.lineTo(event.x, event.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                current?.lineTo(event.x + 0.1f, event.y)
                current = null
                brushColorChangeListener?.onColorChangeStop()
            }
        }
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        drawPaths(canvas)
    }

    private fun drawPaths(canvas: Canvas) {
        val layer = canvas.saveLayer(null, null)
        for (line in drawnPaths) canvas.drawPath(line.path, line.paint)
        canvas.restoreToCount(layer)
    }

    fun redo() {
        if (redoStack.isNotEmpty()) {
            val paths = redoStack.pop()
            undoStack.push(paths)
            drawnPaths.addAll(paths)
            invalidate()
        }
    }

    fun clearAll() {
        drawnPaths.clear()
        undoStack.clear()
        redoStack.clear()
        invalidate()
    }

    /**
     * The photo with the strokes drawn over it, mapped from where the photo shows in this view.
     */
    fun mergeWithBitmap(bitmap: Bitmap?): Bitmap? {
        if (bitmap == null) return null
        val merged = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        if (width > 0 && height > 0) {
            val canvas = Canvas(merged)
            canvas.concat(viewToImage(width, height, merged))
            drawPaths(canvas)
        }
        return merged
    }

    companion object {
        /**
         * Maps a view of the given size onto [image], which the view shows centred to fit.
         */
        fun viewToImage(viewWidth: Int, viewHeight: Int, image: Bitmap) = Matrix().apply {
            val scale = minOf(viewWidth / image.width.toFloat(), viewHeight / image.height.toFloat())
            setTranslate(-(viewWidth - image.width * scale) / 2, -(viewHeight - image.height * scale) / 2)
            postScale(1 / scale, 1 / scale)
        }
    }
}

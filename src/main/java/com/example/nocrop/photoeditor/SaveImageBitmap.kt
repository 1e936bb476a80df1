/*
 * Captures the editor view as drawn and lays it over the current image on a square canvas whose
 * side is the image's longer edge. It saves the result through SaveFileUtils, then hands the saved
 * path to SaveImageOpener on the main thread. If there is no view or no image, it returns before
 * SaveImageOpener is reached. After an IOException the opener receives a null path, while other
 * exceptions propagate.
 */
package com.example.nocrop.photoeditor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import com.example.nocrop.photoeditor.util.SaveFileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.max

suspend fun PhotoEditorFragment.saveImageBitmap() {
    // Stays null unless saving succeeds, so SaveImageOpener gets null after an IOException.
    var flag: String? = null

    try {
        val polishView = polishView ?: return
        val bitmap = polishView.currentBitmap ?: return

        // The selection is cleared before drawing, so the capture is made with no selection set.
        polishView.selection = null

        val viewContent = polishView.width to polishView.height
        val viewContentBitmap = Bitmap.createBitmap(
            viewContent.first,
            viewContent.second,
            Bitmap.Config.ARGB_8888
        )
        val canvase = Canvas(viewContentBitmap)
        polishView.draw(canvase)

        if (viewContentBitmap == null) {
            return
        }

        // The canvas is square. A 1200x800 image gives side 1200 and is drawn at offset (0, 200),
        // leaving transparent bands above and below.
        val bitmapSize = max(bitmap.width, bitmap.height)
        val viewBmp = Bitmap.createBitmap(
            bitmapSize,
            bitmapSize,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(viewBmp)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        canvas.drawBitmap(
            bitmap,
            (bitmapSize - bitmap.width) / 2f,
            (bitmapSize - bitmap.height) / 2f,
            paint
        )

        // Scale the captured view to the image size and draw it over the image
        val matrick = Matrix()
        // Example: image 1200x800 and view 600x400 give m = max(2, 2) = 2, so the view becomes
        // 1200x800, centred on the 1200x1200 canvas like the image: translateX 0 and translateY 200.
        val m = max(
            bitmap.width.toFloat() / viewContentBitmap.width, bitmap.height.toFloat() / viewContentBitmap.height)
        // translateX is halved only in postTranslate below, while translateY is halved here. Both
        // end up centring the scaled capture.
        val translateX = (bitmapSize - viewContentBitmap.width * m)
        val translateY = (bitmapSize - viewContentBitmap.height * m) / 2
        matrick.postScale(m, m)
        matrick.postTranslate(translateX / 2, translateY)
        canvas.drawBitmap(viewContentBitmap, matrick, paint)


        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
        val savedFile = SaveFileUtils.saveBitmapFile(activity, viewBmp)
        flag = savedFile.absolutePath
    } catch (e: IOException) {
        e.printStackTrace()
    }

    // Called even after a caught IOException, so the opener always runs unless an early return or
    // an uncaught exception ends the function first.
    withContext(Dispatchers.Main) {
        SaveImageOpener(Ref.ObjectRef<String?>().apply { element = flag }, this@saveImageBitmap).run()
    }
}

package com.example.nocrop.photoeditor

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.example.nocrop.R
import com.example.nocrop.activity.FileViewActivity
import com.example.nocrop.photoeditor.fragment.CropFragment
import com.example.nocrop.photoeditor.fragment.TextFragment
import com.example.nocrop.photoeditor.module.Module
import com.example.nocrop.photoeditor.util.Helper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoEditorTest {
    private val green = Color.rgb(0, 200, 0)

    private fun waitUntil(what: String, condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(5)
        }
        fail("timed out waiting for $what")
    }

    /** Opens the editor the way the gallery pick does: a file path under "imageUri". */
    private fun open(width: Int = 200, height: Int = 100): Pair<PhotoEditorActivity, PhotoEditorFragment> {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val file = File(context.cacheDir, "picked.png")
        val picked = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(green) }
        file.outputStream().use { picked.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(context, PhotoEditorActivity::class.java)
            .putExtra("imageUri", file.path).putExtra("mycamerabool", false)
        val activity = Robolectric.buildActivity(PhotoEditorActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<PhotoEditorFragment>().single()
        waitUntil("the photo") {
            fragment.polishView?.currentBitmap != null && fragment.loadingLayout?.visibility == View.GONE
        }
        return activity to fragment
    }

    private fun item(list: RecyclerView, position: Int, id: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 200)
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    private fun click(list: RecyclerView, position: Int, id: Int) {
        item(list, position, id).performClick()
    }

    private fun touch(view: View, vararg points: Pair<Float, Float>) {
        val t = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) {
                0 -> MotionEvent.ACTION_DOWN
                points.lastIndex -> MotionEvent.ACTION_UP
                else -> MotionEvent.ACTION_MOVE
            }
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, action, x, y, 0))
        }
    }

    /** A red stroke across the upper left quarter of the photo, through the paint tool. */
    private fun paintStroke(fragment: PhotoEditorFragment) {
        fragment.onToolSelected(Module.PAINT)
        val colors = com.example.nocrop.photoeditor.assets.BrushColorAsset.getColors().indexOf("#F44336")
        click(fragment.burnRecycler!!, colors, R.id.square_view)
        val view = fragment.polishView!!
        waitUntil("the brush layer") { view.brushDrawingView.width > 0 }
        val y = view.height / 2f - 25
        touch(view, view.width / 2f - 80 to y, view.width / 2f - 50 to y, view.width / 2f - 20 to y)
    }

    private fun near(pixel: Int, color: Int) = abs(Color.red(pixel) - Color.red(color)) < 60 &&
            abs(Color.green(pixel) - Color.green(color)) < 60 && abs(Color.blue(pixel) - Color.blue(color)) < 60

    private fun Bitmap.has(color: Int, rows: IntRange = 0 until height) =
        rows.any { y -> (0 until width).any { x -> near(getPixel(x, y), color) } }

    @Test
    fun editorOpensOnThePickedImage() {
        val (_, fragment) = open()
        val shown = fragment.polishView!!.currentBitmap!!
        assertEquals(200, Helper.bitmap.width)
        assertEquals(200 to 100, shown.width to shown.height)
        assertTrue(near(shown.getPixel(100, 50), green))
    }

    @Test
    fun cropReturnsTheChosenRatio() {
        val (activity, fragment) = open()
        fragment.onToolSelected(Module.CROP)
        waitUntil("the crop dialog") { activity.supportFragmentManager.findFragmentByTag("CropFragment")?.view != null }
        val crop = activity.supportFragmentManager.findFragmentByTag("CropFragment") as CropFragment
        click(crop.requireView().findViewById(R.id.recycler_view_ratio), 2, R.id.image_view_aspect_ratio) // "1:1"
        crop.requireView().findViewById<View>(R.id.imageViewSaveCrop).performClick()
        waitUntil("the cropped photo") { fragment.polishView!!.currentBitmap!!.width == 100 }
        assertEquals(100, fragment.polishView!!.currentBitmap!!.height)
        assertEquals(View.VISIBLE, fragment.mainToolsLayout!!.visibility)
    }

    @Test
    fun closingTheCropDialogBringsTheToolsBack() {
        val (activity, fragment) = open()
        fragment.onToolSelected(Module.CROP)
        waitUntil("the crop dialog") { activity.supportFragmentManager.findFragmentByTag("CropFragment")?.view != null }
        assertEquals(View.GONE, fragment.mainToolsLayout!!.visibility)
        val crop = activity.supportFragmentManager.findFragmentByTag("CropFragment")!!
        crop.requireView().findViewById<View>(R.id.imageViewCloseCrop).performClick()
        waitUntil("the main tools") { fragment.mainToolsLayout!!.visibility == View.VISIBLE }
        assertEquals(200, fragment.polishView!!.currentBitmap!!.width)
        click(fragment.toolsRecycler!!, 4, R.id.text_view_tool_name) // "Frame"
        waitUntil("the frame dialog") { activity.supportFragmentManager.findFragmentByTag("FrameFragment") != null }
    }

    @Test
    fun strokeTextAndStickerEndUpInTheSavedImageAndTheViewerOpens() {
        val (activity, fragment) = open()
        paintStroke(fragment)
        activity.findViewById<View>(R.id.imageViewSavePaint).performClick()
        val view = fragment.polishView!!

        fragment.onToolSelected(Module.STICKERS)
        waitUntil("the sticker pages") { fragment.stickerViewPager!!.childCount > 0 }
        val page = fragment.stickerViewPager!!.getChildAt(0).findViewById<RecyclerView>(R.id.recyclerViewSticker)
        click(page, 0, R.id.image_view_item_sticker)
        val sticker = view.stickers.single()
        val stickerBitmap = BitmapFactory.decodeStream(activity.assets.open("stickers/bubble/01.webp"))
        val end = view.width / 2f + 70 to view.height / 2f + 25
        touch(view, view.width / 2f to view.height / 2f, view.width / 2f + 40 to view.height / 2f + 20, end, end)
        assertEquals(70f, sticker.matrix.let { val v = FloatArray(9); it.getValues(v); v[2] } - (view.width - 32) / 2f, 1f)

        fragment.onToolSelected(Module.TEXT)
        waitUntil("the text dialog") { activity.supportFragmentManager.findFragmentByTag("TextFragment")?.view != null }
        val text = activity.supportFragmentManager.findFragmentByTag("TextFragment") as TextFragment
        text.requireView().findViewById<android.widget.EditText>(R.id.add_text_edit_text).setText("WW")
        text.requireView().findViewById<View>(R.id.add_text_done).performClick()
        assertEquals(2, view.stickers.size)
        activity.findViewById<View>(R.id.imageViewSaveText).performClick()
        assertTrue("sticker panel after the text", !fragment.stickerLayout!!.isShown)
        waitUntil("the stickers merged") { view.stickers.isEmpty() && fragment.loadingLayout?.visibility == View.GONE }

        shadowOf(activity).clickMenuItem(R.id.action_Next)
        waitUntil("the viewer") { activity.isFinishing }
        val viewer = shadowOf(activity).nextStartedActivity
        assertEquals(FileViewActivity::class.java.name, viewer.component!!.className)
        val saved = BitmapFactory.decodeFile(viewer.getStringExtra("picuri"))
        assertNotNull(saved)
        val photoRows = 53 until 147 // the 200x100 photo centred on the 200x200 square
        assertTrue("stroke", saved.has(Color.parseColor("#F44336"), photoRows))
        assertTrue("sticker", saved.has(stickerBitmap.getPixel(16, 16), photoRows))
        assertTrue("text", saved.has(Color.BLACK, photoRows))
    }

    private fun addText(activity: PhotoEditorActivity, fragment: PhotoEditorFragment, typed: String) {
        fragment.onToolSelected(Module.TEXT)
        waitUntil("the text dialog") { activity.supportFragmentManager.findFragmentByTag("TextFragment")?.view != null }
        val text = activity.supportFragmentManager.findFragmentByTag("TextFragment") as TextFragment
        text.requireView().findViewById<android.widget.EditText>(R.id.add_text_edit_text).setText(typed)
        text.requireView().findViewById<View>(R.id.add_text_done).performClick()
        waitUntil("the text dialog to close") { activity.supportFragmentManager.findFragmentByTag("TextFragment") == null }
    }

    @Test
    fun cancellingTheEditOfAnEarlierTextShowsItAgain() {
        val (activity, fragment) = open()
        val view = fragment.polishView!!
        addText(activity, fragment, "one")
        addText(activity, fragment, "two")
        val (first, second) = view.stickers
        val centre = view.width / 2f to view.height / 2f
        val below = centre.first to centre.second + 60
        touch(view, centre, centre.first to centre.second + 30, below, below) // the second text moves off the first
        touch(view, centre, centre)
        touch(view, centre, centre) // double tap on the first text
        waitUntil("the edit dialog") { activity.supportFragmentManager.findFragmentByTag("TextFragment")?.view != null }
        assertTrue("hidden while edited", !first.isVisible)
        activity.supportFragmentManager.findFragmentByTag("TextFragment")!!.requireView()
            .findViewById<View>(R.id.add_text_cancel).performClick()
        assertTrue("first text shown again", first.isVisible)
        assertTrue(second.isVisible && view.stickers == listOf(first, second))
    }

    @Test
    fun anUnchangedPhotoIsSavedCentredOnTheSquare() {
        val (activity, _) = open(600, 400)
        shadowOf(activity).clickMenuItem(R.id.action_Next)
        waitUntil("the viewer") { activity.isFinishing }
        val saved = BitmapFactory.decodeFile(shadowOf(activity).nextStartedActivity.getStringExtra("picuri"))
        assertEquals(600 to 600, saved.width to saved.height)
        val photoRows = (0 until 600).filter { near(saved.getPixel(300, it), green) }
        assertEquals("band above", 100.0, photoRows.first().toDouble(), 3.0)
        assertEquals("band below", 100.0, (599 - photoRows.last()).toDouble(), 3.0)
    }

    @Test
    fun effectShowsTheBlendThumbnailsAndClosesBackToTheTools() {
        val (activity, fragment) = open()
        fragment.onToolSelected(Module.EFFECT)
        val dodge = fragment.dodgeEffectRecycler!!
        waitUntil("the dodge list") { dodge.adapter?.itemCount == 26 }
        activity.findViewById<View>(R.id.linearLayoutDodge).performClick()
        assertTrue(dodge.isShown && activity.findViewById<View>(R.id.linearLayoutBurn).isShown)
        val thumbnail = item(dodge, 0, R.id.round_image_view_filter_item) as android.widget.ImageView
        assertTrue(thumbnail.drawable is android.graphics.drawable.BitmapDrawable)
        activity.findViewById<View>(R.id.imageViewCloseOverlay).performClick()
        waitUntil("the panel to close") { fragment.drawLayout!!.height == 0 }
        assertTrue(!dodge.isShown && fragment.toolsRecycler!!.isShown)
    }

    @Test
    fun undoRemovesTheLastStroke() {
        val (activity, fragment) = open()
        paintStroke(fragment)
        activity.findViewById<View>(R.id.imageViewSavePaint).performClick()
        val painted = fragment.polishView!!.currentBitmap!!
        assertTrue(painted.has(Color.parseColor("#F44336")))
        activity.findViewById<View>(R.id.undo).performClick()
        assertTrue(!fragment.polishView!!.currentBitmap!!.has(Color.parseColor("#F44336")))
    }
}

package com.example.nocrop.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.example.nocrop.R
import com.example.nocrop.photoeditor.PhotoEditorActivity
import org.junit.Assert.assertEquals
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

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NoCropTest {
    private val green = Color.rgb(0, 200, 0)

    private fun waitUntil(what: String, condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(5)
        }
        fail("timed out waiting for $what")
    }

    private fun photo(file: File): File {
        val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(green) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** The photo editor tab as home's pager shows it: the fragment in an activity. */
    private fun tab(vararg granted: String): Pair<AppCompatActivity, NoCropMainActivity> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(*granted)
        val fragment = NoCropMainActivity()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    private fun editor(path: String) =
        Robolectric.buildActivity(CropAndEdit::class.java, Intent().putExtra("imageUri", path)).setup().get()
            .also { e -> waitUntil("the editor's layout") { e.finalLayout.width > 0 } }

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    @Test
    fun savedEditsShowNewestFirstOneSectionADay() {
        val context = Robolectric.buildActivity(Activity::class.java).get()
        val dir = context.getExternalFilesDir("/.NOCROPWHATSAPP/")!!
        val now = System.currentTimeMillis()
        listOf("a.jpg" to now - 60_000, "b.png" to now, "c.jpg" to now - 3 * 86_400_000L, "notes.txt" to now).forEach { (name, time) ->
            File(dir, name).apply { writeText("x"); setLastModified(time) }
        }
        val (activity, fragment) = tab()
        waitUntil("the list") { fragment.recyclerView.adapter != null }
        val list = fragment.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 320, 2000)
        // today: header, b, a, gap; three days ago: header, c, gap
        assertEquals(7, list.adapter!!.itemCount)
        fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
        assertEquals("Today", (row(0) as TextView).text.toString())
        assertTrue((row(4) as TextView).text.toString() != "Today")
        row(1).performClick()
        val viewer = shadowOf(activity).nextStartedActivity
        assertEquals(FileViewActivity::class.java.name, viewer.component!!.className)
        assertEquals(File(dir, "b.png").path, viewer.getStringExtra("picuri"))
    }

    @Test
    fun aPickedImageOpensTheEditorOnItsFile() {
        val (activity, fragment) = tab(Manifest.permission.READ_MEDIA_IMAGES)
        fragment.requireView().findViewById<View>(R.id.pick_from_gallery).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val file = photo(File(activity.cacheDir, "picked.png"))
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        shadowOf(Looper.getMainLooper()).idle()
        val editor = shadowOf(activity).nextStartedActivity
        assertEquals(PhotoEditorActivity::class.java.name, editor.component!!.className)
        assertEquals(file.path, editor.getStringExtra("imageUri"))
        assertEquals(false, editor.getBooleanExtra("mycamerabool", true))
    }

    @Test
    fun aShotPhotoOpensTheNoCropEditorOnItsFile() {
        val (activity, fragment) = tab(Manifest.permission.CAMERA)
        fragment.requireView().findViewById<View>(R.id.pick_from_camera).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val cameraScreen = shadowOf(activity).nextStartedActivity
        assertEquals(CustomCameraActivity::class.java.name, cameraScreen.component!!.className)
        val camera = Robolectric.buildActivity(CustomCameraActivity::class.java, cameraScreen).setup().get()
        val shot = shadowOf(camera).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.action)
        val output = shot.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("com.valtetor.unseen.provider", output.authority)
        shadowOf(camera).receiveResult(shot.intent, Activity.RESULT_OK, null)
        val editor = shadowOf(camera).nextStartedActivity
        assertEquals(CropAndEdit::class.java.name, editor.component!!.className)
        assertEquals(camera.photoFile.path, editor.getStringExtra("imageUri"))
        assertTrue(camera.isFinishing)
    }

    @Test
    fun theNoCropEditorSavesTheComposedPngAndTheViewerShowsIt() {
        val context = Robolectric.buildActivity(Activity::class.java).get()
        val editor = editor(photo(File(context.cacheDir, "shot.png")).path)
        click(editor, R.id.effects_4) // the red swatch behind the photo
        click(editor, R.id.save_btn)
        waitUntil("the viewer") { editor.isFinishing }
        val viewer = shadowOf(editor).nextStartedActivity
        assertEquals(FileViewActivity::class.java.name, viewer.component!!.className)
        val file = File(viewer.getStringExtra("picuri")!!)
        assertEquals(editor.getExternalFilesDir("/.NOCROPWHATSAPP/"), file.parentFile)
        assertEquals("\u0089PNG", String(file.readBytes().copyOfRange(0, 4), Charsets.ISO_8859_1))
        val saved = BitmapFactory.decodeFile(file.path)
        val side = editor.finalLayout.width
        assertEquals(side to side, saved.width to saved.height)
        // the whole photo fits the square's width; the background fills above and below it
        assertEquals(green, saved.getPixel(side / 2, side / 2))
        assertEquals(Color.parseColor("#E53935"), saved.getPixel(side / 2, 3))
        val shown = Robolectric.buildActivity(FileViewActivity::class.java, viewer).setup().get()
        assertTrue(shown.findViewById<android.widget.ImageView>(R.id.file_view_image).drawable != null)
    }

    @Test
    fun applyUndoAndRedoMoveTheEditedStates() {
        val context = Robolectric.buildActivity(Activity::class.java).get()
        val editor = editor(photo(File(context.cacheDir, "shot.png")).path)
        assertEquals(1, editor.history.size)
        click(editor, R.id.text_edit)
        val text = editor.findViewById<EditText>(R.id.edittext1).apply { setText("Hi") }
        shadowOf(editor).setCurrentFocus(text) // typing gives the field focus
        click(editor, R.id.rel_ok_btn)
        assertEquals(View.GONE to View.VISIBLE, editor.textMainLayout.visibility to editor.applyButton.visibility)
        click(editor, R.id.apply_btn)
        assertEquals(2, editor.history.size)
        assertEquals(View.VISIBLE, editor.saveButton.visibility)
        click(editor, R.id.undo)
        assertEquals(1 to 1, editor.history.size to editor.redoHistory.size)
        assertEquals(View.VISIBLE, editor.redoImage.visibility)
        click(editor, R.id.redo)
        assertEquals(2 to 0, editor.history.size to editor.redoHistory.size)
    }
}

package com.example.nocrop.photoeditor

import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.example.nocrop.R
import com.example.nocrop.photoeditor.util.Helper

/**
 * The full photo editor: loads the photo named by the "imageUri" extra (a file path) into [Helper.bitmap] and
 * shows [PhotoEditorFragment] on it under a toolbar that carries the fragment's Save menu.
 */
class PhotoEditorActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_editor)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        val path = intent.getStringExtra("imageUri")
        val fromCamera = intent.getBooleanExtra("mycamerabool", false)
        Helper.bitmap = path?.let { decode(it) }
        if (Helper.bitmap == null) {
            finish()
            return
        }
        if (savedInstanceState == null) {
            val fragment = PhotoEditorFragment()
            fragment.arguments = Bundle().apply {
                putStringArrayList(PhotoEditorFragment.KEY_SELECTOR_RESULTS, arrayListOf(path))
                if (fromCamera) {
                    putString(PhotoEditorFragment.KEY_CAMERA, "CAMERAURI")
                    putString(PhotoEditorFragment.KEY_CAMERA_URI, path)
                }
            }
            supportFragmentManager.beginTransaction().replace(R.id.photo_editor_container, fragment).commit()
        }
    }

    /**
     * Decodes the file at most [MAX_SIDE] pixels on its longer side.
     */
    private fun decode(path: String) = BitmapFactory.Options().run {
        inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, this)
        inSampleSize = 1
        while (maxOf(outWidth, outHeight) / inSampleSize > MAX_SIDE) inSampleSize *= 2
        inJustDecodeBounds = false
        BitmapFactory.decodeFile(path, this)
    }

    companion object {
        const val MAX_SIDE = 2048
    }
}

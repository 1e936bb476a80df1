package com.example.nocrop.photoeditor

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.example.nocrop.R
import com.example.nocrop.photoeditor.adapter.PolishDrawToolsAdapter
import com.example.nocrop.photoeditor.adapter.PolishEffectToolsAdapter
import com.example.nocrop.photoeditor.adapter.PolishSQToolsAdapter
import com.example.nocrop.photoeditor.adapter.PolishToolsAdapter
import com.example.nocrop.photoeditor.adapter.StickerAdapter
import com.example.nocrop.photoeditor.fragment.CropFragment
import com.example.nocrop.photoeditor.fragment.FrameFragment
import com.example.nocrop.photoeditor.listener.AdjustListener
import com.example.nocrop.photoeditor.listener.BrushColorListener
import com.example.nocrop.photoeditor.listener.BrushMagicListener
import com.example.nocrop.photoeditor.listener.FilterListener
import com.example.nocrop.photoeditor.listener.OnPolishEditorListener
import com.example.nocrop.photoeditor.listener.OverlayListener
import com.example.nocrop.photoeditor.listener.SaveImageListener
import com.example.nocrop.photoeditor.module.Module
import com.example.nocrop.photoeditor.polish.PolishEditor
import com.example.nocrop.photoeditor.polish.PolishStickerIcons
import com.example.nocrop.photoeditor.polish.PolishStickerView
import com.example.nocrop.photoeditor.polish.PolishView
import com.example.nocrop.utils.AppPreference
import com.hold1.keyboardheightprovider.KeyboardHeightProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * This fragment is the callback for each tools adapter, the crop and frame fragments, and the
 * brush, filter, overlay and save listeners it implements.
 */
class PhotoEditorFragment : EditorBaseFragment(), OnPolishEditorListener,
    View.OnClickListener, PolishToolsAdapter.OnQuShotItemSelected, PolishDrawToolsAdapter.OnQuShotDrawItemSelected,
    PolishSQToolsAdapter.OnQuShotSQItemSelected, PolishEffectToolsAdapter.OnQuShotEffectItemSelected,
    AdjustListener, BrushColorListener, BrushMagicListener, CropFragment.OnCropPhoto, FilterListener,
    FrameFragment.RatioSaveListener, OverlayListener, StickerAdapter.OnClickSplashListener, SaveImageListener {

    var stickerLayout: ConstraintLayout? = null            // sticker tool panel
    var confirmTextLayout: ConstraintLayout? = null        // text tool panel
    var brushPanel: LinearLayout? = null
    var overlaySeekBar: SeekBar? = null
    var polishEditor: PolishEditor? = null
    var polishView: PolishView? = null                     // main canvas
    var stickerIcons: PolishStickerIcons? = null
    var toolsRecycler: RecyclerView? = null                // top tools recycler
    var drawRecycler: RecyclerView? = null
    var effectRecycler: RecyclerView? = null
    var burnRecycler: RecyclerView? = null
    var appPreference: AppPreference? = null
    var adjustRecyclerView: RecyclerView? = null
    var keyboardHeightProvider: KeyboardHeightProvider? = null
    var adjustRecycler2: RecyclerView? = null
    var bottomDivider: View? = null
    var animation: Animation? = null
    var filterIcon: ImageView? = null
    var overlayIcon: ImageView? = null
    var paintRedoImage: ImageView? = null
    var paintCleanImage: ImageView? = null
    var neonRedoImage: ImageView? = null
    var mainToolsLayout: ConstraintLayout? = null
    var paintUndoImage: ImageView? = null
    var cropLayout: ConstraintLayout? = null
    var neonUndoImage: ImageView? = null
    var magicCleanImage: ImageView? = null
    var magicRedoImage: ImageView? = null
    var adjustMenuLayout: ConstraintLayout? = null
    var magicUndoImage: ImageView? = null
    var overlayLayout: ConstraintLayout? = null            // overlay tool panel
    var dodgeText: TextView? = null
    var overlayMenuLayout: ConstraintLayout? = null
    var stickerAlphaIcon: ImageView? = null
    var textMenuLayout: ConstraintLayout? = null
    var stickerAlphaSeekBar: SeekBar? = null
    var stickerMenuLayout: ConstraintLayout? = null
    var imagePathList: ArrayList<String>? = null           // images selected before entering the editor
    var paintLayout: ConstraintLayout? = null              // paint tool panel
    var cameraUri: String? = null
    var paintMenuLayout: ConstraintLayout? = null
    var cameraKey: String? = null
    var neonLayout: ConstraintLayout? = null               // neon tool panel
    var neonMenuLayout: ConstraintLayout? = null
    var magicLayout: ConstraintLayout? = null              // magic brush tool panel
    var magicMenuLayout: ConstraintLayout? = null
    var filterLayout: ConstraintLayout? = null             // filters tool panel
    /**
     * Save branches in onClick set this back to NONE. The close branches shown leave it as it is.
     */
    var currentModule: Module = Module.NONE                // currently active editing module

    // Adapters that display each editor option
    val toolsAdapter = PolishToolsAdapter(this)            // top tools
    val drawToolsAdapter = PolishDrawToolsAdapter(this)

    override fun onClick(view: View?) {
        // A null view gives a null id, which matches no branch, so the click does nothing.
        val position = view?.id
        when (position) {
            // Close the text panel > back to the top tools
            R.id.imageViewCloseText -> {
                toolsRecycler?.visibility = View.VISIBLE
                confirmTextLayout?.visibility = View.GONE
                textMenuLayout?.visibility = View.GONE
                resetPanels()
                // These non-null assertions require toolsRecycler and confirmTextLayout to be set
                // before the close button can be clicked; otherwise this throws
                // NullPointerException.
                showView(toolsRecycler!!)
                hideView(confirmTextLayout!!)
                setToolsVisible(true)
            }

            // The text panel's save button is pressed > release the sticker and close the panel
            R.id.imageViewSaveText -> {
                Log.d("PhotoEditorFragment", "onClick A13 : >>>> 00 >>>")
                resetPanels()
                // When polishView is not a PolishStickerView, every cast in this branch yields
                // null and the sticker steps are skipped.
                val mQuShotView = polishView as? PolishStickerView
                // Clearing the handled sticker before locking leaves no sticker selected once the
                // view is locked.
                mQuShotView?.handlingSticker = null
                val mOnQuShotView = polishView as? PolishStickerView
                mOnQuShotView?.setLocked(true)
                textMenuLayout?.visibility = View.GONE
                val mPreview = polishView as? PolishStickerView
                if (mPreview != null) {
                    val list = mPreview.stickers
                    // The image is re-set only when the sticker list is non-null and empty. A null
                    // list or one with stickers skips it.
                    if (list != null && list.isEmpty()) {
                        saveStickerexecute()
                    }
                }
                showView(toolsRecycler!!)
                hideView(confirmTextLayout!!)
                setToolsVisible(true)
                currentModule = Module.NONE
            }

            R.id.imageViewCloseFilter -> {
                Toast.makeText(requireContext(), "To", Toast.LENGTH_SHORT).show()
            }

            R.id.imageViewCloseOverlay -> {
            }

            // Save the overlay > back to the top tools
            R.id.imageViewSaveOverlay -> {
                overlayIcon?.visibility = View.GONE
                overlayMenuLayout?.visibility = View.GONE
                overlaySeekBar?.visibility = View.GONE
                // Unlike the text and paint branches, a null toolsRecycler or overlayLayout is
                // skipped here instead of throwing.
                toolsRecycler?.let { showView(it) }
                overlayLayout?.let { hideView(it) }
                currentModule = Module.NONE
                resetPanels()
                setToolsVisible(true)
            }

            R.id.imageViewCloseAdjust -> {
                adjustMenuLayout?.visibility = View.GONE
                toolsRecycler?.visibility = View.VISIBLE
                mainToolsLayout?.visibility = View.VISIBLE
                resetPanels()
                setToolsVisible(true)
            }

            // Save the adjusted image
            R.id.imageViewSaveAdjust -> {
                // The blend runs in lifecycleScope and is cancelled if the fragment's lifecycle is
                // destroyed. The panel is hidden straight away without waiting for it to finish.
                lifecycleScope.launch {
                    applyEffectBlend()
                }
                adjustMenuLayout?.visibility = View.GONE
                toolsRecycler?.visibility = View.VISIBLE
                mainToolsLayout?.visibility = View.VISIBLE
                resetPanels()
                setToolsVisible(true)
                currentModule = Module.NONE
            }

            // Save the filtered image
            R.id.imageViewSaveFilter -> {
                filterIcon?.visibility = View.GONE
                toolsRecycler?.let { showView(it) }
                filterLayout?.let { hideView(it) }
                resetPanels()
                currentModule = Module.NONE
                setToolsVisible(true)
            }

            // Save the paint strokes into the image
            R.id.imageViewSavePaint -> {
                // The busy state brackets the merge and is cleared only after clearAllViews
                // returns.
                setBusy(true)
                // Drawing mode is switched off before merging, so no new strokes are taken while
                // the bitmap is being replaced.
                polishEditor?.brushDrawingView?.setBrushDrawingMode(false)
                paintUndoImage?.visibility = View.GONE
                paintRedoImage?.visibility = View.GONE
                paintCleanImage?.visibility = View.GONE
                paintMenuLayout?.visibility = View.GONE
                mainToolsLayout?.visibility = View.VISIBLE

                showView(toolsRecycler!!)
                hideView(paintLayout!!)

                resetPanels()

                // Merge the brush strokes into the current image
                polishView?.let {
                    // The merge reads the strokes from brushDrawingView, so it has to run before
                    // clearAllViews below. If brushDrawingView is null, setImageSource receives
                    // null.
                    it.setImageSource(polishEditor?.brushDrawingView?.mergeWithBitmap(it.currentBitmap))
                }
                polishEditor?.clearAllViews()

                setBusy(false)
                refreshToolbar()
                setToolsVisible(true)
            }

            // Save the magic brush strokes into the image
            R.id.imageViewSaveMagic -> {
                setBusy(true)
                polishEditor?.brushDrawingView?.setBrushDrawingMode(false)

                magicUndoImage?.visibility = View.GONE
                magicRedoImage?.visibility = View.GONE
                magicCleanImage?.visibility = View.GONE

                toolsRecycler?.let { showView(it) }
                magicLayout?.let { hideView(it) }

                magicMenuLayout?.visibility = View.GONE
                mainToolsLayout?.visibility = View.VISIBLE

                resetPanels()

                // Merge the brush strokes into the current image
                polishView?.let {
                    // Same order as the paint save: merge the strokes into currentBitmap first,
                    // then clear the views.
                    it.setImageSource(polishEditor?.brushDrawingView?.mergeWithBitmap(it.currentBitmap))
                }
                polishEditor?.clearAllViews()

                setBusy(false)
                refreshToolbar()
                setToolsVisible(true)
                currentModule = Module.NONE
            }

            // Save the neon brush strokes into the image
            R.id.imageViewSaveNeon -> {
                setBusy(true)
                polishEditor?.brushDrawingView?.setBrushDrawingMode(false)
                neonUndoImage?.visibility = View.GONE
                neonRedoImage?.visibility = View.GONE
                neonMenuLayout?.visibility = View.GONE
                mainToolsLayout?.visibility = View.VISIBLE

                toolsRecycler?.let { showView(it) }
                neonLayout?.let { hideView(it) }

                resetPanels()

                // Merge the brush strokes into the current image
                polishView?.let {
                    // Same order as the paint save: merge the strokes into currentBitmap first,
                    // then clear the views.
                    it.setImageSource(polishEditor?.brushDrawingView?.mergeWithBitmap(it.currentBitmap))
                }
                polishEditor?.clearAllViews()

                setBusy(false)
                refreshToolbar()
                setToolsVisible(true)
                currentModule = Module.NONE
            }

            // A null editor or drawing view turns redo into a no-op.
            R.id.image_view_redo -> {
                val pe = polishEditor
                val blend = pe?.brushDrawingView
                blend?.redo()
            }

            R.id.image_view_redo_neon -> {
            }

            R.id.image_view_clean -> {
                val pe = polishEditor
                pe?.clearAllViews()
            }

            R.id.image_view_clean_neon -> {
            }

            R.id.image_view_undo -> {
            }

            R.id.image_view_undo_neon -> {
            }

            R.id.image_view_redo_Magic -> {
            }

            R.id.image_view_undo_Magic -> {
                val polishEditor = polishEditor
                val polishDraw = polishEditor?.brushDrawingView
                if (polishDraw != null) {
                    val paths = polishDraw.undoStack
                    // Only a non-empty undo stack is popped. The popped entry moves to redoStack,
                    // and its paths are removed from drawnPaths so the redraw drops them.
                    if (paths.isNotEmpty()) {
                        val removedPaths = paths.pop()
                        polishDraw.redoStack.push(removedPaths)
                        polishDraw.drawnPaths.removeAll(removedPaths)
                        polishDraw.invalidate()
                    }

                    // The color-change stop callback fires even when there was nothing to undo.
                    polishDraw.brushColorChangeListener?.onColorChangeStop()
                    paths.empty()
                }
            }

            R.id.image_view_clean_Magic -> {
            }

            R.id.image_view_close_sticker -> {
                // Close the sticker panel > back to the top tools
                stickerAlphaSeekBar?.visibility = View.GONE
                stickerAlphaIcon?.visibility = View.GONE
                stickerMenuLayout?.visibility = View.GONE
                brushPanel?.visibility = View.VISIBLE

                toolsRecycler?.let { showView(it) }
                // This requires stickerLayout to be set; a null value throws here, after the other
                // views have already been updated.
                hideView(stickerLayout!!)
            }

            R.id.image_view_save_sticker -> {
                // Release the stickers and close the sticker panel
                resetPanels()
                stickerAlphaSeekBar?.visibility = View.GONE
                stickerAlphaIcon?.visibility = View.GONE
                stickerMenuLayout?.visibility = View.GONE

                val tPreview = polishView as? PolishStickerView
                tPreview?.handlingSticker = null
                val xPreview = polishView as? PolishStickerView
                if (xPreview != null) {
                    val stickers = xPreview.stickers
                    stickers?.isEmpty()
                }

                setToolsVisible(true)
                val mPreview = polishView as? PolishStickerView
                // Locking comes after the handled sticker is cleared, matching the text save
                // branch.
                mPreview?.setLocked(true)
                currentModule = Module.NONE
                brushPanel?.visibility = View.VISIBLE
                toolsRecycler?.let { showView(it) }
                hideView(stickerLayout!!)
            }
        }
    }

    private fun saveStickerexecute() {
        // This runs on the main thread in a new scope that is not tied to the fragment's
        // lifecycle, so it is not cancelled with the fragment.
        CoroutineScope(Dispatchers.Main).launch {
            // Passing the view's own currentBitmap back to setImageSource re-sets the current
            // image.
            polishView?.let { it.setImageSource(it.currentBitmap) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("PhotoEditorFragment", "onCreate A13 : >>>> 000")
        // With no arguments, imagePathList, cameraUri and cameraKey all stay null.
        arguments?.apply {
            imagePathList = getStringArrayList(KEY_SELECTOR_RESULTS)
            Log.d("PhotoEditorFragment", "onCreate A13 : >>>> getpath = $imagePathList")
            // This reads the same key as imagePathList. Bundle.getString returns null when the key
            // is absent or holds a non-string value, and toString on null gives the text "null",
            // so cameraUri is never a Kotlin null.
            cameraUri = getString(KEY_SELECTOR_RESULTS).toString()
            cameraKey = getString(KEY_CAMERA)
        }
    }

    companion object {
        /**
         * Callers must put the extras under these exact keys; onCreate reads them back from
         * arguments.
         */
        const val KEY_CAMERA = "CAMERA_KEY"
        const val KEY_SELECTOR_RESULTS = "selector_results"
    }

}

package com.example.nocrop.photoeditor

import android.graphics.Bitmap
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.example.nocrop.photoeditor.adapter.AdjustAdapter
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
import com.example.nocrop.photoeditor.polish.PolishView
import engine.app.analytics.logFirebaseEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PhotoEditorFragment : EditorBaseFragment(), View.OnClickListener, AdjustListener,
    BrushColorListener, BrushMagicListener,
    PolishToolsAdapter.OnQuShotItemSelected,
    FilterListener, OnPolishEditorListener, FrameFragment.RatioSaveListener,
    CropFragment.OnCropPhoto, PolishEffectToolsAdapter.OnQuShotEffectItemSelected
  , PolishSQToolsAdapter.OnQuShotSQItemSelected,
    PolishDrawToolsAdapter.OnQuShotDrawItemSelected, OverlayListener, StickerAdapter.OnClickSplashListener
    , SaveImageListener {

    private var mainToolsLayout: ConstraintLayout? = null
    private var confirmTextLayout: ConstraintLayout? = null
    private var brushPanel: LinearLayout? = null

    private var degreeSeekBar: DegreeSeekBar? = null
    private var polishEditor: PolishEditor? = null

    private var polishView: PolishView? = null
    private var stickerIcons: PolishStickerIcons? = null
    private var toolsRecycler: RecyclerView? = null
    private var drawRecycler: RecyclerView? = null
    private var blurSquareRecycler: RecyclerView? = null
    private var effectRecycler: RecyclerView? = null
    private var effectRecycler2: RecyclerView? = null
    private var adjustRecycler: RecyclerView? = null
    private var adjustRecyclerView: RecyclerView? = null
    private var adjustRecycler2: RecyclerView? = null

    private var adjustAdapter: AdjustAdapter? = null
    private var adjustLayout: ConstraintLayout? = null

    private var blurSquareLayout: ConstraintLayout? = null

    private var effectsLayout: ConstraintLayout? = null


    private var adjustLayout2: ConstraintLayout? = null

    private var effectLayout: ConstraintLayout? = null

    private var drawLayout: ConstraintLayout? = null

    private var confirmSaveTextLayout: ConstraintLayout? = null

    private var confirmSaveStickerLayout: ConstraintLayout? = null

    private var filterLayout2: ConstraintLayout? = null

    private var currentModule: Module = Module.NONE

    // The cropped result replaces the displayed image, and the editor returns to the main tool
    // list. A null bitmap is passed through unchanged. If polishView is null, only the state is
    // reset.
    override fun onCropped(bitmap: Bitmap?) {
        val view = polishView
        view?.setImageSource(bitmap)
        currentModule = Module.NONE
        resetToMainTools()
    }

    // Same flow as onCropped, for the ratio chosen in FrameFragment.
    override fun onRatioSaved(bitmap: Bitmap?) {
        val view = polishView
        view?.setImageSource(bitmap)
        currentModule = Module.NONE
        resetToMainTools()
    }

    // The analytics event name is "Edit_Type_" followed by the module's string form. It is logged
    // before any branch runs, so every selection is counted.
    override fun onModuleSelected2(module: Module) {
        val action = "Edit_Type_$module"
        context?.logFirebaseEvent(action)
        // Set before dispatch, so currentModule already holds the new tool while its panel or
        // dialog opens.
        currentModule = module
        when (module) {

            Module.CROP -> {
                // requireActivity() throws if the fragment is detached. The cast is needed to
                // reach supportFragmentManager.
                val activity = requireActivity() as AppCompatActivity
                blurSquareLayout?.setVisibility(View.GONE)
                effectsLayout?.setVisibility(View.GONE)
                adjustLayout?.setVisibility(View.GONE)
                // This may be null when there is no view or no image, and it is handed to the
                // dialog as is.
                val bitmap = polishView?.currentBitmap
                val fragment = CropFragment()
                fragment.bitmap = bitmap
                // The dialog reports back through onCropped on this fragment.
                fragment.onCropPhoto = this
                fragment.show(activity.supportFragmentManager, "CropFragment")
                setModuleActive(true)
            }

            Module.STICKERS -> {
                prepareModule()
                prepareStickerMode()
                // The !! calls in this branch throw unless every view they touch has been bound.
                polishView!!.setLocked(false)
                prepareTextMode()
                hideView(toolsRecycler!!)
                showView(confirmTextLayout!!)
                blurSquareLayout!!.setVisibility(View.GONE)
                effectsLayout!!.setVisibility(View.GONE)
                adjustLayout!!.setVisibility(View.GONE)
                confirmSaveTextLayout!!.setVisibility(View.VISIBLE)
            }

            Module.ERASER -> {
                prepareModule()
                prepareStickerMode()
                polishView?.setLocked(false)
                blurSquareLayout?.setVisibility(View.GONE)
                effectsLayout?.setVisibility(View.GONE)
                adjustLayout?.setVisibility(View.GONE)

                confirmSaveStickerLayout?.setVisibility(View.VISIBLE)
                brushPanel?.setVisibility(View.VISIBLE)

                polishView?.let {
                    // This only acts when the sticker list is already empty. It clears
                    // handlingSticker so no sticker stays selected in eraser mode.
                    if (polishView?.stickers?.isEmpty() == true) {
                        polishView?.stickers?.clear()
                        polishView?.handlingSticker = null
                    }
                }
                toolsRecycler?.let { hideView(it) }
                mainToolsLayout?.let { showView(it) }
            }

            Module.ADJUST -> {
                prepareModule()
                prepareAdjustMode()
                blurSquareLayout?.setVisibility(View.GONE)
                effectsLayout?.setVisibility(View.GONE)
                adjustLayout?.setVisibility(View.GONE)

                toolsRecycler?.let { hideView(it) }
                showView(adjustLayout2!!)
                // The rotation control restarts at 0 degrees each time ADJUST opens.
                degreeSeekBar?.setCurrentDegrees(0)
                // A new adapter is built on every entry. Its formatValues() output is pushed to
                // the GL surface right away, so the preview matches the adapter's starting values.
                adjustAdapter =
                    AdjustAdapter(context, this)
                adjustRecycler2?.adapter = adjustAdapter
                polishEditor?.let {
                    val filterConfig = adjustAdapter?.formatValues()
                    it.glSurfaceView.setFilterWithConfig(filterConfig)
                }
            }

            Module.FILTERS2 -> {
                blurSquareLayout?.setVisibility(View.GONE)
                effectsLayout?.setVisibility(View.GONE)
                adjustLayout?.setVisibility(View.GONE)
                prepareModule()
                // The launch is bound to the fragment lifecycle and is cancelled when that
                // lifecycle is destroyed. It runs on the main thread.
                lifecycleScope.launch(Dispatchers.Main) {
                    loadFilters(this@PhotoEditorFragment)
                }
            }

            Module.FRAME -> {
                lifecycleScope.launch(Dispatchers.Main) {
                    loadFrameFragment(this@PhotoEditorFragment)
                }
            }

            // Unlike the other branches, this one neither calls prepareModule() nor hides the tool
            // list. It only swaps the visible bottom panel.
            Module.EFFECTS2 -> {
                blurSquareLayout?.setVisibility(View.GONE)
                adjustLayout?.setVisibility(View.GONE)
                effectsLayout?.let { showView(it) }
            }

            // Selecting NONE changes currentModule only. The layout stays as it is.
            Module.NONE -> {
            }

            Module.CIRCLE_BLUR, Module.BLUR_EFFECT_NONE,
            Module.BLUR_EFFECT_BLUR, Module.BLUR_EFFECT_BG,
            Module.BLUR_EFFECT_INVERTED_BLUR,
            Module.BLUR_EFFECT_NEON,
            Module.BLUR_EFFECT_OREO,
            Module.BLUR_EFFECT_PENCIL,
            Module.BLUR_EFFECT_POSTERISE,
            Module.BLUR_EFFECT_BW,
            Module.BLUR_EFFECT_SOFT_MAGIC,
            Module.BLUR_EFFECT_STRONG_MAGIC,
            Module.BLUR_EFFECT_SKETCH,
            Module.BLUR_EFFECT_BLACK_WHITE,
            Module.BLUR_EFFECT_NEON1,
            Module.BLUR_EFFECT_NEON2,
            Module.BLUR_EFFECT_NEON3,
            Module.BLUR_EFFECT_VIGNETTE,
            Module.BLUR_EFFECT_EXPOSURE,
            Module.BLUR_EFFECT_NASHVILLE,
            Module.BLUR_EFFECT_ACCENTUATE,
            Module.BLUR_EFFECT_EXPLOSURE,
            Module.BLUR_EFFECT_CONTRAST,
            Module.BLUR_EFFECT_EMBOSS,
            Module.BLUR_EFFECT_EDGE,
            Module.BLUR_EFFECT_BLACK,
            Module.BLUR_EFFECT_BRIGHTNESS,
            Module.BLUR_EFFECT_ASCII_ART,
            Module.BLUR_EFFECT_SKETCH2 -> TODO()

            // All remaining modules are not supported here
            else -> TODO()
        }
    }

}

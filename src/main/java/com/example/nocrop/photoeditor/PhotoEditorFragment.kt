/*
 * Runs the photo editor screen. It binds the layout's panels, seek bars and tool lists to fields,
 * builds a PolishEditor around the PolishView, and decides which tool panel is shown and which are
 * hidden. A tool tap reaches onToolSelected through the tool adapters; it records currentModule
 * and opens that tool's panel. Save and Close buttons reach onClick; they merge or drop the work
 * on polishView's image, set currentModule back to NONE and bring the tools list back. Longer
 * work, such as loading overlay lists, saving filters and merging stickers, runs in lifecycleScope
 * coroutines between setLoading calls. onViewCreated must find the views before setupListeners
 * runs, because the wiring reads fields that are still null until then.
 */
package com.example.nocrop.photoeditor

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.example.nocrop.databinding.FragmentPhotoEditorBinding
import com.example.nocrop.photoeditor.adapter.AdjustAdapter
import com.example.nocrop.photoeditor.adapter.OverlayAdapter
import com.example.nocrop.photoeditor.adapter.PolishDrawToolsAdapter
import com.example.nocrop.photoeditor.adapter.PolishEffectToolsAdapter
import com.example.nocrop.photoeditor.adapter.PolishSQToolsAdapter
import com.example.nocrop.photoeditor.adapter.PolishToolsAdapter
import com.example.nocrop.photoeditor.adapter.StickerAdapter
import com.example.nocrop.photoeditor.asset.OverlayFileAsset
import com.example.nocrop.photoeditor.fragment.CropFragment
import com.example.nocrop.photoeditor.fragment.FrameFragment
import com.example.nocrop.photoeditor.fragment.TextFragment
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
import com.example.nocrop.utils.AppPreference
import com.hold1.keyboardheightprovider.KeyboardHeightProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.MenuHost
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.example.nocrop.R
import com.example.nocrop.photoeditor.event.AlignHorizontallyEvent
import com.example.nocrop.photoeditor.event.DeleteIconEvent
import com.example.nocrop.photoeditor.event.EditTextIconEvent
import com.example.nocrop.photoeditor.event.FlipHorizontallyEvent
import com.example.nocrop.photoeditor.event.ZoomIconEvent
import com.example.nocrop.photoeditor.sticker.DrawableSticker
import java.util.Arrays
import android.util.Log
import com.example.nocrop.photoeditor.polish.PolishStickerView
import kotlinx.coroutines.CoroutineScope
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.nocrop.photoeditor.adapter.ColorAdapter
import com.example.nocrop.photoeditor.adapter.MagicBrushAdapter
import com.example.nocrop.photoeditor.adapter.RecyclerTabLayout
import com.example.nocrop.photoeditor.adapter.StickersTabAdapter
import com.example.nocrop.photoeditor.draw.DrawModel
import com.example.nocrop.photoeditor.util.Helper
import engine.app.analytics.logFirebaseEvent

/**
 * The fragment implements the callback interfaces of its tool adapters, colour and brush adapters,
 * crop and frame dialogs and overlay lists, so all of those objects call straight back into this
 * one instance. The tool adapters in the field initialisers below are given this instance before
 * any view exists.
 */
class PhotoEditorFragment : EditorBaseFragment(), OnPolishEditorListener,
    View.OnClickListener, PolishToolsAdapter.OnQuShotItemSelected, PolishDrawToolsAdapter.OnQuShotDrawItemSelected,
    PolishSQToolsAdapter.OnQuShotSQItemSelected, PolishEffectToolsAdapter.OnQuShotEffectItemSelected,
    AdjustListener, BrushColorListener, BrushMagicListener, CropFragment.OnCropPhoto, FilterListener,
    FrameFragment.RatioSaveListener, OverlayListener, StickerAdapter.OnClickSplashListener, SaveImageListener {

    /**
     * Set in onCreateView and cleared in onDestroyView. applyWrapperConstraints and
     * resetWrapperConstraints dereference it with !!, so they may only run while the view exists.
     */
    var binding: FragmentPhotoEditorBinding? = null
    var mainToolsLayout: ConstraintLayout? = null
    var confirmTextLayout: ConstraintLayout? = null
    var frameToolsLayout: ConstraintLayout? = null
    var addTextLayout: RelativeLayout? = null
    var photoWrapperLayout: FrameLayout? = null
    @JvmField
    var polishView: PolishView? = null
    /**
     * Made visible at the start of onViewCreated and then toggled by setLoading; it only covers
     * the screen, and touch blocking comes from the window flag set in setLoading.
     */
    var loadingLayout: RelativeLayout? = null
    /**
     * Holds linear_layout_wrapper_sticker_list. onSplashClicked hides it once a sticker is added,
     * and both sticker panel branches in onClick show it again.
     */
    @JvmField
    var brushPanel: LinearLayout? = null
    var textFragment: TextFragment? = null
    var textEditor: TextFragment.TextEditor? = null
    var brushSizePanel: LinearLayout? = null
    var neonSizeBar: SeekBar? = null
    var magicSizeBar: SeekBar? = null
    @JvmField
    var brushSizeBar: SeekBar? = null
    @JvmField
    var effectPanel: RelativeLayout? = null
    var confirmSaveTextLayout: ConstraintLayout? = null
    @JvmField
    var imageViewCloseSticker: ImageView? = null
    var stickerViewPager: ViewPager? = null
    var confirmSaveStickerLayout: ConstraintLayout? = null
    var exposurePanel: LinearLayout? = null
    var contrastSeekBar: SeekBar? = null
    /**
     * Found in setupListeners rather than onViewCreated, with a -50..50 range; onAdjustSelected
     * converts adjust values onto that scale and Module.ADJUST resets it to 0.
     */
    var degreeSeekBar: DegreeSeekBar? = null
    @JvmField
    var brushHardnessSeekBar: SeekBar? = null
    var cropLayout: ConstraintLayout? = null
    var skewSeekBar: DegreeSeekBar? = null
    @JvmField
    var brushOpacitySeekBar: SeekBar? = null
    var eraserMagicBar: SeekBar? = null
    /**
     * Holds seekbarOverlay and is found in setupListeners. The applyEffect functions set it to 100
     * and onOverlaySelected sets it to 50. Any programmatic change that alters the value is also
     * reported to FilterIntensitySeekListener.
     */
    var adjustSeekBar: SeekBar? = null
    var neonSizeLabel: TextView? = null
    var magicSizeLabel: TextView? = null
    @JvmField
    var brushSizeLabel: TextView? = null
    var eraserMagicValueText: TextView? = null
    @JvmField
    var brushValueText: TextView? = null
    @JvmField
    var eraserValueText: TextView? = null
    @JvmField
    var opacityValueText: TextView? = null
    var opacityMagicValueText: TextView? = null
    @JvmField
    var colorText: TextView? = null
    @JvmField
    var hueText: TextView? = null
    @JvmField
    var dodgeText: TextView? = null
    @JvmField
    var burnText: TextView? = null
    var adjustValueText: TextView? = null
    var filterValueText: TextView? = null
    @JvmField
    var hardmixText: TextView? = null
    /**
     * Holds imageViewSizePaint. Module.PAINT calls performClick on it, which runs its click
     * listener from setupListeners synchronously.
     */
    @JvmField
    var mainToolIcon: ImageView? = null
    var frameIcon: ImageView? = null
    /**
     * Bound in onViewCreated to imageViewOpacityPaint, the same view brushIcon holds. The click
     * listener with code 8 is attached through this field.
     */
    @JvmField
    var cropToolIcon: ImageView? = null
    /**
     * Holds the view with id undo; setupListeners gives it the click listener with code 7.
     */
    var eraserIcon: ImageView? = null
    var brushIcon: ImageView? = null
    /**
     * filterIcon, adjustIcon, cropIcon, cleanImage, imageViewNonary, cleanMagicImage,
     * cleanNeonImage, imageViewQuinary and imageViewMagic hold the undo, redo and clean buttons of
     * the paint, magic and neon panels, as assigned in onViewCreated. All of them start GONE.
     */
    var filterIcon: ImageView? = null
    var adjustIcon: ImageView? = null
    var toolsRecycler: RecyclerView? = null
    var drawRecycler: RecyclerView? = null
    var effectRecycler: RecyclerView? = null
    var effectRecycler2: RecyclerView? = null
    @JvmField
    var burnEffectRecycler: RecyclerView? = null
    @JvmField
    var dodgeEffectRecycler: RecyclerView? = null
    var blurSquareRecycler: RecyclerView? = null
    @JvmField
    var colorEffectRecycler: RecyclerView? = null
    @JvmField
    var effectDivideRecycler: RecyclerView? = null
    @JvmField
    var effectHardmixRecycler: RecyclerView? = null
    var controlLayout: ConstraintLayout? = null
    var textLayout: ConstraintLayout? = null
    var frameLayout: ConstraintLayout? = null
    var filterLayout: ConstraintLayout? = null
    var cleanImage: ImageView? = null
    var sqIcon: ImageView? = null
    var effectIcon: ImageView? = null
    var cleanNeonImage: ImageView? = null
    var cleanMagicImage: ImageView? = null
    var imageViewNonary: ImageView? = null
    var brushLayout: ConstraintLayout? = null
    @JvmField
    var eraserPaintImage: ImageView? = null
    var drawLayout: ConstraintLayout? = null
    var imageViewMagic: ImageView? = null
    var imageViewQuinary: ImageView? = null
    /**
     * The five handle fields, together with a local align handle, are built in setupListeners and
     * handed to polishView.setIcons as one list.
     */
    var stickerIcons: PolishStickerIcons? = null
    var topStickerIcons: PolishStickerIcons? = null
    var bottomStickerIcons: PolishStickerIcons? = null
    var leftStickerIcons: PolishStickerIcons? = null
    var rightStickerIcons: PolishStickerIcons? = null
    var exposureSeekBar: SeekBar? = null
    var sqLayout: ConstraintLayout? = null
    var effectsLayout: ConstraintLayout? = null
    var adjustLayout2: ConstraintLayout? = null
    var colorLayout: LinearLayout? = null
    var dodgeLayout: LinearLayout? = null
    var burnLayout: LinearLayout? = null
    var adjustLayout: ConstraintLayout? = null
    var overlayLayout: ConstraintLayout? = null
    var effectLayout: ConstraintLayout? = null
    var magicLayout: ConstraintLayout? = null
    @JvmField
    var overlayView: View? = null
    var hueLayout: LinearLayout? = null
    @JvmField
    var hueView: View? = null
    @JvmField
    var dodgeView: View? = null
    @JvmField
    var burnView: View? = null
    @JvmField
    var hardmixView: View? = null
    var adjustRecycler: RecyclerView? = null
    var blurSquareLayout: ConstraintLayout? = null
    var exposureIcon: SeekBar? = null
    /**
     * cameraUri and cameraKey are read from the arguments in onCreate. When cameraKey equals
     * "CAMERAURI", onViewCreated takes cameraUri as the source location instead of the first
     * selected path.
     */
    var cameraUri: String? = null
    /**
     * Copied from Helper.bitmap once in onViewCreated. When it is non-null it is loaded through
     * Glide into polishView; later changes to Helper.bitmap do not reach this field.
     */
    var editedBitmap: Bitmap? = null
    var cameraKey:String? = null
    var appPreference: AppPreference? = null
    /**
     * Holds the source location that onViewCreated picks, either the camera uri or the first
     * selected path; in this class it is used for logging.
     */
    var currentOverlayName: String? = null
    var adjustRecycler2: RecyclerView? = null
    @JvmField
    var bottomDivider: View? = null
    /**
     * Replaced by a new AdjustAdapter each time Module.ADJUST opens, so every visit starts from a
     * newly built adapter rather than the previous one.
     */
    var  adjustAdapter: AdjustAdapter? = null
    var keyboardHeightProvider: KeyboardHeightProvider? = null
    /**
     * Built by hand in onViewCreated around polishView's brush drawing view and GL surface. Every
     * use in this class goes through ?., so tool callbacks that arrive before it exists leave the
     * editor untouched.
     */
    @JvmField
    var polishEditor: PolishEditor? = null
    /**
     * onToolSelected sets this before its when runs, including for modules it does not handle. The
     * save branches, crop results and ratio results reset it to NONE. onOverlaySelected and the
     * crop dialog's lifecycle observer read it.
     */
    var currentModule = Module.NONE
    var adjustRecyclerView:RecyclerView? = null
    @JvmField
    var filterRecycler: RecyclerView? = null
    var overlayRecycler: RecyclerView? = null
    /**
     * Each overlay list is cleared and refilled by its applyEffect function and then handed to a
     * new OverlayAdapter, so the adapter and the fragment share one list instance.
     */
    val dodgeOverlays = ArrayList<Any>()
    val colorOverlays = ArrayList<Any>()
    val burnOverlays = ArrayList<Any>()
    val divideOverlays = ArrayList<Any>()
    val hardmixOverlays = ArrayList<Any>()
    /**
     * Filled by effectOvarlayexecute on the IO dispatcher and then shown through filterRecycler in
     * applyEffectOverlay.
     */
    val extraOverlays = ArrayList<Any>()
    val pendingOverlays = ArrayList<Any>()
    /**
     * The string list stored under KEY_SELECTOR_RESULTS. onViewCreated uses only its first entry.
     */
    var imagePathList: ArrayList<String>? = null
    /**
     * Holds the animation most recently started by showView; each call replaces it.
     */
    var animation: Animation? = null
    /**
     * The four tool adapters call back with this fragment as listener. A tap in any of them ends
     * in onToolSelected, either directly or through onDrawToolSelected, onSQToolSelected or
     * onEffectToolSelected.
     */
    val toolsAdapter = PolishToolsAdapter(this)
    val drawToolsAdapter = PolishDrawToolsAdapter(this)
    val sqToolsAdapter = PolishSQToolsAdapter(this)
    val effectToolsAdapter = PolishEffectToolsAdapter(this)
    /**
     * One instance is shared by the three compare images that onViewCreated sets up.
     */
    val compareTouchListener = FragmentTouchDimListener(this)
    @JvmField
    var burnRecycler: RecyclerView? = null
    var stickerLayout: ConstraintLayout? = null            // sticker tool panel
    var overlaySeekBar: SeekBar? = null
    var overlayIcon: ImageView? = null
    var paintRedoImage: ImageView? = null
    var paintCleanImage: ImageView? = null
    var neonRedoImage: ImageView? = null
    var paintUndoImage: ImageView? = null
    var neonUndoImage: ImageView? = null
    var magicCleanImage: ImageView? = null
    var magicRedoImage: ImageView? = null
    var adjustMenuLayout: ConstraintLayout? = null
    var magicUndoImage: ImageView? = null
    var overlayMenuLayout: ConstraintLayout? = null
    var stickerAlphaIcon: ImageView? = null
    var textMenuLayout: ConstraintLayout? = null
    var stickerAlphaSeekBar: SeekBar? = null
    var stickerMenuLayout: ConstraintLayout? = null
    var paintLayout: ConstraintLayout? = null              // paint tool panel
    var paintMenuLayout: ConstraintLayout? = null
    var neonLayout: ConstraintLayout? = null               // neon tool panel
    var neonMenuLayout: ConstraintLayout? = null
    var magicMenuLayout: ConstraintLayout? = null
    var animationLayout: ConstraintLayout? = null
    var confirmSaveOverlayLayout: ConstraintLayout? = null
    var filterLayout2: ConstraintLayout? = null
    var compareFilterImage: ImageView? = null
    var compareOverlayImage: ImageView? = null
    var cropIcon: ImageView? = null
    @JvmField
    var brushTitleText: TextView? = null
    var eraserNeonText: TextView? = null
    var brushMagicValueText: TextView? = null
    var neonEraserBar: SeekBar? = null

    /**
     * Yêu cầu bitmap hiện tại từ polishView và chờ (kiểm tra mỗi 100 ms) cho đến khi nhận được
     */
    suspend fun saveBitmap(): Bitmap {
        // The requestBitmap callback writes this var. The loop copies it into a local val because
        // Kotlin cannot smart-cast a local var captured and changed inside a lambda.
        var result: Bitmap? = null
        polishView?.requestBitmap { bitmap -> result = bitmap }
        // Polls instead of suspending on the callback itself. The bitmap is returned at the first
        // check after the callback runs, so it can come back up to about 100 ms after it is ready.
        while (true) {
            val current = result
            if (current != null) return current
            // delay is cancellable, so cancelling the calling coroutine ends the wait with a
            // CancellationException instead of polling on.
            delay(100L)
        }
    }

    /**
     * Fills burnOverlays from OverlayFileAsset.burnAssets on the IO dispatcher. Back on the
     * caller's dispatcher, it gives burnEffectRecycler a new OverlayAdapter built on that list and
     * the same asset array, then sets the intensity bar to 100. The setLoading calls around the
     * work block touches while the list loads.
     */
    suspend fun applyBurnEffect() {
        setLoading(true)

        withContext(Dispatchers.IO) {
            // Clearing first stops a second visit from appending the same assets twice.
            burnOverlays.clear()
            burnOverlays.addAll(OverlayFileAsset.burnAssets)
        }

        // The adapter is built after withContext returns, so the RecyclerView is touched on the
        // caller's main thread and not on an IO thread.
        burnEffectRecycler?.adapter =
            OverlayAdapter(burnOverlays, this, requireContext(), OverlayFileAsset.burnAssets.asList())
        // adjustSeekBar is null until setupListeners has run, and in that case this line does
        // nothing.
        adjustSeekBar?.progress = 100
        setLoading(false)

    }
    /**
     * Same steps as applyBurnEffect, using colorAssets, colorOverlays and colorEffectRecycler.
     */
    suspend fun applyEffectColor() {
        setLoading(true)
        withContext(Dispatchers.IO) {
            colorOverlays.clear()
            colorOverlays.addAll(OverlayFileAsset.colorAssets)
        }

        colorEffectRecycler?.adapter =
            OverlayAdapter(colorOverlays, this, requireContext(), OverlayFileAsset.colorAssets.asList())

        adjustSeekBar?.progress = 100
        setLoading(false)

    }

    /**
     * Same steps as applyBurnEffect, using divideAssets, divideOverlays and effectDivideRecycler.
     * effectDivideRecycler holds the view recycler_view_hue_effect.
     */
    suspend fun applyEffectDivide() {
        setLoading(true)
        withContext(Dispatchers.IO) {
            divideOverlays.clear()
            divideOverlays.addAll(OverlayFileAsset.divideAssets)
        }

        effectDivideRecycler?.adapter =
            OverlayAdapter(divideOverlays, this, requireContext(), OverlayFileAsset.divideAssets.asList())
        adjustSeekBar?.progress = 100
        setLoading(false)

    }
    /**
     * Same steps as applyBurnEffect, using hardmixAssets, hardmixOverlays and
     * effectHardmixRecycler.
     */
    suspend fun applyEffectHardmix() {
        setLoading(true)

        withContext(Dispatchers.IO) {
            hardmixOverlays.clear()
            hardmixOverlays.addAll(OverlayFileAsset.hardmixAssets)
        }

        effectHardmixRecycler?.adapter =
            OverlayAdapter(hardmixOverlays, this, requireContext(), OverlayFileAsset.hardmixAssets.asList())
        adjustSeekBar?.progress = 100
        setLoading(false)

    }
    /**
     * Same sequence as applyBurnEffect, for dodgeAssets. It is started from onToolSelected for
     * Module.EFFECT.
     */
    suspend fun applyEffectDodge() {
        setLoading(true)
        // The list is refilled on the IO dispatcher; the adapter below is built only after that
        // block has finished.
        withContext(Dispatchers.IO) {
            dodgeOverlays.clear()
            dodgeOverlays.addAll(OverlayFileAsset.dodgeAssets)
        }
        dodgeEffectRecycler?.adapter =
            OverlayAdapter(dodgeOverlays, this, requireContext(), OverlayFileAsset.dodgeAssets.asList())
        adjustSeekBar?.progress = 100
        setLoading(false)

    }

    /**
     * Applies the chosen overlay file through the editor's filter view and appends its path to
     * appliedFilters, so each selection adds one entry, including a repeat of the same path. The
     * bar then drops to 50. The GL intensity is forced to 0.5f only while currentModule is
     * OVERLAY.
     */
    override fun onOverlaySelected(filePath: String) {
        polishEditor?.apply {
            filterView.setFilterEffect(filePath)
            appliedFilters.add(filePath)

        }
        adjustSeekBar?.progress = 50

        if (currentModule == Module.OVERLAY) {
            polishView?.glSurfaceView?.setFilterIntensity(0.5f)
        }
    }
    /**
     * Hides at once with no animation, unlike showView. GONE also removes the view from layout.
     */
    fun hideView(hideLayout: View) {
        hideLayout.visibility = View.GONE
    }

    /**
     * Loads the extra overlay list on the IO dispatcher and binds it to filterRecycler together
     * with OverlayFileAsset.overlays. It then replaces the tools list and the effects panel with
     * the overlay panels. The final resetWrapperConstraints call ties the photo's bottom to
     * panelLayout's top, the same layout prepareModule uses.
     */
    suspend fun applyEffectOverlay() {
        setLoading(true)
        withContext(Dispatchers.IO) {
            effectOvarlayexecute()
        }
        filterRecycler?.adapter = OverlayAdapter(
            extraOverlays,
            this@PhotoEditorFragment,
            requireContext(),
            OverlayFileAsset.overlays.toList()
        )
        compareOverlayImage?.visibility = View.VISIBLE
        filterLayout?.visibility = View.GONE
        adjustSeekBar?.progress = 100
        // Loading is cleared before the panels switch, so touches come back while the slide-up
        // animations are still running.
        setLoading(false)
        toolsRecycler?.let { hideView(it) }
        effectsLayout?.let { hideView(it) }
        effectLayout?.let { showView(it) }
        overlayLayout?.let { showView(it) }
        resetWrapperConstraints()
    }

    /**
     * Wires clicks, seek bars and sticker handles once onViewCreated has found the views. Fields
     * that are still null are skipped through ?., except polishView at the end. Each
     * PhotoEditorClickListener gets this fragment and an integer; the thirteen integers 0 to 12
     * are each used once.
     */
    fun setupListeners(view: View) {
        eraserIcon?.setOnClickListener(PhotoEditorClickListener(this@PhotoEditorFragment, 7))
        view.findViewById<View>(R.id.redo)?.setOnClickListener(PhotoEditorClickListener(this@PhotoEditorFragment, 11))
        brushSizePanel?.setOnClickListener(PhotoEditorClickListener(this@PhotoEditorFragment, 12))
        colorLayout?.setOnClickListener(PhotoEditorClickListener(this@PhotoEditorFragment, 0))
        dodgeLayout?.setOnClickListener(PhotoEditorClickListener(this@PhotoEditorFragment, 1))
        exposurePanel?.setOnClickListener(PhotoEditorClickListener(this@PhotoEditorFragment, 2))

        hueLayout?.setOnClickListener(PhotoEditorClickListener(this@PhotoEditorFragment, 3))
        burnLayout?.setOnClickListener(PhotoEditorClickListener(this@PhotoEditorFragment, 4))

        eraserPaintImage?.setOnClickListener(PhotoEditorClickListener(this@PhotoEditorFragment, 5))
        mainToolIcon?.setOnClickListener(PhotoEditorClickListener(this@PhotoEditorFragment, 6))
        cropToolIcon?.setOnClickListener(PhotoEditorClickListener(this@PhotoEditorFragment, 8))

        // Seek bar listeners are matched to bars through the fields, not through the listener
        // names. For example, seekbarOpacitySize gets BrushOpacityListener and seekbarEraserSize
        // gets EraserSizeListener.
        brushSizeBar?.setOnSeekBarChangeListener(BrushSizeListener(this@PhotoEditorFragment))
        brushHardnessSeekBar?.setOnSeekBarChangeListener(BrushOpacityListener(this@PhotoEditorFragment))

        brushOpacitySeekBar?.setOnSeekBarChangeListener(EraserSizeListener(this@PhotoEditorFragment))

        magicSizeBar?.setOnSeekBarChangeListener(BrushSizeContrastListener(this@PhotoEditorFragment))
        neonEraserBar?.setOnSeekBarChangeListener(BrushEraserSeekListener(this@PhotoEditorFragment))

        eraserMagicBar?.setOnSeekBarChangeListener(EraserMagicSizeListener(this@PhotoEditorFragment))
        neonSizeBar?.setOnSeekBarChangeListener(BrushSizeSeekListener(this@PhotoEditorFragment))
        contrastSeekBar?.setOnSeekBarChangeListener(MagicOpacityListener(this@PhotoEditorFragment))
        // exposureIcon holds seekbarStickerAlpha, so this attaches the sticker alpha listener to
        // that bar.
        exposureIcon?.setOnSeekBarChangeListener(StickerAlphaSeekListener(this@PhotoEditorFragment))

        // Rebinds imageViewCloseSticker to imageViewAddSticker and starts it hidden;
        // onSplashClicked shows it after a sticker is added.
        imageViewCloseSticker = view.findViewById(R.id.imageViewAddSticker)
        imageViewCloseSticker?.visibility = View.GONE
        imageViewCloseSticker?.setOnClickListener(
            PhotoEditorClickListener(this@PhotoEditorFragment, 9)
        )
        addTextLayout?.setOnClickListener(PhotoEditorClickListener(this@PhotoEditorFragment, 10))

        // The -50..50 range set here is the scale that onAdjustSelected converts each adjust value
        // into. Scrolling is reported to AdjustScrollListener.
        degreeSeekBar = view.findViewById(R.id.seekbarAdjust)
        degreeSeekBar?.setCenterTextColor(resources.getColor(R.color.mainColor))
        degreeSeekBar?.setTextColor(resources.getColor(R.color.white))
        degreeSeekBar?.setPointColor(resources.getColor(R.color.white))
        degreeSeekBar?.setDegreeRange(-50, 50)
        degreeSeekBar?.setScrollingListener(AdjustScrollListener(this@PhotoEditorFragment))

        // Found from seekbarFilter with a 0..100 range; scrolling is reported to
        // FilterIntensityScrollListener.
        skewSeekBar = view.findViewById(R.id.seekbarFilter)
        skewSeekBar?.setCenterTextColor(resources.getColor(R.color.mainColor))
        skewSeekBar?.setTextColor(resources.getColor(R.color.white))
        skewSeekBar?.setPointColor(resources.getColor(R.color.white))
        skewSeekBar?.setDegreeRange(0, 100)
        skewSeekBar?.setScrollingListener(FilterIntensityScrollListener(this@PhotoEditorFragment))

        adjustSeekBar = view.findViewById(R.id.seekbarOverlay)
        adjustSeekBar?.setOnSeekBarChangeListener(FilterIntensitySeekListener(this@PhotoEditorFragment))

        // Each handle gets a drawable, an integer and a label, and then an iconEvent object that
        // polishView receives along with it.
        topStickerIcons = PolishStickerIcons(ContextCompat.getDrawable(
            requireContext(), R.drawable.ic_outline_close
        ), 0, "DELETE")
        topStickerIcons?.iconEvent = DeleteIconEvent()

        bottomStickerIcons = PolishStickerIcons(ContextCompat.getDrawable(
            requireContext(), R.drawable.ic_outline_scale
        ), 3, "SCALE")
        bottomStickerIcons?.iconEvent = ZoomIconEvent()

        rightStickerIcons = PolishStickerIcons(ContextCompat.getDrawable(
            requireContext(), R.drawable.ic_outline_flip
        ), 1, "FLIP")
        rightStickerIcons?.iconEvent = FlipHorizontallyEvent()

        // The handle labelled ROTATE is built with the same integer and the same ZoomIconEvent
        // type as the SCALE handle.
        leftStickerIcons = PolishStickerIcons(ContextCompat.getDrawable(
            requireContext(), R.drawable.ic_outline_rotate
        ), 3, "ROTATE")
        leftStickerIcons?.iconEvent = ZoomIconEvent()

        stickerIcons = PolishStickerIcons(ContextCompat.getDrawable(
            requireContext(), R.drawable.ic_outline_edit
        ), 1, "EDIT")
        stickerIcons?.iconEvent = EditTextIconEvent()

        val alignIcon = PolishStickerIcons(ContextCompat.getDrawable(
            requireContext(), R.drawable.ic_outline_center
        ), 2, "ALIGN")
        alignIcon.iconEvent = AlignHorizontallyEvent()

        // setIcons receives six handles in this order: DELETE, SCALE, FLIP, EDIT, ROTATE, ALIGN.
        polishView?.setIcons(Arrays.asList(
            topStickerIcons,
            bottomStickerIcons,
            rightStickerIcons,
            stickerIcons,
            leftStickerIcons,
            alignIcon
        ))

        polishView?.setBackgroundColor(Color.BLACK)
        // The view is left unlocked with borders here. The save branches in onClick lock it again
        // through PolishStickerView.setLocked(true).
        polishView?.setLocked(false)
        polishView?.showBorder = true
        polishView?.postInvalidate()

        // Throws a NullPointerException when photo_editor_view was not found, unlike the null-safe
        // calls above it.
        polishView!!.stickerListener = StickerOperationListener(this@PhotoEditorFragment)
    }

    /**
     * Posts PolishViewLayoutRunnable to polishView's message queue, so it runs on the main thread
     * about 300 ms later. Nothing is posted while polishView is null.
     */
    fun postPolishLayout() {
        polishView?.postDelayed(PolishViewLayoutRunnable(this), 300L)
    }

    /**
     * Renders the filtered image off the main thread with saveFilterBitmap and makes a non-null
     * result polishView's new source; a null result leaves the old source in place.
     * setFilterEffect is then called with an empty code whether or not a bitmap came back.
     */
    suspend fun saveFilter() {
        setLoading(true)
        // The try and finally pair also clears loading when saveFilterBitmap throws or the
        // coroutine is cancelled, as long as the fragment is still added.
        try {
            val bitmap = withContext(Dispatchers.IO) {
                saveFilterBitmap()
            }
            if (bitmap != null) {
                polishView?.setImageSource(bitmap)
            }
            polishView?.setFilterEffect("")
        } finally {
            // After the fragment is detached there is no activity window left to clear.
            if (isAdded) setLoading(false)
        }
    }

    /**
     * Registers a SaveMenuProvider tied to the view lifecycle. Its items are present only while
     * that lifecycle is at least RESUMED, and the provider is dropped when the view is destroyed.
     * Each call adds another provider and earlier ones stay, so hideFilterLayout's call adds a
     * provider with nextVisible false alongside the one from onViewCreated.
     */
    fun addSaveMenu(nextVisible: Boolean) {
        val menuHost: MenuHost = requireActivity()
        menuHost.addMenuProvider(
            SaveMenuProvider(this@PhotoEditorFragment, nextVisible), viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Registers another menu provider with nextVisible false, then hides the filter panel without
     * animation.
     */
    fun hideFilterLayout() {
        addSaveMenu(false)
        filterLayout?.visibility = View.GONE
    }

    /**
     * Copies the root layout's current constraints so that every other child keeps its own. It
     * then ties the photo wrapper's left and right edges to the root and its bottom to the top of
     * mainToolsLayout, and applies the set back. resetWrapperConstraints differs only in that
     * bottom anchor.
     */
    fun applyWrapperConstraints() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(frameToolsLayout)
        photoWrapperLayout?.let { wrapper ->
            frameToolsLayout?.let { constraintSet.connect(wrapper.id, ConstraintSet.LEFT, it.id, ConstraintSet.LEFT) }
        }
        photoWrapperLayout?.let {
            // Uses the view binding for the anchor id, so it throws after onDestroyView has
            // cleared binding.
            constraintSet.connect(it.id, ConstraintSet.BOTTOM, binding!!.mainToolsLayout.id, ConstraintSet.TOP)
        }
        frameToolsLayout?.let { root ->
            photoWrapperLayout?.let { constraintSet.connect(it.id, ConstraintSet.RIGHT, root.id, ConstraintSet.RIGHT) }
        }
        constraintSet.applyTo(frameToolsLayout)
    }

    /**
     * Same as applyWrapperConstraints, except the wrapper's bottom is tied to the top of
     * binding.panelLayout. prepareModule and applyEffectOverlay call it when a panel opens.
     */
    fun resetWrapperConstraints() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(frameToolsLayout)
        photoWrapperLayout?.let { wrapper ->
            frameToolsLayout?.let { constraintSet.connect(wrapper.id, ConstraintSet.LEFT, it.id, ConstraintSet.LEFT) }
        }
        photoWrapperLayout?.let {
            constraintSet.connect(it.id, ConstraintSet.BOTTOM, binding!!.panelLayout.id, ConstraintSet.TOP)
        }
        photoWrapperLayout?.let { wrapper ->
            frameToolsLayout?.let { constraintSet.connect(wrapper.id, ConstraintSet.RIGHT, it.id, ConstraintSet.RIGHT) }
        }
        constraintSet.applyTo(frameToolsLayout)
    }

    // Blocks touches on the window while the loading overlay is shown
    fun setLoading(loading: Boolean) {
        // The window flag has no count. If two loads overlap, the first setLoading(false) lets
        // touches through while the second load is still running.
        if (loading) {
            requireActivity().window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            loadingLayout?.visibility = View.VISIBLE
        } else {
            // requireActivity throws once the fragment is detached, which is why saveFilter checks
            // isAdded before calling this.
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            loadingLayout?.visibility = View.GONE
        }
    }

    /**
     * Opens TextFragment as a dialog with the fixed text "Test" and the colour black. It keeps the
     * dialog in textFragment and sets TextEditorCallback as its textListener. show commits its
     * transaction asynchronously, so the listener is in place before the dialog's own lifecycle
     * starts.
     */
    fun showTextFragment() {
        val activity = requireActivity() as AppCompatActivity
        val colorCode = ContextCompat.getColor(activity, R.color.black)

        val bundle = Bundle()
        bundle.putString("extra_input_text", "Test")
        bundle.putInt("extra_color_code", colorCode)

        val textFragment = TextFragment()
        textFragment.arguments = bundle
        val fragmentManager = activity.supportFragmentManager
        textFragment.show(fragmentManager, "TextFragment")
        this.textFragment = textFragment
        textFragment.textListener = TextEditorCallback(this@PhotoEditorFragment)
    }

    /**
     * Makes the view visible and starts a newly loaded slide_up animation on it. The listener is
     * attached right after startAnimation, which is still before the first animated frame is
     * drawn.
     */
    fun showView(showLayout: View) {
        showLayout.visibility = View.VISIBLE
        animation = AnimationUtils.loadAnimation(context, R.anim.slide_up)
        showLayout.startAnimation(animation)
        animation?.setAnimationListener(SlideUpAnimationListener())
    }

    /**
     * Wraps the tapped bitmap as a DrawableSticker using the fragment's resources and adds it to
     * polishView. It then hides the sticker list wrapper and shows imageViewCloseSticker. No copy
     * of the bitmap is made here.
     */
    override fun onSplashClicked(bitmap: Bitmap) {
        polishView?.addSticker(DrawableSticker(BitmapDrawable(resources, bitmap)))
        brushPanel?.visibility = View.GONE
        imageViewCloseSticker?.visibility = View.VISIBLE
    }

    /**
     * The expression reduces to 100 × (value − min) / (max − min) − 50, truncated toward zero by
     * toInt. Example: min −1, max 1, value 0 gives 1 / ((1 − 0) / 50) = 50, so the bar shows 0;
     * value 1 gives 50 and value −1 gives −50. With min 0, max 2 and value 0.5 the result is 25 −
     * 50 = −25. The division assumes maxValue differs from minValue.
     */
    override fun onAdjustSelected(model: AdjustAdapter.AdjustModel?) {
        // Maps the model's value onto the seek bar's -50..50 degree scale
        degreeSeekBar?.setCurrentDegrees(
            if (model != null) {
                ((model.value - model.minValue) / ((model.maxValue - (model.minValue + model.maxValue) / 2.0f) / 50.0f)).toInt() - 50
            } else {
                0
            }
        )
    }

    // Adapters that display each editor option

    override fun onClick(view: View?) {
        // Dispatches on the clicked view's id. Only the 22 ids registered by the loop at the end
        // of onViewCreated reach this method. A null view gives a null id, which matches no
        // branch.
        val position = view?.id
        when (position) {
            // Close the text panel > back to the top tools
            R.id.imageViewCloseText -> {
                toolsRecycler?.visibility = View.VISIBLE
                confirmTextLayout?.visibility = View.GONE
                confirmSaveTextLayout?.visibility = View.GONE
                stickerLayout?.visibility = View.GONE
                // resetPanels ties the photo's bottom back to the main tools before those tools
                // are shown again.
                resetPanels()
                // toolsRecycler and confirmTextLayout are required here; !! throws if either view
                // is missing.
                showView(toolsRecycler!!)
                hideView(confirmTextLayout!!)
                setToolsVisible(true)
            }

            // The text panel's save button is pressed > release the sticker and close the panel
            R.id.imageViewSaveText -> {
                Log.d("PhotoEditorFragment", "onClick A13 : >>>> 00 >>>")
                resetPanels()
                // Clears the current sticker selection before the view is locked, then starts
                // merging the stickers only when at least one exists.
                val mQuShotView = polishView as? PolishStickerView
                mQuShotView?.handlingSticker = null
                val mOnQuShotView = polishView as? PolishStickerView
                mOnQuShotView?.setLocked(true)
                confirmSaveTextLayout?.visibility = View.GONE
                stickerLayout?.visibility = View.GONE
                val mPreview = polishView as? PolishStickerView
                if (mPreview != null) {
                    val list = mPreview.stickers
                    // The stickers are merged into the image when there are any.
                    if (list != null && list.isNotEmpty()) {
                        // lifecycleScope runs on Dispatchers.Main.immediate, so saveStickerexecute
                        // starts at once and runs up to its first suspension; the rest continues
                        // after this handler returns. The fragment's destruction cancels it.
                        lifecycleScope.launch { saveStickerexecute() }
                    }
                }
                showView(toolsRecycler!!)
                hideView(confirmTextLayout!!)
                setToolsVisible(true)
                // Marks that no tool is open, so onOverlaySelected and the crop observer no longer
                // act for a previous tool.
                currentModule = Module.NONE
            }

            R.id.imageViewCloseFilter -> {
            }

            // Close or save the overlay > back to the top tools
            R.id.imageViewCloseOverlay, R.id.imageViewSaveOverlay -> {
                compareOverlayImage?.visibility = View.GONE
                confirmSaveOverlayLayout?.visibility = View.GONE
                adjustSeekBar?.visibility = View.GONE
                toolsRecycler?.let { showView(it) }
                overlayLayout?.let { hideView(it) }
                currentModule = Module.NONE
                resetPanels()
                setToolsVisible(true)
            }

            R.id.imageViewCloseAdjust -> {
                adjustLayout?.visibility = View.GONE
                toolsRecycler?.visibility = View.VISIBLE
                mainToolsLayout?.visibility = View.VISIBLE
                resetPanels()
                setToolsVisible(true)
            }

            // Save the adjusted image
            R.id.imageViewSaveAdjust -> {
                // Because lifecycleScope uses Main.immediate, saveFilter starts right away, shows
                // loading and suspends at its IO work before the lines below hide the adjust
                // panel.
                lifecycleScope.launch {
                    saveFilter()
                }
                adjustLayout?.visibility = View.GONE
                toolsRecycler?.visibility = View.VISIBLE
                mainToolsLayout?.visibility = View.VISIBLE
                resetPanels()
                setToolsVisible(true)
                currentModule = Module.NONE
            }

            // Save the filtered image
            R.id.imageViewSaveFilter -> {
                // Only hides the filter controls. Any filter that onFilterSelected set on
                // polishView stays applied, and no bitmap is rendered here.
                compareFilterImage?.visibility = View.GONE
                toolsRecycler?.let { showView(it) }
                filterLayout?.let { hideView(it) }
                resetPanels()
                currentModule = Module.NONE
                setToolsVisible(true)
            }

            // Save the paint strokes into the image
            R.id.imageViewSavePaint -> {
                // Both setLoading calls run in this one main-thread pass, and the merge between
                // them runs synchronously.
                setLoading(true)
                // Turns brush drawing off before merging, so no further strokes are added during
                // the merge.
                polishEditor?.brushDrawingView?.setBrushDrawingMode(false)
                filterIcon?.visibility = View.GONE
                cropIcon?.visibility = View.GONE
                cleanImage?.visibility = View.GONE
                cropLayout?.visibility = View.GONE
                mainToolsLayout?.visibility = View.VISIBLE

                showView(toolsRecycler!!)
                hideView(textLayout!!)

                resetPanels()

                // Merge the brush strokes into the current image
                polishView?.let {
                    it.setImageSource(polishEditor?.brushDrawingView?.mergeWithBitmap(it.currentBitmap))
                }
                // clearAllViews runs only after the merged bitmap has become the source, so what
                // it clears has already been drawn into the image.
                polishEditor?.clearAllViews()

                setLoading(false)
                // Invalidating the options menu makes the registered menu providers rebuild their
                // items.
                refreshToolbar()
                setToolsVisible(true)
            }

            // Save the magic brush strokes into the image
            R.id.imageViewSaveMagic -> {
                setLoading(true)
                polishEditor?.brushDrawingView?.setBrushDrawingMode(false)

                // adjustIcon, imageViewNonary and cleanMagicImage are the magic panel's undo, redo
                // and clean buttons.
                adjustIcon?.visibility = View.GONE
                imageViewNonary?.visibility = View.GONE
                cleanMagicImage?.visibility = View.GONE

                toolsRecycler?.let { showView(it) }
                magicLayout?.let { hideView(it) }

                // filterLayout2 holds constraintLayoutMagicTool.
                filterLayout2?.visibility = View.GONE
                mainToolsLayout?.visibility = View.VISIBLE

                resetPanels()

                // Merge the brush strokes into the current image
                polishView?.let {
                    // The same merge-then-clear order as the paint save, for the magic brush
                    // strokes.
                    it.setImageSource(polishEditor?.brushDrawingView?.mergeWithBitmap(it.currentBitmap))
                }
                polishEditor?.clearAllViews()

                setLoading(false)
                refreshToolbar()
                setToolsVisible(true)
                currentModule = Module.NONE
            }

            // Save the neon brush strokes into the image
            R.id.imageViewSaveNeon -> {
                setLoading(true)
                polishEditor?.brushDrawingView?.setBrushDrawingMode(false)
                // imageViewQuinary, imageViewMagic and brushLayout hold the neon undo and redo
                // buttons and constraintLayoutNeonTool.
                imageViewQuinary?.visibility = View.GONE
                imageViewMagic?.visibility = View.GONE
                brushLayout?.visibility = View.GONE
                mainToolsLayout?.visibility = View.VISIBLE

                toolsRecycler?.let { showView(it) }
                // adjustMenuLayout holds constraintLayoutNeon, the neon panel.
                adjustMenuLayout?.let { hideView(it) }

                resetPanels()

                // Merge the brush strokes into the current image
                polishView?.let {
                    it.setImageSource(polishEditor?.brushDrawingView?.mergeWithBitmap(it.currentBitmap))
                }
                polishEditor?.clearAllViews()

                setLoading(false)
                refreshToolbar()
                setToolsVisible(true)
                currentModule = Module.NONE
            }

            R.id.image_view_redo -> {
                val pe = polishEditor
                val blend = pe?.brushDrawingView
                // Leaves redo to the brush drawing view's own method.
                blend?.redo()
            }

            R.id.image_view_redo_neon -> {
            }

            R.id.image_view_clean -> {
                val pe = polishEditor
                // Clears through the editor rather than through the drawing view directly.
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

            // Undoes by hand: pops the newest group of paths from undoStack, pushes it onto
            // redoStack, removes every path of that group from drawnPaths and redraws. Each entry
            // is a collection, so one tap can remove several strokes. With an empty stack nothing
            // is removed, but onColorChangeStop is still called.
            R.id.image_view_undo_Magic -> {
                val polishEditor = polishEditor
                val polishDraw = polishEditor?.brushDrawingView
                if (polishDraw != null) {
                    val paths = polishDraw.undoStack
                    if (paths.isNotEmpty()) {
                        val removedPaths = paths.pop()
                        polishDraw.redoStack.push(removedPaths)
                        polishDraw.drawnPaths.removeAll(removedPaths)
                        polishDraw.invalidate()
                    }

                    polishDraw.brushColorChangeListener?.onColorChangeStop()
                    paths.empty()
                }
            }

            R.id.image_view_clean_Magic -> {
            }

            R.id.image_view_close_sticker -> {
                // Close the sticker panel > back to the top tools
                exposureIcon?.visibility = View.GONE
                stickerAlphaIcon?.visibility = View.GONE
                confirmSaveStickerLayout?.visibility = View.GONE
                brushPanel?.visibility = View.VISIBLE

                toolsRecycler?.let { showView(it) }
                // stickerLayout!! throws if constraint_layout_sticker was not found.
                hideView(stickerLayout!!)
            }

            R.id.image_view_save_sticker -> {
                // Release the stickers and close the sticker panel
                resetPanels()
                exposureIcon?.visibility = View.GONE
                stickerAlphaIcon?.visibility = View.GONE
                confirmSaveStickerLayout?.visibility = View.GONE

                // The selection is cleared before any merge starts, and saveStickerexecute is
                // launched only when at least one sticker exists; it starts at once on
                // Main.immediate.
                val tPreview = polishView as? PolishStickerView
                tPreview?.handlingSticker = null
                val xPreview = polishView as? PolishStickerView
                if (xPreview != null) {
                    val stickers = xPreview.stickers
                    if (stickers.isNotEmpty()) lifecycleScope.launch { saveStickerexecute() }
                }

                setToolsVisible(true)
                val mPreview = polishView as? PolishStickerView
                // Locks the sticker view after the merge has started, the same end state that
                // saving text leaves.
                mPreview?.setLocked(true)
                currentModule = Module.NONE
                brushPanel?.visibility = View.VISIBLE
                toolsRecycler?.let { showView(it) }
                hideView(stickerLayout!!)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reads the launch arguments before any view exists; keys that are missing leave their
        // fields null.
        super.onCreate(savedInstanceState)
        Log.d("PhotoEditorFragment", "onCreate A13 : >>>> 000")
        arguments?.apply {
            imagePathList = getStringArrayList(KEY_SELECTOR_RESULTS)
            Log.d("PhotoEditorFragment", "onCreate A13 : >>>> getpath = $imagePathList")
            cameraUri = getString(KEY_CAMERA_URI)
            cameraKey = getString(KEY_CAMERA)
        }
    }

    companion object {
        /**
         * Argument keys read in onCreate. The selected paths must be a string ArrayList under
         * KEY_SELECTOR_RESULTS, and KEY_CAMERA carries the value compared with "CAMERAURI".
         */
        const val KEY_CAMERA = "CAMERA_KEY"
        const val KEY_SELECTOR_RESULTS = "selector_results"
        const val KEY_CAMERA_URI = "camera_uri"
    }

    // Compare touch for before/after view

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Finds every field's view and hides the effect lists and optional buttons. It then sets
        // up all horizontal lists and their adapters, loads the shared bitmap into polishView,
        // builds the PolishEditor and resets the stored keyboard height. setupListeners, the
        // onClick wiring and the menu come last, once all fields they use are set.
        super.onViewCreated(view, savedInstanceState)
        Log.d("PhotoEditorFragment", "onCreate A13 : >>>> 111")

        // Any other key takes the first selected path. That throws IndexOutOfBoundsException when
        // the list exists but is empty, and gives null when no list was passed.
        currentOverlayName = if (cameraKey == "CAMERAURI") cameraUri else imagePathList?.get(0)

        Log.d(
            "PhotoEditorFragment_SCREEN",
            "cam Bitmap::  " + currentOverlayName
        )
        Log.d("PhotoEditorFragment_SCREEN", "PATH::  " + currentOverlayName)

        editedBitmap = Helper.bitmap
        appPreference = AppPreference(requireContext())
        mainToolsLayout = view.findViewById(R.id.main_tools_layout)

        loadingLayout = view.findViewById(R.id.relative_layout_loading)

        // Showing the loading layout here does not block touches, because the window flag is only
        // set through setLoading.
        if (loadingLayout != null){
            loadingLayout!!.setVisibility(View.VISIBLE)
        }

        polishView = view.findViewById(R.id.photo_editor_view)

        toolsRecycler = view.findViewById(R.id.recyclerViewTools)
        this.drawRecycler = view.findViewById(R.id.recyclerViewDraw)
        this.blurSquareRecycler = view.findViewById(R.id.recyclerViewBlurSqaure)
        this.effectsLayout = view.findViewById(R.id.constraint_layout_effects)
        this.effectRecycler = view.findViewById(R.id.recyclerViewEffect)
        this.effectRecycler2 = view.findViewById(R.id.recycler_view_filter)
        this.adjustRecycler2 = view.findViewById(R.id.recyclerViewAdjust)
        this.frameToolsLayout = view.findViewById(R.id.constraint_layout_root_view)
        this.filterLayout = view.findViewById(R.id.constraint_layout_filter)
        this.adjustLayout = view.findViewById(R.id.constraintLayoutAdjust)
        this.overlayLayout = view.findViewById(R.id.constraint_layout_overlay)
        this.effectLayout =
            view.findViewById(R.id.constraintLayoutConfirmCompareOverlay)
        this.confirmSaveOverlayLayout = view.findViewById(R.id.constraint_layout_confirm_save_overlay)
        this.brushSizePanel = view.findViewById(R.id.linearLayoutOverlay)
        this.hueLayout = view.findViewById(R.id.linearLayoutHue)
        this.colorLayout = view.findViewById(R.id.linearLayoutColor)
        this.dodgeLayout = view.findViewById(R.id.linearLayoutDodge)
        this.burnLayout = view.findViewById(R.id.linearLayoutBurn)
        this.exposurePanel = view.findViewById(R.id.linearLayoutHardmix)

        this.brushSizeLabel = view.findViewById(R.id.text_view_overlay)
        this.colorText = view.findViewById(R.id.text_view_color)
        this.dodgeText = view.findViewById(R.id.text_view_dodge)
        this.hardmixText = view.findViewById(R.id.text_view_hardmix)
        this.hueText = view.findViewById(R.id.text_view_hue)
        this.burnText = view.findViewById(R.id.text_view_burn)

        this.filterRecycler = view.findViewById(R.id.recycler_view_overlay_effect)
        this.colorEffectRecycler = view.findViewById(R.id.recycler_view_color_effect)
        this.dodgeEffectRecycler = view.findViewById(R.id.recycler_view_dodge_effect)
        this.effectHardmixRecycler = view.findViewById(R.id.recycler_view_hardmix_effet)
        this.effectDivideRecycler = view.findViewById(R.id.recycler_view_hue_effect)
        this.burnEffectRecycler = view.findViewById(R.id.recycler_view_burn_effect)

        // The five effect lists start hidden. These views are required, and !! throws if any of
        // them is missing.
        this.colorEffectRecycler!!.visibility = View.GONE
        this.dodgeEffectRecycler!!.visibility = View.GONE
        this.effectHardmixRecycler!!.visibility = View.GONE
        this.effectDivideRecycler!!.visibility = View.GONE
        this.burnEffectRecycler!!.visibility = View.GONE

        this.overlayView = view.findViewById(R.id.view_overlay)
        this.hueView = view.findViewById(R.id.view_hue)
        this.bottomDivider = view.findViewById(R.id.view_color)
        this.dodgeView = view.findViewById(R.id.view_dodge)
        this.hardmixView = view.findViewById(R.id.view_hardmix)
        this.burnView = view.findViewById(R.id.view_burn)

        // INVISIBLE keeps each marker's layout space, so making one visible later does not change
        // the layout around it.
        this.bottomDivider?.visibility = View.INVISIBLE
        this.hueView?.visibility = View.INVISIBLE
        this.dodgeView?.visibility = View.INVISIBLE
        this.hardmixView?.visibility = View.INVISIBLE
        this.burnView?.visibility = View.INVISIBLE

        stickerLayout = view.findViewById(R.id.constraint_layout_sticker)
        confirmTextLayout = view.findViewById(R.id.constraint_layout_confirm_text)

        stickerViewPager = view.findViewById(R.id.stickerViewpaper)
        brushPanel = view.findViewById(R.id.linear_layout_wrapper_sticker_list)

        // The sticker alpha bar starts hidden, and the sticker close and save branches hide it
        // again.
        exposureIcon = view.findViewById(R.id.seekbarStickerAlpha)

        exposureIcon?.visibility = View.GONE

        brushTitleText = view.findViewById(R.id.textViewTitleBrush)
        mainToolIcon = view.findViewById(R.id.imageViewSizePaint)
        confirmSaveTextLayout = view.findViewById(R.id.constraint_layout_confirm_save_text)
        confirmSaveStickerLayout = view.findViewById(R.id.constraint_layout_confirm_save_sticker)

        brushIcon = view.findViewById(R.id.imageViewOpacityPaint)
        eraserIcon = view.findViewById(R.id.undo)

        brushValueText = view.findViewById(R.id.seekbarBrushValue)
        opacityValueText = view.findViewById(R.id.seekbarOpacityValue)
        eraserValueText = view.findViewById(R.id.seekbarEraserValue)

        brushSizeBar = view.findViewById(R.id.seekbarBrushSize)
        brushHardnessSeekBar = view.findViewById(R.id.seekbarOpacitySize)
        brushOpacitySeekBar = view.findViewById(R.id.seekbarEraserSize)

        view.findViewById<TextView>(R.id.textViewTitleMagic)
        view.findViewById<ImageView>(R.id.imageViewSizeMagic)
        view.findViewById<ImageView>(R.id.imageViewOpacityMagic)
        view.findViewById<ImageView>(R.id.imageViewEraserMagic)

        brushMagicValueText = view.findViewById(R.id.seekbarBrushMagicValue)
        opacityMagicValueText = view.findViewById(R.id.seekbarOpacityMagicValue)
        eraserMagicValueText = view.findViewById(R.id.seekbarEraserMagicValue)

        magicSizeBar = view.findViewById(R.id.seekbarMagicSize)
        contrastSeekBar = view.findViewById(R.id.seekbarOpacityMagic)
        eraserMagicBar = view.findViewById(R.id.seekbarEraserMagic)

        view.findViewById<TextView>(R.id.textViewTitleNeon)
        view.findViewById<ImageView>(R.id.imageViewSizeNeon)
        view.findViewById<ImageView>(R.id.imageViewEraserNeon)

        filterValueText = view.findViewById(R.id.seekbarNeonValue)
        eraserNeonText = view.findViewById(R.id.seekbarEraserNeon)

        neonSizeBar = view.findViewById(R.id.seekbarNeonSize)
        neonEraserBar = view.findViewById(R.id.seekbarNeonEraser)

        this.effectPanel = view.findViewById(R.id.viewPaint)
        view.findViewById<RelativeLayout>(R.id.viewNeon)
        view.findViewById<RelativeLayout>(R.id.viewMagic)

        // Rebinds imageViewOpacityPaint, the same view brushIcon already holds, so both fields
        // point at one view.
        cropToolIcon = view.findViewById(R.id.imageViewOpacityPaint)
        eraserPaintImage = view.findViewById(R.id.imageViewEraserPaint)
        textLayout = view.findViewById(R.id.constraintLayoutPaint)
        cropLayout = view.findViewById(R.id.constraintLayoutPaintTool)

        this.burnRecycler = view.findViewById(R.id.recyclerViewColorPaint)
        this.adjustRecyclerView = view.findViewById(R.id.recyclerViewColorMagic)
        this.magicLayout = view.findViewById(R.id.constraintLayoutMagic)
        this.filterLayout2 = view.findViewById(R.id.constraintLayoutMagicTool)
        this.adjustMenuLayout = view.findViewById(R.id.constraintLayoutNeon)
        this.brushLayout = view.findViewById(R.id.constraintLayoutNeonTool)
        this.adjustRecycler = view.findViewById(R.id.recyclerViewColorNeon)

         // The panel buttons all start GONE; Module.PAINT shows the paint group, and each save
         // branch hides its own group again.
         this.filterIcon = view.findViewById(R.id.image_view_undo)
         this.filterIcon?.visibility = View.GONE
         this.adjustIcon = view.findViewById(R.id.image_view_undo_Magic)
         this.adjustIcon?.visibility = View.GONE
         this.cropIcon = view.findViewById(R.id.image_view_redo)
         this.cropIcon?.visibility = View.GONE
         this.imageViewNonary = view.findViewById(R.id.image_view_redo_Magic)
         this.imageViewNonary?.visibility = View.GONE
         this.cleanImage = view.findViewById(R.id.image_view_clean)
         this.cleanImage?.visibility = View.GONE
         this.cleanMagicImage = view.findViewById(R.id.image_view_clean_Magic)
         this.cleanMagicImage?.visibility = View.GONE
         this.cleanNeonImage = view.findViewById(R.id.image_view_clean_neon)
         this.cleanNeonImage?.visibility = View.GONE
         this.imageViewQuinary = view.findViewById(R.id.image_view_undo_neon)
         this.imageViewQuinary?.visibility = View.GONE
         this.imageViewMagic = view.findViewById(R.id.image_view_redo_neon)
         this.imageViewMagic?.visibility = View.GONE

         this.photoWrapperLayout = view.findViewById(R.id.relative_layout_wrapper_photo)
         this.photoWrapperLayout?.isDrawingCacheEnabled = true

        view.findViewById<TextView>(R.id.text_view_save)
        view.findViewById<ImageView>(R.id.image_view_exit)

        this.animationLayout = view.findViewById(R.id.constraintLayoutSave)
        this.animationLayout?.visibility = View.VISIBLE

        drawLayout = view.findViewById(R.id.constraint_layout_draw)
        blurSquareLayout = view.findViewById(R.id.constraint_layout_blur_sqaure)

        // The adjust, filter and overlay compare images share compareTouchListener.
        // applyEffectOverlay shows the overlay one, and the overlay close branch hides it.
        view.findViewById<ImageView>(R.id.imageViewCompareAdjust)?.setOnTouchListener(this.compareTouchListener)

        compareFilterImage = view.findViewById(R.id.image_view_compare_filter)
        compareFilterImage?.setOnTouchListener(this.compareTouchListener)
        compareFilterImage?.setVisibility(View.GONE)

        compareOverlayImage = view.findViewById(R.id.image_view_compare_overlay)
        compareOverlayImage?.setOnTouchListener(this.compareTouchListener)
        compareOverlayImage?.setVisibility(View.GONE)

        this.addTextLayout = view.findViewById(R.id.relative_layout_add_text)

       // Each list gets its own LinearLayoutManager because one layout manager instance can be
       // attached to only one RecyclerView. setHasFixedSize tells RecyclerView that adapter
       // changes do not change its own size.
       if(toolsRecycler != null) {toolsRecycler!!.layoutManager = LinearLayoutManager(this.requireContext(),
            RecyclerView.HORIZONTAL, false)}
        if(toolsRecycler != null){toolsRecycler!!.adapter = toolsAdapter}
        if(toolsRecycler != null){toolsRecycler!!.setHasFixedSize(true)}

        if(this.drawRecycler != null) {
            drawRecycler!!.layoutManager = LinearLayoutManager(this.requireContext(),
                RecyclerView.HORIZONTAL, false)
        }
        if(this.drawRecycler != null){drawRecycler!!.adapter = drawToolsAdapter}
        if(this.drawRecycler != null) {drawRecycler!!.setHasFixedSize(true)}

        if(blurSquareRecycler != null){blurSquareRecycler!!.layoutManager = LinearLayoutManager(this.requireContext(),
            RecyclerView.HORIZONTAL, false)}
        if(blurSquareRecycler != null){blurSquareRecycler!!.adapter = sqToolsAdapter}
        if(blurSquareRecycler != null){blurSquareRecycler!!.setHasFixedSize(true)}

        if(effectRecycler != null){effectRecycler!!.layoutManager = LinearLayoutManager(this.requireContext(),
            RecyclerView.HORIZONTAL, false)}
        if(effectRecycler != null){effectRecycler!!.adapter = effectToolsAdapter}
        if(effectRecycler2 != null){effectRecycler2!!.layoutManager = LinearLayoutManager(this.requireContext(),
            RecyclerView.HORIZONTAL, false)}
        if(effectRecycler2 != null){effectRecycler2!!.setHasFixedSize(true)}

        if(filterRecycler != null){
            filterRecycler!!.layoutManager = LinearLayoutManager(this.requireContext(),
                RecyclerView.HORIZONTAL, false)}
        if(filterRecycler != null){ filterRecycler!!.setHasFixedSize(true)}

        if(colorEffectRecycler != null){
            colorEffectRecycler!!.layoutManager = LinearLayoutManager(this.requireContext(),
                RecyclerView.HORIZONTAL, false)}
        if(colorEffectRecycler != null){ colorEffectRecycler!!.setHasFixedSize(true)}

        if(dodgeEffectRecycler != null){ dodgeEffectRecycler!!.layoutManager = LinearLayoutManager(this.requireContext(),
            RecyclerView.HORIZONTAL, false)}
        if(dodgeEffectRecycler != null){ dodgeEffectRecycler!!.setHasFixedSize(true)}

        if(effectHardmixRecycler != null){effectHardmixRecycler!!.layoutManager = LinearLayoutManager(this.requireContext(),
            RecyclerView.HORIZONTAL, false)}
        if(effectHardmixRecycler != null){ effectHardmixRecycler!!.setHasFixedSize(true)}

        if(effectDivideRecycler != null){effectDivideRecycler!!.layoutManager = LinearLayoutManager(this.requireContext(),
            RecyclerView.HORIZONTAL, false)}
        if(effectDivideRecycler != null){ effectDivideRecycler!!.setHasFixedSize(true)}

        if(burnEffectRecycler != null){burnEffectRecycler!!.layoutManager = LinearLayoutManager(this.requireContext(),
            RecyclerView.HORIZONTAL, false)}
        if(burnEffectRecycler != null){ burnEffectRecycler!!.setHasFixedSize(true)}

        LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        if(adjustRecycler2 != null){this.adjustRecycler2!!.layoutManager = LinearLayoutManager(this.requireContext(),
            RecyclerView.HORIZONTAL, false)}
        if(adjustRecycler2 != null){ this.adjustRecycler2!!.setHasFixedSize(true)}

        // This first AdjustAdapter serves until Module.ADJUST replaces it.
        adjustAdapter = AdjustAdapter(getContext(), this)
        if(adjustRecycler2 != null){ this.adjustRecycler2!!.adapter = adjustAdapter}

        if(burnRecycler != null){burnRecycler!!.layoutManager = LinearLayoutManager(this.requireContext(),
            RecyclerView.HORIZONTAL, false)}
        if(burnRecycler != null){ burnRecycler!!.setHasFixedSize(true)}
        // Both colour lists use ColorAdapter with this fragment as listener; onColorChanged is the
        // BrushColorListener callback here.
        if(burnRecycler != null){ burnRecycler!!.adapter = ColorAdapter(getContext(), this)}

        if(adjustRecycler != null){
            adjustRecycler!!.layoutManager = LinearLayoutManager(this.requireContext(),
                RecyclerView.HORIZONTAL, false)}
        if(adjustRecycler != null){ adjustRecycler!!.setHasFixedSize(true)}
        if(adjustRecycler != null) { adjustRecycler!!.adapter = ColorAdapter(getContext(), this)}

        if(adjustRecyclerView != null){adjustRecyclerView!!.layoutManager = LinearLayoutManager(this.requireContext(),
            RecyclerView.HORIZONTAL, false)}

        if(adjustRecyclerView != null){ adjustRecyclerView!!.setHasFixedSize(true)}

        // The magic brush entries live in MagicBrushAdapter's companion list, so they outlive this
        // fragment. The guard fills the list only when it is empty, so opening the editor again
        // does not add the twelve groups a second time. Each DrawModel pairs an icon drawable with
        // a list of drawables.
        if(adjustRecyclerView != null) {
            val magicBrushContext = getContext()
            val magicAdapter = MagicBrushAdapter().apply {
                context = magicBrushContext
                listener = this@PhotoEditorFragment
                // Fills the shared brush list only on first use
                if (MagicBrushAdapter.brushes.isNullOrEmpty()) {
                    val bg = ArrayList<Int>().apply {
                        add(R.drawable.bg1); add(R.drawable.bg2); add(R.drawable.bg3); add(R.drawable.bg4)
                    }
                    MagicBrushAdapter.brushes!!.add(DrawModel(magicBrushContext, R.drawable.bg_icon, bg))

                    val bt = ArrayList<Int>().apply {
                        add(R.drawable.bt1); add(R.drawable.bt2); add(R.drawable.bt3); add(R.drawable.bt4)
                        add(R.drawable.bt5); add(R.drawable.bt6); add(R.drawable.bt7); add(R.drawable.bt8); add(R.drawable.bt9)
                    }
                    MagicBrushAdapter.brushes!!.add(DrawModel(magicBrushContext, R.drawable.bt_icon, bt))

                    val bb = ArrayList<Int>().apply {
                        add(R.drawable.bb1); add(R.drawable.bb2); add(R.drawable.bb3); add(R.drawable.bb4)
                    }
                    MagicBrushAdapter.brushes!!.add(DrawModel(magicBrushContext, R.drawable.bb_icon, bb))

                    val ba = ArrayList<Int>().apply {
                        add(R.drawable.ba1); add(R.drawable.ba2); add(R.drawable.ba3); add(R.drawable.ba4); add(R.drawable.ba5)
                    }
                    MagicBrushAdapter.brushes!!.add(DrawModel(magicBrushContext, R.drawable.ba_icon, ba))

                    val b21 = ArrayList<Int>().apply {
                        add(R.drawable.b21); add(R.drawable.b22); add(R.drawable.b23); add(R.drawable.b24)
                    }
                    MagicBrushAdapter.brushes!!.add(DrawModel(magicBrushContext, R.drawable.b26, b21))

                    val bw = ArrayList<Int>().apply {
                        add(R.drawable.bw1); add(R.drawable.bw2); add(R.drawable.bw3); add(R.drawable.bw4); add(R.drawable.bw5)
                        add(R.drawable.bw6); add(R.drawable.bw7); add(R.drawable.bw8); add(R.drawable.bw9); add(R.drawable.bw10)
                        add(R.drawable.bw11); add(R.drawable.bw12); add(R.drawable.bw13); add(R.drawable.bw14); add(R.drawable.bw15)
                        add(R.drawable.bw16); add(R.drawable.bw17); add(R.drawable.bw18); add(R.drawable.bw19)
                    }
                    MagicBrushAdapter.brushes!!.add(DrawModel(magicBrushContext, R.drawable.bw_icon, bw))

                    val bc = ArrayList<Int>().apply {
                        add(R.drawable.bc1); add(R.drawable.bc2); add(R.drawable.bc3); add(R.drawable.bc4)
                    }
                    MagicBrushAdapter.brushes!!.add(DrawModel(magicBrushContext, R.drawable.bc_icon, bc))

                    val be = ArrayList<Int>().apply {
                        add(R.drawable.be1); add(R.drawable.be2); add(R.drawable.be3); add(R.drawable.be4)
                        add(R.drawable.be5); add(R.drawable.be6); add(R.drawable.be7); add(R.drawable.be8)
                    }
                    MagicBrushAdapter.brushes!!.add(DrawModel(magicBrushContext, R.drawable.be_icon, be))

                    val bh = ArrayList<Int>().apply {
                        add(R.drawable.bh1); add(R.drawable.bh2); add(R.drawable.bh3); add(R.drawable.bh4)
                        add(R.drawable.bh5); add(R.drawable.bh6); add(R.drawable.bh7); add(R.drawable.bh8)
                    }
                    MagicBrushAdapter.brushes!!.add(DrawModel(magicBrushContext, R.drawable.bh_icon, bh))

                    val bd = ArrayList<Int>().apply {
                        add(R.drawable.bd1); add(R.drawable.bd2); add(R.drawable.bd3); add(R.drawable.bd4); add(R.drawable.bd5)
                    }
                    MagicBrushAdapter.brushes!!.add(DrawModel(magicBrushContext, R.drawable.bd_icon, bd))

                    val bf = ArrayList<Int>().apply {
                        add(R.drawable.bf1); add(R.drawable.bf2); add(R.drawable.bf3); add(R.drawable.bf4)
                    }
                    MagicBrushAdapter.brushes!!.add(DrawModel(magicBrushContext, R.drawable.bf_icon, bf))

                    val bi = ArrayList<Int>().apply {
                        add(R.drawable.bi1); add(R.drawable.bi2); add(R.drawable.bi3); add(R.drawable.bi4)
                        add(R.drawable.bi5); add(R.drawable.bi6)
                    }
                    MagicBrushAdapter.brushes!!.add(DrawModel(magicBrushContext, R.drawable.bi_icon, bi))
                }
            }
            adjustRecyclerView!!.adapter = magicAdapter
        }
        // The pager adapter is set first because the tab adapter below reads pager.adapter when it
        // is built.
        if (stickerViewPager != null) {
            stickerViewPager!!.adapter = StickerPagerAdapter(this)
        }

        val pagerLayout = view.findViewById<View>(R.id.recycler_tab_layout) as RecyclerTabLayout
        val pager = stickerViewPager
        // pager!! requires stickerViewpaper to exist.
        val tabAdapter = StickersTabAdapter(requireContext(), pager!!.adapter, pager)
        pagerLayout.setUpWithAdapter(tabAdapter)
        pagerLayout.setPositionThreshold(0.5f)
        pagerLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.TabColor))

        Log.d("PhotoEditorFragment_SCREEN", "Data: $currentOverlayName")
        if (editedBitmap != null) {
            // DiskCacheStrategy.RESOURCE keeps only the decoded result in Glide's disk cache. The
            // target makes the bitmap polishView's image source and lays polishView out for it.
            Glide.with(this).asBitmap().diskCacheStrategy(DiskCacheStrategy.RESOURCE).load(editedBitmap)
                .into(SetViewBitmapTarget(this))
        }

        // Reads the display size through the windowManager's default display into a Point.
        val display = requireActivity().windowManager.defaultDisplay
        val displaySize = Point()
        display.getSize(displaySize)

        // Builds the editor around the photo view and its drawing surfaces
        val context = requireContext()
        // The editor is wired field by field. Its three view lists are created before it is stored
        // in polishEditor, so callers that use that field never see them unset. The drawing view's
        // change listener is the editor, and the editor's onPolishEditorListener is this fragment.
        val polishView = polishView
        PolishEditor.Builder().context = context
        // polishView!! throws here when photo_editor_view was not found.
        val brushDrawingView = polishView!!.getBrushDrawingView()
        val glSurfaceView = polishView.getGLSurfaceView()
        val editor = PolishEditor()
        editor.context = context
        editor.parentView = polishView
        editor.brushDrawingView = brushDrawingView
        editor.glSurfaceView = glSurfaceView
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        brushDrawingView.setBrushViewChangeListener(editor)
        editor.addedViews = ArrayList()
        editor.redoViews = ArrayList()
        editor.undoViews = ArrayList()
        polishEditor = editor
        editor.onPolishEditorListener = this

        // Writes 0 as the keyboard height in the QUSHOT preferences each time the view is created.
        // apply stores the change in memory at once and writes it to disk in the background.
        val preferencesEditor = getContext()!!.getSharedPreferences("QUSHOT", Context.MODE_PRIVATE).edit()
        preferencesEditor.putInt("height_of_keyboard", 0)
        preferencesEditor.apply()

        // The provider is bound to the hosting activity. It forwards keyboard changes through
        // KeyboardHeightListener to this fragment.
        val provider = KeyboardHeightProvider(requireActivity())
        keyboardHeightProvider = provider
        provider.addKeyboardListener(KeyboardHeightListener(this))

        toolsRecycler = view.findViewById(R.id.recyclerViewTools)
        if(toolsRecycler != null){toolsRecycler!!.layoutManager = LinearLayoutManager(this.requireContext(),
            RecyclerView.HORIZONTAL, false)}
        if(toolsRecycler != null){toolsRecycler!!.adapter = toolsAdapter}
        if(toolsRecycler != null){toolsRecycler!!.setHasFixedSize(true)}

        // Runs only now, after every field that setupListeners reads has been found above.
        setupListeners(view)
        // Registers this fragment as the click listener for the 22 ids handled in onClick. Ids
        // missing from the layout are skipped through ?..
        for (id in intArrayOf(R.id.imageViewCloseText, R.id.imageViewSaveText, R.id.imageViewCloseFilter, R.id.imageViewSaveFilter,
                R.id.imageViewCloseOverlay, R.id.imageViewSaveOverlay, R.id.imageViewCloseAdjust, R.id.imageViewSaveAdjust,
                R.id.imageViewSavePaint, R.id.imageViewSaveMagic, R.id.imageViewSaveNeon, R.id.image_view_close_sticker,
                R.id.image_view_save_sticker, R.id.image_view_undo, R.id.image_view_redo, R.id.image_view_clean,
                R.id.image_view_undo_Magic, R.id.image_view_redo_Magic, R.id.image_view_clean_Magic,
                R.id.image_view_undo_neon, R.id.image_view_redo_neon, R.id.image_view_clean_neon)) {
            view.findViewById<View>(id)?.setOnClickListener(this)
        }
        // Adds the first menu provider, with nextVisible true, tied to the view lifecycle that
        // exists from this point.
        addSaveMenu(true)
    }

    /**
     * Puts the cropped bitmap into polishView as it is, even when null, sets currentModule to NONE
     * and returns to the main tools. If this runs before the crop dialog is destroyed, the
     * dialog's ON_DESTROY observer no longer sees CROP and does not reset the tools a second time.
     */
    override fun onCropped(bitmap: Bitmap?) {
        val view = polishView
        view?.setImageSource(bitmap)
        currentModule = Module.NONE
        resetToMainTools()
    }

    /**
     * Handles a bitmap coming back from FrameFragment the same way onCropped handles a crop.
     */
    override fun onRatioSaved(bitmap: Bitmap?) {
        val view = polishView
        view?.setImageSource(bitmap)
        currentModule = Module.NONE
        resetToMainTools()
    }

    override fun onToolSelected(module: Module) {
        // The event name is Edit_Type_ followed by the module's string form. currentModule is set
        // before the when, so modules that reach the blur list or the else branch change only that
        // field.
        val action = "Edit_Type_$module"
        context?.logFirebaseEvent(action)
        currentModule = module
        when (module) {

            // Opens CropFragment as a dialog with the current bitmap and this fragment as
            // cropListener. It hides the blur, effects and adjust panels and, through
            // setModuleActive, the main tools.
            Module.CROP -> {
                val activity = requireActivity() as AppCompatActivity
                blurSquareLayout?.setVisibility(View.GONE)
                effectsLayout?.setVisibility(View.GONE)
                adjustLayout?.setVisibility(View.GONE)
                val bitmap = polishView?.currentBitmap
                val fragment = CropFragment()
                fragment.bitmap = bitmap
                fragment.cropListener = this
                // Closing the dialog without saving also brings the main tools back.
                fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY && currentModule == Module.CROP) {
                        currentModule = Module.NONE
                        resetToMainTools()
                    }
                })
                fragment.show(activity.supportFragmentManager, "CropFragment")
                setModuleActive(true)
            }

            // Ties the photo above the panel area, shows the sticker layout with borders, unlocks
            // the view and opens the text dialog. The tools list is then swapped for the text
            // confirm bar. Every view here is dereferenced with !!.
            Module.TEXT -> {
                prepareModule()
                prepareStickerMode()
                polishView!!.setLocked(false)
                prepareTextMode()
                hideView(toolsRecycler!!)
                showView(confirmTextLayout!!)
                blurSquareLayout!!.setVisibility(View.GONE)
                effectsLayout!!.setVisibility(View.GONE)
                adjustLayout!!.setVisibility(View.GONE)
                confirmSaveTextLayout!!.setVisibility(View.VISIBLE)
            }

            Module.STICKERS -> {
                prepareModule()
                prepareStickerMode()
                polishView?.setLocked(false)
                blurSquareLayout?.setVisibility(View.GONE)
                effectsLayout?.setVisibility(View.GONE)
                adjustLayout?.setVisibility(View.GONE)

                confirmSaveStickerLayout?.setVisibility(View.VISIBLE)
                brushPanel?.setVisibility(View.VISIBLE)

                // With no stickers the clear changes nothing and only the current sticker
                // reference is dropped; existing stickers are kept.
                polishView?.let {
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
                showView(adjustLayout!!)
                // The bar is reset to 0 and a new AdjustAdapter replaces the old one. Its
                // formatValues result is then applied to the GL surface right away.
                degreeSeekBar?.setCurrentDegrees(0)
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
                // Dispatchers.Main, unlike the scope's default Main.immediate, queues the start,
                // so loadFilters begins only after onToolSelected returns.
                lifecycleScope.launch(Dispatchers.Main) {
                    loadFilters()
                }
            }

            Module.FRAME -> {
                // Only launches loadFrameFragment and leaves panels and tools as they are;
                // onRatioSaved later restores the main tools.
                lifecycleScope.launch(Dispatchers.Main) {
                    loadFrameFragment()
                }
            }

            Module.EFFECTS2 -> {
                // Shows the effects panel without prepareModule, so the photo's bottom anchor is
                // not changed.
                blurSquareLayout?.setVisibility(View.GONE)
                adjustLayout?.setVisibility(View.GONE)
                effectsLayout?.let { showView(it) }
            }

            Module.NONE -> {
                // Drops the current sticker reference when no tool is active.
                polishView?.handlingSticker = null

            }

            Module.EFFECT -> {
                // Shows the overlay panel, its confirm bar and the intensity bar, then fills only
                // the dodge list.
                drawLayout?.visibility = View.VISIBLE
                overlayLayout?.let { showView(it) }
                confirmSaveOverlayLayout?.visibility = View.VISIBLE
                adjustSeekBar?.visibility = View.VISIBLE



                // On Main.immediate, applyEffectDodge sets loading before onToolSelected returns
                // and finishes once its IO work completes.
                lifecycleScope.launch {
                    applyEffectDodge()

                }

            }

            Module.PAINT -> {
                // Shows the paint panel and its undo, redo and clean buttons, which are held in
                // filterIcon, cropIcon and cleanImage.
                prepareModule()
                toolsRecycler?.let { hideView(it) }
                textLayout?.let { showView(it) }
                cropLayout?.visibility = View.VISIBLE
                filterIcon?.visibility = View.VISIBLE
                cropIcon?.visibility = View.VISIBLE
                cleanImage?.visibility = View.VISIBLE
                // performClick runs the click listener that setupListeners attached to
                // imageViewSizePaint, synchronously and before this branch returns.
                mainToolIcon?.performClick()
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
            Module.BLUR_EFFECT_SKETCH2 -> {
            }

            // All remaining modules are not supported here
            else -> {
            }
        }
    }


    /**
     * The three other adapter callbacks all go through onToolSelected, so every module passes one
     * place for logging and for setting currentModule.
     */
    override fun onEffectToolSelected(module: Module) = onToolSelected(module)

    override fun onDrawToolSelected(module: Module) = onToolSelected(module)

    override fun onSQToolSelected(module: Module) = onToolSelected(module)

    override fun onFilterSelected(code: String) {
        // Passes the selected code straight to polishView; no bitmap is rendered here.
        polishView?.setFilterEffect(code)
    }

    override fun onColorChanged(color: String) {
        // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws
        // IllegalArgumentException for a string it does not recognise.
        polishEditor?.brushDrawingView?.setBrushColor(Color.parseColor(color))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without attaching to container; the fragment manager adds the returned root
        // itself.
        binding = FragmentPhotoEditorBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing binding lets the view hierarchy be released while the fragment instance lives
        // on. The wrapper-constraint methods must not run after this point.
        binding = null
    }

    /**
     * The photo's bottom goes back onto the main tools once a panel closes.
     */
    fun resetPanels() = applyWrapperConstraints()

    fun setToolsVisible(visible: Boolean) {
        // Changes only mainToolsLayout, with no animation.
        mainToolsLayout?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The inverse of setToolsVisible: an active module hides the main tools.
     */
    fun setModuleActive(active: Boolean) = setToolsVisible(!active)

    fun refreshToolbar() = requireActivity().invalidateOptionsMenu()

    /**
     * Ties the photo back above the main tools, slides the tools list in and shows the main tools
     * layout. onCropped, onRatioSaved and the crop dialog's observer all end here.
     */
    fun resetToMainTools() {
        resetPanels()
        toolsRecycler?.let { showView(it) }
        setToolsVisible(true)
    }

    /**
     * A tool panel opens above the photo: the photo's bottom goes onto the panel area.
     */
    fun prepareModule() = resetWrapperConstraints()

    fun prepareStickerMode() {
        // Shows the sticker panel and turns on polishView's border drawing, used before both text
        // and sticker editing.
        stickerLayout?.visibility = View.VISIBLE
        polishView?.showBorder = true
    }

    /**
     * Entering text mode only opens the text dialog; the panel switches happen in onToolSelected.
     */
    fun prepareTextMode() = showTextFragment()

    fun prepareAdjustMode() {
        // Only drops the current sticker selection, the same reset Module.NONE performs.
        polishView?.handlingSticker = null
    }
}

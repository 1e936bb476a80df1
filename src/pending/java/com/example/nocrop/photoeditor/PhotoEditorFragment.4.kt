package com.example.nocrop.photoeditor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.nocrop.R
import com.example.nocrop.photoeditor.adapter.AdjustAdapter
import com.example.nocrop.photoeditor.adapter.ColorAdapter
import com.example.nocrop.photoeditor.adapter.MagicBrushAdapter
import com.example.nocrop.photoeditor.adapter.PolishDrawToolsAdapter
import com.example.nocrop.photoeditor.adapter.PolishEffectToolsAdapter
import com.example.nocrop.photoeditor.adapter.PolishSQToolsAdapter
import com.example.nocrop.photoeditor.adapter.PolishToolsAdapter
import com.example.nocrop.photoeditor.adapter.RecyclerTabLayout
import com.example.nocrop.photoeditor.adapter.StickerAdapter
import com.example.nocrop.photoeditor.adapter.StickersTabAdapter
import com.example.nocrop.photoeditor.draw.DrawModel
import com.example.nocrop.photoeditor.fragment.CropFragment
import com.example.nocrop.photoeditor.fragment.FrameFragment
import com.example.nocrop.photoeditor.listener.AdjustListener
import com.example.nocrop.photoeditor.listener.BrushColorListener
import com.example.nocrop.photoeditor.listener.BrushMagicListener
import com.example.nocrop.photoeditor.listener.FilterListener
import com.example.nocrop.photoeditor.listener.OnPolishEditorListener
import com.example.nocrop.photoeditor.listener.OverlayListener
import com.example.nocrop.photoeditor.listener.SaveImageListener
import com.example.nocrop.photoeditor.polish.PolishEditor
import com.example.nocrop.photoeditor.polish.PolishStickerIcons
import com.example.nocrop.photoeditor.polish.PolishView
import com.example.nocrop.photoeditor.util.Helper
import com.example.nocrop.utils.AppPreference
import com.hold1.keyboardheightprovider.KeyboardHeightProvider

/**
 * Main photo editing screen. Wraps [PolishEditor] and [PolishView].
 */
class PhotoEditorFragment : EditorBaseFragment(), OnPolishEditorListener, View.OnClickListener,
    PolishToolsAdapter.OnQuShotItemSelected,
    PolishDrawToolsAdapter.OnQuShotDrawItemSelected,
    PolishSQToolsAdapter.OnQuShotSQItemSelected,
    PolishEffectToolsAdapter.OnQuShotEffectItemSelected, AdjustListener, BrushColorListener,
    BrushMagicListener,
    CropFragment.OnCropPhoto, FilterListener, FrameFragment.RatioSaveListener, OverlayListener,
    StickerAdapter.OnClickSplashListener, SaveImageListener {

    /**
     * All view fields stay null until onViewCreated binds them. Any whose id is missing from the
     * layout remain null afterwards.
     */
    var stickerLayout: ConstraintLayout? = null
    var confirmTextLayout: ConstraintLayout? = null
    var frameToolsLayout: ConstraintLayout? = null
    var animationLayout: ConstraintLayout? = null
    var drawLayout: ConstraintLayout? = null
    var blurSquareLayout: ConstraintLayout? = null
    var effectsLayout: ConstraintLayout? = null
    var adjustLayout: ConstraintLayout? = null
    var overlayLayout: ConstraintLayout? = null
    var effectLayout: ConstraintLayout? = null
    var confirmSaveOverlayLayout: ConstraintLayout? = null
    var confirmSaveTextLayout: ConstraintLayout? = null
    var confirmSaveStickerLayout: ConstraintLayout? = null
    var textLayout: ConstraintLayout? = null
    var cropLayout: ConstraintLayout? = null
    var adjustMenuLayout: ConstraintLayout? = null
    var brushLayout: ConstraintLayout? = null
    var magicLayout: ConstraintLayout? = null
    var filterLayout2: ConstraintLayout? = null
    var filterLayout: ConstraintLayout? = null

    var addTextLayout: RelativeLayout? = null
    var loadingLayout: RelativeLayout? = null
    var effectPanel: RelativeLayout? = null
    var photoWrapperLayout: FrameLayout? = null
    var brushPanel: LinearLayout? = null
    var stickerViewPager: ViewPager? = null
    var polishEditor: PolishEditor? = null
    var polishView: PolishView? = null
    var stickerIcons: PolishStickerIcons? = null

    var toolsRecycler: RecyclerView? = null
    var drawRecycler: RecyclerView? = null
    var blurSquareRecycler: RecyclerView? = null
    var effectRecycler: RecyclerView? = null
    var effectRecycler2: RecyclerView? = null
    var burnRecycler: RecyclerView? = null
    var adjustRecyclerView: RecyclerView? = null
    var adjustRecycler: RecyclerView? = null
    var adjustRecycler2: RecyclerView? = null
    var filterRecycler: RecyclerView? = null
    var colorEffectRecycler: RecyclerView? = null
    var dodgeEffectRecycler: RecyclerView? = null
    var effectHardmixRecycler: RecyclerView? = null
    var effectDivideRecycler: RecyclerView? = null
    var burnEffectRecycler: RecyclerView? = null

    var mainToolIcon: ImageView? = null
    var brushIcon: ImageView? = null
    var eraserIcon: ImageView? = null
    var compareFilterImage: ImageView? = null
    var compareOverlayImage: ImageView? = null
    var cropIcon: ImageView? = null
    var cleanImage: ImageView? = null
    var cleanNeonImage: ImageView? = null
    var imageViewMagic: ImageView? = null
    var filterIcon: ImageView? = null
    var imageViewQuinary: ImageView? = null
    var cleanMagicImage: ImageView? = null
    var imageViewNonary: ImageView? = null
    var adjustIcon: ImageView? = null
    var eraserPaintImage: ImageView? = null
    var cropToolIcon: ImageView? = null

    var brushTitleText: TextView? = null
    var brushValueText: TextView? = null
    var opacityValueText: TextView? = null
    var eraserValueText: TextView? = null
    var filterValueText: TextView? = null
    var eraserNeonText: TextView? = null
    var brushMagicValueText: TextView? = null
    var opacityMagicValueText: TextView? = null
    var eraserMagicValueText: TextView? = null
    var brushSizeLabel: TextView? = null
    var colorText: TextView? = null
    var dodgeText: TextView? = null
    var hardmixText: TextView? = null
    var hueText: TextView? = null
    var burnText: TextView? = null

    var exposureIcon: SeekBar? = null
    var brushSizeBar: SeekBar? = null
    var brushHardnessSeekBar: SeekBar? = null
    var brushOpacitySeekBar: SeekBar? = null
    var neonSizeBar: SeekBar? = null
    var neonEraserBar: SeekBar? = null
    var magicSizeBar: SeekBar? = null
    var contrastSeekBar: SeekBar? = null
    var eraserMagicBar: SeekBar? = null

    var overlayView: View? = null
    var hueView: View? = null
    var bottomDivider: View? = null
    var dodgeView: View? = null
    var hardmixView: View? = null
    var burnView: View? = null

    var brushSizePanel: LinearLayout? = null
    var hueLayout: LinearLayout? = null
    var colorLayout: LinearLayout? = null
    var dodgeLayout: LinearLayout? = null
    var burnLayout: LinearLayout? = null
    var exposurePanel: LinearLayout? = null

    var appPreference: AppPreference? = null
    var keyboardHeightProvider: KeyboardHeightProvider? = null
    var animation: Animation? = null
    var adjustAdapter: AdjustAdapter? = null
    /**
     * imagePathList, cameraUri and cameraKey must be set before onViewCreated, since that is the
     * only place they are read to pick the photo path.
     */
    var imagePathList: ArrayList<String>? = null
    var cameraUri: String? = null
    var cameraKey: String? = null
    var editedBitmap: Bitmap? = null
    var currentOverlayName: String? = null

    /**
     * The tool adapters are built with the fragment itself as their selection listener. They exist
     * before any view does and are attached to their lists in onViewCreated.
     */
    val toolsAdapter = PolishToolsAdapter(this)
    val drawToolsAdapter = PolishDrawToolsAdapter(this)
    val effectToolsAdapter = PolishEffectToolsAdapter(this)
    val sqToolsAdapter = PolishSQToolsAdapter(this)

    // Compare touch for before/after view
    val compareTouchListener = FragmentTouchDimListener(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("PhotoEditorFragment", "onCreate A13 : >>>> 111")

        // A camera capture is chosen only when cameraKey is exactly "CAMERAURI". Otherwise the
        // first gallery path is used. A null imagePathList yields null, while an empty list throws
        // IndexOutOfBoundsException, so callers must set these fields before the view is created.
        currentOverlayName = if (cameraKey == "CAMERAURI") cameraUri else imagePathList?.get(0)

        Log.d(
            "PhotoEditorFragment_SCREEN",
            "cam Bitmap::  " + currentOverlayName
        )
        Log.d("PhotoEditorFragment_SCREEN", "PATH::  " + currentOverlayName)

        // Helper.bitmap is read once per view creation. Later changes to Helper.bitmap are not
        // picked up until the view is rebuilt.
        editedBitmap = Helper.bitmap

        loadingLayout = view.findViewById(R.id.relative_layout_loading)

        // The loading overlay stays up until Glide delivers the bitmap. When editedBitmap is null
        // no load starts and nothing in this method hides it again.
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

        // These five lists use !!, so the layout must contain every one of these ids or view
        // creation throws. Each starts hidden.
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

        // The indicators under the color, hue, dodge, hardmix and burn tabs start invisible but
        // keep their space. overlayView is left untouched, so only its indicator keeps the
        // layout's own visibility.
        this.bottomDivider?.visibility = View.INVISIBLE
        this.hueView?.visibility = View.INVISIBLE
        this.dodgeView?.visibility = View.INVISIBLE
        this.hardmixView?.visibility = View.INVISIBLE
        this.burnView?.visibility = View.INVISIBLE


        stickerLayout = view.findViewById(R.id.constraint_layout_sticker)
        confirmTextLayout = view.findViewById(R.id.constraint_layout_confirm_text)

        stickerViewPager = view.findViewById(R.id.stickerViewpaper)
        brushPanel = view.findViewById(R.id.linear_layout_wrapper_sticker_list)

        // exposureIcon holds the sticker alpha seek bar, which stays hidden until a sticker
        // control shows it.
        exposureIcon = view.findViewById(R.id.seekbarStickerAlpha)

        exposureIcon?.visibility = View.GONE

        brushTitleText = view.findViewById(R.id.textViewTitleBrush)
        mainToolIcon = view.findViewById(R.id.imageViewSizePaint)
        confirmSaveTextLayout = view.findViewById(R.id.constraint_layout_confirm_save_text)
        confirmSaveStickerLayout = view.findViewById(R.id.constraint_layout_confirm_save_sticker)

        brushIcon = view.findViewById(R.id.imageViewOpacityPaint)
        eraserIcon = view.findViewById(R.id.imageViewEraserPaint)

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

        // cropToolIcon holds the redo view and eraserPaintImage holds the undo view, whatever
        // their names suggest.
        cropToolIcon = view.findViewById(R.id.redo)
        eraserPaintImage = view.findViewById(R.id.undo)
        textLayout = view.findViewById(R.id.constraintLayoutPaint)
        cropLayout = view.findViewById(R.id.constraintLayoutPaintTool)

        this.burnRecycler = view.findViewById(R.id.recyclerViewColorPaint)
        this.adjustRecyclerView = view.findViewById(R.id.recyclerViewColorMagic)
        this.magicLayout = view.findViewById(R.id.constraintLayoutMagic)
        this.filterLayout2 = view.findViewById(R.id.constraintLayoutMagicTool)
        this.adjustMenuLayout = view.findViewById(R.id.constraintLayoutNeon)
        this.brushLayout = view.findViewById(R.id.constraintLayoutNeonTool)
        this.adjustRecycler = view.findViewById(R.id.recyclerViewColorNeon)

         // Undo, redo and clean buttons for paint, magic and neon all start hidden. Fields are
         // bound by id rather than by name: filterIcon holds image_view_undo and cropIcon holds
         // image_view_redo.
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
         // The drawing cache on the photo wrapper is enabled so its rendered content can be read
         // back through the View drawing-cache API.
         this.photoWrapperLayout?.isDrawingCacheEnabled = true


        view.findViewById<TextView>(R.id.text_view_save)
        view.findViewById<ImageView>(R.id.image_view_exit)

        this.animationLayout = view.findViewById(R.id.constraintLayoutSave)
        // The save bar is shown from the start, while the tool panels keep their layout
        // visibility.
        this.animationLayout?.visibility = View.VISIBLE


        drawLayout = view.findViewById(R.id.constraint_layout_draw)
        blurSquareLayout = view.findViewById(R.id.constraint_layout_blur_sqaure)

        // One listener instance serves all three compare buttons. Pressing any of them drives the
        // same before/after state.
        view.findViewById<ImageView>(R.id.imageViewCompareAdjust)?.setOnTouchListener(this.compareTouchListener)

        compareFilterImage = view.findViewById(R.id.image_view_compare_filter)
        compareFilterImage?.setOnTouchListener(this.compareTouchListener)
        compareFilterImage?.setVisibility(View.GONE)

        compareOverlayImage = view.findViewById(R.id.image_view_compare_overlay)
        compareOverlayImage?.setOnTouchListener(this.compareTouchListener)
        compareOverlayImage?.setVisibility(View.GONE)

        this.addTextLayout = view.findViewById(R.id.relative_layout_add_text)


       // Each list is configured only when its id exists in the inflated layout. A layout without
       // a given list skips that setup instead of throwing.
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

        // AdjustAdapter is built even when recyclerViewAdjust is absent, so adjustAdapter is
        // non-null after this point in every layout.
        adjustAdapter = AdjustAdapter(getContext(), this)
        if(adjustRecycler2 != null){ this.adjustRecycler2!!.adapter = adjustAdapter}

        if(burnRecycler != null){burnRecycler!!.layoutManager = LinearLayoutManager(this.requireContext(),
            RecyclerView.HORIZONTAL, false)}
        if(burnRecycler != null){ burnRecycler!!.setHasFixedSize(true)}
        // The paint and neon color lists each get their own ColorAdapter instance. A selection in
        // one does not move the highlight in the other.
        if(burnRecycler != null){ burnRecycler!!.adapter = ColorAdapter(getContext(), this)}

        if(adjustRecycler != null){
            adjustRecycler!!.layoutManager = LinearLayoutManager(this.requireContext(),
                RecyclerView.HORIZONTAL, false)}
        if(adjustRecycler != null){ adjustRecycler!!.setHasFixedSize(true)}
        if(adjustRecycler != null) { adjustRecycler!!.adapter = ColorAdapter(getContext(), this)}

        if(adjustRecyclerView != null){adjustRecyclerView!!.layoutManager = LinearLayoutManager(this.requireContext(),
            RecyclerView.HORIZONTAL, false)}

        if(adjustRecyclerView != null){ adjustRecyclerView!!.setHasFixedSize(true)}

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
                    // This group's icon is R.drawable.b26 rather than one of its own four frames.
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
        // The pager adapter must be attached before the tab layout below is set up, because the
        // tab adapter takes it from the pager.
        if (stickerViewPager != null) {
            stickerViewPager!!.adapter = StickerPagerAdapter(this)
        }


        // The tab adapter reads pager.adapter at construction, so StickerPagerAdapter must be set
        // on stickerViewPager first. Both the recycler_tab_layout lookup and stickerViewPager must
        // be present, because the cast and the !! throw when either is missing.
        val pagerLayout = view.findViewById<View>(R.id.recycler_tab_layout) as RecyclerTabLayout
        val pager = stickerViewPager
        val tabAdapter = StickersTabAdapter(requireContext(), pager!!.adapter, pager)
        pagerLayout.setUpWithAdapter(tabAdapter)
        pagerLayout.setPositionThreshold(0.5f)
        pagerLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.TabColor))

        Log.d("PhotoEditorFragment_SCREEN", "Data: $currentOverlayName")
        if (editedBitmap != null) {
            // DiskCacheStrategy.RESOURCE keeps only the decoded result in Glide's disk cache. A
            // CustomTarget is used so the bitmap goes to the source view of polishView rather than
            // to polishView itself.
            Glide.with(this).asBitmap().diskCacheStrategy(DiskCacheStrategy.RESOURCE).load(editedBitmap)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        loadingLayout?.visibility = View.GONE
                        polishView?.getSource()?.setImageBitmap(resource)
                    }

                    // Nothing is done when Glide clears the request, so the source view keeps
                    // whatever bitmap it last received.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }


        val display = requireActivity().windowManager.defaultDisplay
        val displaySize = Point()
        display.getSize(displaySize)

        // Builds the editor around the photo view and its drawing surfaces
        val context = requireContext()
        // The local copy shadows the nullable property, so after the !! below the compiler
        // smart-casts it and later calls need no further checks. A layout without
        // photo_editor_view throws here.
        val polishView = polishView
        PolishEditor.Builder().context = context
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
        // The fragment receives editor callbacks from here on. This is the last step of the editor
        // setup, after all of its views and lists are assigned.
        editor.onPolishEditorListener = this

        // The stored keyboard height under "QUSHOT" is reset to 0 each time the view is created,
        // so a height saved earlier is not reused before the keyboard listener reports a new one.
        // getContext() is non-null here because the fragment is attached while its view is
        // created.
        val preferencesEditor = getContext()!!.getSharedPreferences("QUSHOT", Context.MODE_PRIVATE).edit()
        preferencesEditor.putInt("height_of_keyboard", 0)
        preferencesEditor.apply()

        // The provider is bound to the hosting activity. It forwards keyboard changes through
        // KeyboardStateListener to this fragment.
        val provider = KeyboardHeightProvider(requireActivity())
        keyboardHeightProvider = provider
        provider.addKeyboardListener(KeyboardStateListener(this))

        toolsRecycler = view.findViewById(R.id.recyclerViewTools)
        if(toolsRecycler != null){toolsRecycler!!.layoutManager = LinearLayoutManager(this.requireContext(),
            RecyclerView.HORIZONTAL, false)}
        if(toolsRecycler != null){toolsRecycler!!.adapter = toolsAdapter}
        if(toolsRecycler != null){toolsRecycler!!.setHasFixedSize(true)}


        // This runs last, after polishEditor is assigned and every view above has been looked up.
        setupControls(view)
    }

}

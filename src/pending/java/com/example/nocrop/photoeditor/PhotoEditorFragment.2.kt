package com.example.nocrop.photoeditor

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.MenuHost
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.example.nocrop.R
import com.example.nocrop.databinding.FragmentPhotoEditorBinding
import com.example.nocrop.photoeditor.adapter.AdjustAdapter
import com.example.nocrop.photoeditor.adapter.OverlayAdapter
import com.example.nocrop.photoeditor.adapter.PolishDrawToolsAdapter
import com.example.nocrop.photoeditor.adapter.PolishEffectToolsAdapter
import com.example.nocrop.photoeditor.adapter.PolishSQToolsAdapter
import com.example.nocrop.photoeditor.adapter.PolishToolsAdapter
import com.example.nocrop.photoeditor.adapter.StickerAdapter
import com.example.nocrop.photoeditor.asset.OverlayFileAsset
import com.example.nocrop.photoeditor.event.AlignHorizontallyEvent
import com.example.nocrop.photoeditor.event.DeleteIconEvent
import com.example.nocrop.photoeditor.event.EditTextIconEvent
import com.example.nocrop.photoeditor.event.FlipHorizontallyEvent
import com.example.nocrop.photoeditor.event.ZoomIconEvent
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
import com.example.nocrop.photoeditor.polish.PolishStickerIcons
import com.example.nocrop.photoeditor.polish.PolishView
import com.example.nocrop.photoeditor.sticker.DrawableSticker
import com.example.nocrop.utils.AppPreference
import com.hold1.keyboardheightprovider.KeyboardHeightProvider

import java.util.Arrays

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PhotoEditorFragment : EditorBaseFragment(),
    OnPolishEditorListener,
    View.OnClickListener,
    PolishToolsAdapter.OnQuShotItemSelected,
    PolishDrawToolsAdapter.OnQuShotDrawItemSelected,
    PolishSQToolsAdapter.OnQuShotSQItemSelected,
    PolishEffectToolsAdapter.OnQuShotEffectItemSelected,
    AdjustListener,
    BrushColorListener,
    BrushMagicListener,
    CropFragment.OnCropPhoto,
    FilterListener,
    FrameFragment.RatioSaveListener,
    OverlayListener,
    StickerAdapter.OnClickSplashListener,
    SaveImageListener {

    var binding: FragmentPhotoEditorBinding? = null

    var toolsRecycler: RecyclerView? = null
    var degreeSeekBar: DegreeSeekBar? = null
    var skewSeekBar: DegreeSeekBar? = null
    var adjustSeekBar: SeekBar? = null
    var cropToolIcon: ImageView? = null
    var addTextLayout: RelativeLayout? = null
    var stickerIcons: PolishStickerIcons? = null
    var bottomStickerIcons: PolishStickerIcons? = null
    var leftStickerIcons: PolishStickerIcons? = null
    var rightStickerIcons: PolishStickerIcons? = null
    var topStickerIcons: PolishStickerIcons? = null
    var mainToolIcon: ImageView? = null
    var frameToolsLayout: ConstraintLayout? = null
    val sqToolsAdapter = PolishSQToolsAdapter(this)
    var filterLayout: ConstraintLayout? = null
    var filterRecycler: RecyclerView? = null
    var adjustRecyclerView: RecyclerView? = null
    var effectsLayout: ConstraintLayout? = null
    var effectRecycler: RecyclerView? = null
    var effectLayout: ConstraintLayout? = null
    var effectRecycler2: RecyclerView? = null
    var overlayLayout: ConstraintLayout? = null
    var photoWrapperLayout: FrameLayout? = null
    var adjustLayout: ConstraintLayout? = null
    var drawRecycler: RecyclerView? = null
    var adjustRecycler: RecyclerView? = null
    var loadingLayout: RelativeLayout? = null
    var eraserMagicBar: SeekBar? = null
    var magicSizeBar: SeekBar? = null
    var neonSizeBar: SeekBar? = null
    var exposureSeekBar: SeekBar? = null
    var contrastSeekBar: SeekBar? = null
    var exposureIcon: SeekBar? = null
    var brushSizeBar: SeekBar? = null
    var brushSizePanel: LinearLayout? = null
    var exposurePanel: LinearLayout? = null
    var colorLayout: LinearLayout? = null
    var effectIcon: ImageView? = null
    var hueView: View? = null
    var hueLayout: LinearLayout? = null
    var bottomDivider: View? = null
    var blurSquareRecycler: RecyclerView? = null
    var brushPanel: LinearLayout? = null
    var brushOpacitySeekBar: SeekBar? = null
    var eraserIcon: ImageView? = null
    var eraserPaintImage: ImageView? = null
    var dodgeView: View? = null
    var dodgeLayout: LinearLayout? = null
    var burnRecycler: RecyclerView? = null
    var adjustRecycler2: RecyclerView? = null
    var brushHardnessSeekBar: SeekBar? = null
    var polishView: PolishView? = null
    var adjustIcon: ImageView? = null
    var burnLayout: LinearLayout? = null
    var dodgeText: TextView? = null
    var textFragment: TextFragment? = null
    var adjustAdapter: AdjustAdapter? = null
    var appPreference: AppPreference? = null
    var currentModule = Module.NONE
    var confirmTextLayout: ConstraintLayout? = null

    var animation: Animation? = null
    var keyboardHeightProvider: KeyboardHeightProvider? = null

    var imageViewCloseSticker: ImageView? = null

    val extraOverlays = ArrayList<String>()

    suspend fun applyEffectOverlay() {
        setLoading(true)
        withContext(Dispatchers.IO) {
            // Only the overlay list is built on the IO dispatcher. withContext then resumes on the
            // caller's dispatcher before the adapter and views are touched, so callers must run
            // this on the main thread.
            extraOverlays.addAll(applyEffectOverlayTask())
        }
        // The adapter is created only after the IO step returns, so it always sees the filled
        // list.
        filterRecycler?.adapter = OverlayAdapter(
            extraOverlays,
            this@PhotoEditorFragment,
            requireContext(),
            OverlayFileAsset.overlays.toList()
        )
        effectIcon?.visibility = View.VISIBLE
        filterLayout?.visibility = View.GONE
        adjustSeekBar?.progress = 100
        // Touches are restored only after the new adapter and seek bar value are in place.
        setLoading(false)
        toolsRecycler?.let { hideView(it) }
        effectsLayout?.let { hideView(it) }
        effectLayout?.let { showView(it) }
        overlayLayout?.let { showView(it) }
        // This pins the photo's bottom to panelLayout, leaving room for the overlay panel shown
        // above.
        resetWrapperConstraints()
    }

    fun setupListeners(view: View) {
        eraserIcon?.setOnClickListener(PhotoEditorClickListener(this@PhotoEditorFragment, 7))
        adjustIcon?.setOnClickListener(PhotoEditorClickListener(this@PhotoEditorFragment, 11))
        brushSizePanel?.setOnClickListener(PhotoEditorClickListener(this@PhotoEditorFragment, 12))
        colorLayout?.setOnClickListener(PhotoEditorClickListener(this@PhotoEditorFragment, 0))
        dodgeLayout?.setOnClickListener(PhotoEditorClickListener(this@PhotoEditorFragment, 1))
        exposurePanel?.setOnClickListener(PhotoEditorClickListener(this@PhotoEditorFragment, 2))

        hueLayout?.setOnClickListener(PhotoEditorClickListener(this@PhotoEditorFragment, 3))
        burnLayout?.setOnClickListener(PhotoEditorClickListener(this@PhotoEditorFragment, 4))

        eraserPaintImage?.setOnClickListener(PhotoEditorClickListener(this@PhotoEditorFragment, 5))
        mainToolIcon?.setOnClickListener(PhotoEditorClickListener(this@PhotoEditorFragment, 6))
        cropToolIcon?.setOnClickListener(PhotoEditorClickListener(this@PhotoEditorFragment, 8))

        brushSizeBar?.setOnSeekBarChangeListener(brushSizeListener(this@PhotoEditorFragment))
        brushHardnessSeekBar?.setOnSeekBarChangeListener(brushHardnessListener(this@PhotoEditorFragment))

        brushOpacitySeekBar?.setOnSeekBarChangeListener(brushOpacityListener(this@PhotoEditorFragment))

        magicSizeBar?.setOnSeekBarChangeListener(magicSizeListener(this@PhotoEditorFragment))
        exposureSeekBar?.setOnSeekBarChangeListener(exposureListener(this@PhotoEditorFragment))

        eraserMagicBar?.setOnSeekBarChangeListener(eraserMagicListener(this@PhotoEditorFragment))
        neonSizeBar?.setOnSeekBarChangeListener(neonSizeListener(this@PhotoEditorFragment))
        contrastSeekBar?.setOnSeekBarChangeListener(contrastListener(this@PhotoEditorFragment))
        exposureIcon?.setOnSeekBarChangeListener(exposureIconListener(this@PhotoEditorFragment))

        imageViewCloseSticker = view.findViewById(R.id.imageViewAddSticker)
        // The close-sticker button stays hidden until onSplashClicked adds a sticker.
        imageViewCloseSticker?.visibility = View.GONE
        imageViewCloseSticker?.setOnClickListener(
            PhotoEditorClickListener(this@PhotoEditorFragment, 9)
        )
        addTextLayout?.setOnClickListener(PhotoEditorClickListener(this@PhotoEditorFragment, 10))

        degreeSeekBar = view.findViewById(R.id.seekbarAdjust)
        degreeSeekBar?.setCenterTextColor(resources.getColor(R.color.mainColor))
        degreeSeekBar?.setTextColor(resources.getColor(R.color.white))
        degreeSeekBar?.setPointColor(resources.getColor(R.color.white))
        // This range has to match the -50..50 scale that onAdjustSelected maps adjust values onto.
        degreeSeekBar?.setDegreeRange(-50, 50)
        degreeSeekBar?.setScrollingListener(degreeScrollingListener(this@PhotoEditorFragment))

        skewSeekBar = view.findViewById(R.id.seekbarFilter)
        skewSeekBar?.setCenterTextColor(resources.getColor(R.color.mainColor))
        skewSeekBar?.setTextColor(resources.getColor(R.color.white))
        skewSeekBar?.setPointColor(resources.getColor(R.color.white))
        skewSeekBar?.setDegreeRange(0, 100)
        skewSeekBar?.setScrollingListener(skewScrollingListener(this@PhotoEditorFragment))

        adjustSeekBar = view.findViewById(R.id.seekbarOverlay)
        adjustSeekBar?.setOnSeekBarChangeListener(adjustSeekListener(this@PhotoEditorFragment))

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

        polishView?.setIcons(Arrays.asList(
            topStickerIcons,
            bottomStickerIcons,
            rightStickerIcons,
            stickerIcons,
            leftStickerIcons,
            alignIcon
        ))

        // The black background shows around the image inside polishView.
        polishView?.setBackgroundColor(Color.BLACK)
        polishView?.setLocked(false)
        polishView?.showBorder = true
        polishView?.postInvalidate()

        // Unlike the calls above, this throws if polishView is null, so polishView must be
        // assigned before setupListeners runs.
        polishView!!.stickerListener = polishStickerCallback(this@PhotoEditorFragment)
    }

    fun postPolishLayout() {
        // The runnable is posted 300 ms later on polishView's queue. Nothing is scheduled if
        // polishView is null.
        polishView?.postDelayed(PolishViewLayoutRunnable(this), 300L)
    }

    /**
     * When filterBitmap returns null, the current image source is kept unchanged.
     */
    suspend fun saveFilter() {
        setLoading(true)
        val bitmap = withContext(Dispatchers.IO) {
            filterBitmap()
        }
        if (bitmap != null) {
            polishView?.setImageSource(bitmap)
        }
        // The filter preview is cleared even when no bitmap was produced.
        polishView?.setFilterEffect("")
        setLoading(false)
    }

    fun addSaveMenu(nextVisible: Boolean) {
        val menuHost: MenuHost = requireActivity()
        // The provider is bound to the view lifecycle, so it shows only while RESUMED and is
        // removed when the view is destroyed. Each call adds one more provider.
        menuHost.addMenuProvider(
            saveMenuProvider(this@PhotoEditorFragment, nextVisible), viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    fun hideFilterLayout() {
        // This adds a save menu without the next action.
        addSaveMenu(false)
        filterLayout?.visibility = View.GONE
    }

    /**
     * This differs from resetWrapperConstraints only in the bottom anchor: here the photo sits on
     * mainToolsLayout.
     */
    fun applyWrapperConstraints() {
        val constraintSet = ConstraintSet()
        // Cloning keeps every existing constraint of the root layout, so only the three
        // connections below change.
        constraintSet.clone(frameToolsLayout)
        photoWrapperLayout?.let { wrapper ->
            frameToolsLayout?.let { constraintSet.connect(wrapper.id, ConstraintSet.LEFT, it.id, ConstraintSet.LEFT) }
        }
        photoWrapperLayout?.let {
            // binding!! throws if the view binding has already been cleared.
            constraintSet.connect(it.id, ConstraintSet.BOTTOM, binding!!.mainToolsLayout.id, ConstraintSet.TOP)
        }
        frameToolsLayout?.let { root ->
            photoWrapperLayout?.let { constraintSet.connect(it.id, ConstraintSet.RIGHT, root.id, ConstraintSet.RIGHT) }
        }
        constraintSet.applyTo(frameToolsLayout)
    }

    fun resetWrapperConstraints() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(frameToolsLayout)
        photoWrapperLayout?.let { wrapper ->
            frameToolsLayout?.let { constraintSet.connect(wrapper.id, ConstraintSet.LEFT, it.id, ConstraintSet.LEFT) }
        }
        photoWrapperLayout?.let {
            // This pins the photo's bottom to panelLayout instead of mainToolsLayout.
            constraintSet.connect(it.id, ConstraintSet.BOTTOM, binding!!.panelLayout.id, ConstraintSet.TOP)
        }
        photoWrapperLayout?.let { wrapper ->
            frameToolsLayout?.let { constraintSet.connect(wrapper.id, ConstraintSet.RIGHT, it.id, ConstraintSet.RIGHT) }
        }
        constraintSet.applyTo(frameToolsLayout)
    }

    // Blocks touches on the window while the loading overlay is shown
    fun setLoading(status: Boolean) {
        if (status) {
            requireActivity().window.setFlags(16, 16)
            loadingLayout?.visibility = View.VISIBLE
        } else {
            // Every setLoading(true) needs a matching call on this path. Otherwise the window
            // keeps ignoring all touches.
            requireActivity().window.clearFlags(16)
            loadingLayout?.visibility = View.GONE
        }
    }

    fun showTextFragment() {
        val activity = requireActivity() as AppCompatActivity
        val colorCode = ContextCompat.getColor(activity, R.color.black)

        val bundle = Bundle()
        // These keys and values are what the TextFragment receives as its arguments.
        bundle.putString("extra_input_text", "Test")
        bundle.putInt("extra_color_code", colorCode)

        val textFragment = TextFragment()
        textFragment.arguments = bundle
        val fragmentManager = activity.supportFragmentManager
        textFragment.show(fragmentManager, "TextFragment")
        this.textFragment = textFragment
        // show() commits its transaction asynchronously, so this listener is set before the
        // dialog's view is created.
        textFragment.textListener = textFragmentListener(this@PhotoEditorFragment)
    }

    fun showView(showLayout: View) {
        showLayout.visibility = View.VISIBLE
        animation = AnimationUtils.loadAnimation(context, R.anim.slide_up)
        showLayout.startAnimation(animation)
        // The listener is attached right after startAnimation, before the next frame is drawn.
        animation?.setAnimationListener(viewSlideUpListener())
    }

    override fun onSplashClicked(bitmap: Bitmap) {
        // The tapped bitmap becomes a new sticker on polishView.
        polishView?.addSticker(DrawableSticker(BitmapDrawable(resources, bitmap)))
        brushPanel?.visibility = View.GONE
        // Adding a sticker reveals the close button that setupListeners hid.
        imageViewCloseSticker?.visibility = View.VISIBLE
    }

    /**
     * Worked example with minValue 0 and maxValue 100: the divisor is (100 - 50) / 50 = 1, so
     * value 75 gives 75 - 50 = 25. minValue always lands on -50 and maxValue on 50.
     */
    override fun onAdjustSelected(model: AdjustAdapter.AdjustModel?) {
        // Maps the model's value onto the seek bar's -50..50 degree scale
        degreeSeekBar?.setCurrentDegrees(
            if (model != null) {
                ((model.value - model.minValue) / ((model.maxValue - (model.minValue + model.maxValue) / 2.0f) / 50.0f)).toInt() - 50
            } else {
                // A null model centres the degree bar at 0.
                0
            }
        )
    }
}

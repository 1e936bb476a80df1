package com.example.nocrop.photoeditor

import android.graphics.Bitmap
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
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

class PhotoEditorFragment  : EditorBaseFragment() , OnPolishEditorListener,
    View.OnClickListener , PolishToolsAdapter.OnQuShotItemSelected, PolishDrawToolsAdapter.OnQuShotDrawItemSelected , PolishSQToolsAdapter.OnQuShotSQItemSelected , PolishEffectToolsAdapter.OnQuShotEffectItemSelected ,
    AdjustListener,  BrushColorListener, BrushMagicListener ,
    CropFragment.OnCropPhoto, FilterListener, FrameFragment.RatioSaveListener,   OverlayListener , StickerAdapter.OnClickSplashListener , SaveImageListener{

    /**
     * Yêu cầu bitmap hiện tại từ polishView và chờ (kiểm tra mỗi 100 ms) cho đến khi nhận được
     */
    suspend fun saveBitmap(): Bitmap {
        // Written from the requestBitmap callback and polled below, so the callback may run now or
        // later on any thread.
        var result: Bitmap? = null
        // If the callback runs synchronously, the first check in the loop returns without any
        // delay.
        polishView?.requestBitmap { bitmap -> result = bitmap }
        // Polls every 100 ms. delay is a suspension point, so cancelling the calling coroutine
        // ends the wait.
        while (true) {
            // Copied to a local val because a var captured and changed by a lambda cannot be smart
            // cast to non-null.
            val current = result
            if (current != null) return current
            delay(100L)
        }
    }



    var binding: FragmentPhotoEditorBinding? = null
    var mainToolsLayout: ConstraintLayout? = null
    var confirmTextLayout: ConstraintLayout? = null
    var frameToolsLayout: ConstraintLayout? = null
    var addTextLayout: RelativeLayout? = null
    var photoWrapperLayout: FrameLayout? = null
    var polishView: PolishView? = null
    var loadingLayout: RelativeLayout? = null
    var brushPanel: LinearLayout? = null
    var textFragment: TextFragment? = null
    var textEditor: TextFragment.TextEditor? = null
    var brushSizePanel: LinearLayout? = null
    var neonSizeBar: SeekBar? = null
    var magicSizeBar: SeekBar? = null
    var brushSizeBar: SeekBar? = null
    var effectPanel: RelativeLayout? = null
    var confirmSaveTextLayout: ConstraintLayout? = null
    var imageViewCloseSticker: ImageView? = null
    var stickerViewPager: ViewPager? = null
    var confirmSaveStickerLayout: ConstraintLayout? = null
    var exposurePanel: LinearLayout? = null
    var contrastSeekBar: SeekBar? = null
    var degreeSeekBar: DegreeSeekBar? = null
    var brushHardnessSeekBar: SeekBar? = null
    var cropLayout: ConstraintLayout? = null
    var skewSeekBar: DegreeSeekBar? = null
    var brushOpacitySeekBar: SeekBar? = null
    var eraserMagicBar: SeekBar? = null
    var adjustSeekBar: SeekBar? = null
    var neonSizeLabel: TextView? = null
    var magicSizeLabel: TextView? = null
    var brushSizeLabel: TextView? = null
    var eraserMagicValueText: TextView? = null
    var brushValueText: TextView? = null
    var eraserValueText: TextView? = null
    var opacityValueText: TextView? = null
    var opacityMagicValueText: TextView? = null
    var colorText: TextView? = null
    var hueText: TextView? = null
    var dodgeText: TextView? = null
    var burnText: TextView? = null
    var adjustValueText: TextView? = null
    var filterValueText: TextView? = null
    var hardmixText: TextView? = null
    var mainToolIcon: ImageView? = null
    var frameIcon: ImageView? = null
    var cropToolIcon: ImageView? = null
    var eraserIcon: ImageView? = null
    var brushIcon: ImageView? = null
    var filterIcon: ImageView? = null
    var adjustIcon: ImageView? = null
    var toolsRecycler: RecyclerView? = null

    var drawRecycler: RecyclerView? = null
    var effectRecycler: RecyclerView? = null
    var effectRecycler2: RecyclerView? = null
    var burnEffectRecycler: RecyclerView? = null
    var dodgeEffectRecycler: RecyclerView? = null
    var blurSquareRecycler: RecyclerView? = null
    var colorEffectRecycler: RecyclerView? = null
    var effectDivideRecycler: RecyclerView? = null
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

    var eraserPaintImage: ImageView? = null
    var drawLayout: ConstraintLayout? = null
    var imageViewMagic: ImageView? = null

    var imageViewQuinary: ImageView? = null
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
    var overlayView: View? = null
    var hueLayout: LinearLayout? = null
    var hueView: View? = null
    var dodgeView: View? = null
    var burnView: View? = null
    var hardmixView: View? = null
    var adjustRecycler: RecyclerView? = null


    var blurSquareLayout: ConstraintLayout? = null
    var exposureIcon: SeekBar? = null
    var cameraUri: String? = null

    var editedBitmap: Bitmap? = null
    var cameraKey:String? = null
    var appPreference: AppPreference? = null
    var currentOverlayName: String? = null
    var adjustRecycler2: RecyclerView? = null
    var bottomDivider: View? = null
    var  adjustAdapter: AdjustAdapter? = null
    var keyboardHeightProvider: KeyboardHeightProvider? = null
    var polishEditor: PolishEditor? = null
    /**
     * Read by onOverlaySelected to decide whether the GL intensity is pushed along with the
     * slider.
     */
    var currentModule = Module.NONE
    var adjustRecyclerView:RecyclerView? = null




    var filterRecycler: RecyclerView? = null
    var overlayRecycler: RecyclerView? = null


    /**
     * Each list is cleared and refilled by its apply function, then handed to that group's
     * OverlayAdapter.
     */
    val dodgeOverlays = ArrayList<String>()
    val colorOverlays = ArrayList<String>()
    val burnOverlays = ArrayList<String>()
    val divideOverlays = ArrayList<String>()
    val hardmixOverlays = ArrayList<String>()
    val extraOverlays = ArrayList<String>()
    val pendingOverlays = ArrayList<String>()
    var imagePathList: ArrayList<String>? = null
    var animation: Animation? = null
    /**
     * Created with the fragment and given this as their item-selection listener, so they exist
     * before any view is bound.
     */
    val toolsAdapter = PolishToolsAdapter(this)
    val drawToolsAdapter = PolishDrawToolsAdapter(this)
    val sqToolsAdapter = PolishSQToolsAdapter(this)
    val effectToolsAdapter = PolishEffectToolsAdapter(this)
    val compareTouchListener = FragmentTouchDimListener(this)


    /**
     * Shows the loading state, refills burnOverlays off the main thread, then builds the adapter
     * back on the caller's dispatcher, which must be the main thread because views are touched.
     */
    suspend fun applyBurnEffect() {
        setLoading(true)

        withContext(Dispatchers.IO) {
            // Cleared before addAll, so repeated calls replace the entries rather than append
            // duplicates.
            burnOverlays.clear()
            burnOverlays.addAll(OverlayFileAsset.burnAssets)
        }

        // The adapter gets the refilled list and a separate list view over the same asset array.
        burnEffectRecycler?.adapter =
            OverlayAdapter(burnOverlays, this, requireContext(), OverlayFileAsset.burnAssets.asList())
        // The intensity slider goes back to 100 whenever a new group is loaded.
        adjustSeekBar?.progress = 100
        setLoading(false)

    }
    /**
     * Same sequence as applyBurnEffect, for colorAssets.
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
     * Same sequence as applyBurnEffect, for divideAssets.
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
     * Same sequence as applyBurnEffect, for hardmixAssets.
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
     * Same sequence as applyBurnEffect, for dodgeAssets. It is started from onModuleSelected for
     * Module.EFFECT.
     */
    suspend fun applyEffectDodge() {
        setLoading(true)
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
     * Applies the chosen overlay file and records its path, then puts the slider at 50.
     */
    override fun onOverlaySelected(filePath: String) {
        polishEditor?.apply {
            filterView.setFilterEffect(filePath)
            appliedFilters.add(filePath)


        }
        // The slider always moves to 50. The rendered intensity only follows it, at 0.5f, when the
        // overlay module is active.
        adjustSeekBar?.progress = 50


        if (currentModule == Module.OVERLAY) {
            polishView?.glSurfaceView?.setFilterIntensity(0.5f)
        }
    }
    fun hideView(hideLayout: View) {
        hideLayout.visibility = View.GONE
    }

    /**
     * currentModule is stored before dispatching, so later callbacks such as onOverlaySelected see
     * the new module.
     */
    override fun onModuleSelected(module: Module) {
        currentModule = module
        when (module) {
            Module.NONE -> {
                // Leaving every tool clears the sticker that polishView is handling.
                polishView?.handlingSticker = null

            }

            Module.EFFECT -> {
                Toast.makeText(requireContext(), "s", Toast.LENGTH_SHORT).show()
                drawLayout?.visibility = View.VISIBLE
                adjustSeekBar?.visibility = View.VISIBLE



                // Uses lifecycleScope, which runs on the main thread and is cancelled with the
                // fragment's lifecycle, so the asset load stops if the fragment is destroyed.
                lifecycleScope.launch {
                    applyEffectDodge()

                }

            }
            else -> TODO()
        }
    }
}

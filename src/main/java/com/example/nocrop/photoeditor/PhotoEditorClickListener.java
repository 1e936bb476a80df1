/*
 * Turns taps in the photo editor into changes on a PhotoEditorFragment. Each instance carries a
 * fixed mode, and onClick routes it to one static helper that acts only on the fragment it is
 * given. Six helpers switch between effect tabs by showing one recycler, colouring one label white
 * and showing one indicator. Three swap the tool panel between eraser, brush and opacity controls.
 * Undo and redo step PolishView's historyIndex through historyBitmaps, and the rest open a panel
 * or the text dialog. Fields read from the fragment are null-checked, so a missing view is skipped
 * and the remaining steps still run.
 */
package com.example.nocrop.photoeditor;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.nocrop.R;
import com.example.nocrop.photoeditor.adapter.ColorAdapter;
import com.example.nocrop.photoeditor.draw.BrushDrawingView;
import com.example.nocrop.photoeditor.polish.PolishEditor;
import com.example.nocrop.photoeditor.polish.PolishStickerView;
import com.example.nocrop.photoeditor.polish.PolishView;

import java.util.ArrayList;

public final class PhotoEditorClickListener implements View.OnClickListener {

    /**
     * Fixed at construction. Values 0 to 11 each select one action in onClick, and any other
     * value, negative ones included, falls through to the filter tab.
     */
    public final int mode;

    /**
     * Must not be null: every helper reads its fields directly without checking the fragment
     * itself.
     */
    public final PhotoEditorFragment fragment;

    /**
     * Stores both values without validating them; an out-of-range mode is accepted and handled by
     * the default branch.
     */
    public PhotoEditorClickListener(PhotoEditorFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The mode picks which editor tab or tool this listener switches to
        switch (mode) {
            case 0:
                selectColorTab(fragment);
                return;

            case 1:
                selectDodgeTab(fragment);
                return;

            case 2:
                selectHardmixTab(fragment);
                return;

            case 3:
                selectDivideTab(fragment);
                return;

            case 4:
                selectBurnTab(fragment);
                return;

            case 5:
                selectEraser(fragment);
                return;
            case 6:
                selectBrush(fragment);
                return;
            case 7:
                undo(fragment);
                return;
            case 8:
                selectOpacity(fragment);
                return;
            case 9:
                showBrushPanel(fragment);
                return;
            case 10:
                closeSticker(fragment);
                return;
            case 11:
                // Undo and redo move the same historyIndex on polishView, so pressing one after
                // the other returns to the bitmap shown before.
                redo(fragment);
                return;
            // Mode 12 or -1 lands here and shows the filter tab.
            default:
                selectFilterTab(fragment);
                return;
        }
    }

    /**
     * Shows filterRecycler and hides the five other effect recyclers, turns brushSizeLabel white
     * and the other five labels grayText, and makes overlayView the one visible indicator. The
     * five sibling tab helpers follow the same three-step pattern with a different recycler, label
     * and indicator. Each sets every member of all three groups explicitly because it does not
     * know which tab was active before; leaving one out would let the previous tab's state stay on
     * screen.
     */
    private static final void selectFilterTab(PhotoEditorFragment fragment) {
        View view = fragment.filterRecycler;
        if (view != null) view.setVisibility(View.VISIBLE);

        View view2 = fragment.colorEffectRecycler;
        if (view2 != null) view2.setVisibility(View.GONE);

        View view3 = fragment.dodgeEffectRecycler;
        if (view3 != null) view3.setVisibility(View.GONE);

        View view4 = fragment.effectHardmixRecycler;
        if (view4 != null) view4.setVisibility(View.GONE);

        View view5 = fragment.effectDivideRecycler;
        if (view5 != null) view5.setVisibility(View.GONE);

        View view6 = fragment.burnEffectRecycler;
        if (view6 != null) view6.setVisibility(View.GONE);

        TextView textView = fragment.brushSizeLabel;
        if (textView != null) {
            // requireContext() throws IllegalStateException when the fragment is not attached to a
            // context. This lookup and the ones after it therefore need an attached fragment, and
            // each runs only when its label exists.
            textView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white));
        }

        TextView textView2 = fragment.hueText;
        if (textView2 != null) {
            textView2.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.grayText));
        }

        TextView textView3 = fragment.colorText;
        if (textView3 != null) {
            textView3.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.grayText));
        }

        TextView textView4 = fragment.dodgeText;
        if (textView4 != null) {
            textView4.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.grayText));
        }

        TextView textView5 = fragment.hardmixText;
        if (textView5 != null) {
            textView5.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.grayText));
        }

        TextView textView6 = fragment.burnText;
        if (textView6 != null) {
            textView6.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.grayText));
        }

        // INVISIBLE hides each indicator but keeps its layout space, unlike the GONE used for the
        // recyclers above, which frees theirs.
        View view7 = fragment.overlayView;
        if (view7 != null) view7.setVisibility(View.VISIBLE);

        View view8 = fragment.hueView;
        if (view8 != null) view8.setVisibility(View.INVISIBLE);

        View view9 = fragment.bottomDivider;
        if (view9 != null) view9.setVisibility(View.INVISIBLE);

        View view10 = fragment.dodgeView;
        if (view10 != null) view10.setVisibility(View.INVISIBLE);

        View view11 = fragment.hardmixView;
        if (view11 != null) view11.setVisibility(View.INVISIBLE);

        View view12 = fragment.burnView;
        if (view12 != null) view12.setVisibility(View.INVISIBLE);
    }

    /**
     * Selects the colour tab. colorEffectRecycler, colorText and bottomDivider are the shown
     * recycler, white label and visible indicator, and everything else in the three groups is
     * hidden or greyed as in selectFilterTab.
     */
    private static final void selectColorTab(PhotoEditorFragment fragment) {
        View view = fragment.filterRecycler;
        if (view != null) view.setVisibility(View.GONE);

        View view2 = fragment.colorEffectRecycler;
        if (view2 != null) view2.setVisibility(View.VISIBLE);

        View view3 = fragment.dodgeEffectRecycler;
        if (view3 != null) view3.setVisibility(View.GONE);

        View view4 = fragment.effectHardmixRecycler;
        if (view4 != null) view4.setVisibility(View.GONE);

        View view5 = fragment.effectDivideRecycler;
        if (view5 != null) view5.setVisibility(View.GONE);

        View view6 = fragment.burnEffectRecycler;
        if (view6 != null) view6.setVisibility(View.GONE);

        TextView textView = fragment.brushSizeLabel;
        if (textView != null) {
            textView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.grayText));
        }

        TextView textView2 = fragment.hueText;
        if (textView2 != null) {
            textView2.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.grayText));
        }

        TextView textView3 = fragment.colorText;
        if (textView3 != null) {
            textView3.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white));
        }

        TextView textView4 = fragment.dodgeText;
        if (textView4 != null) {
            textView4.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.grayText));
        }

        TextView textView5 = fragment.hardmixText;
        if (textView5 != null) {
            textView5.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.grayText));
        }

        TextView textView6 = fragment.burnText;
        if (textView6 != null) {
            textView6.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.grayText));
        }

        View view7 = fragment.overlayView;
        if (view7 != null) view7.setVisibility(View.INVISIBLE);

        View view8 = fragment.hueView;
        if (view8 != null) view8.setVisibility(View.INVISIBLE);

        View view9 = fragment.bottomDivider;
        if (view9 != null) view9.setVisibility(View.VISIBLE);

        View view10 = fragment.dodgeView;
        if (view10 != null) view10.setVisibility(View.INVISIBLE);

        View view11 = fragment.hardmixView;
        if (view11 != null) view11.setVisibility(View.INVISIBLE);

        View view12 = fragment.burnView;
        if (view12 != null) view12.setVisibility(View.INVISIBLE);
    }

    /**
     * Selects the dodge tab. dodgeEffectRecycler, dodgeText and dodgeView are the shown recycler,
     * white label and visible indicator, and all other members of those groups are hidden or
     * greyed.
     */
    private static final void selectDodgeTab(PhotoEditorFragment fragment) {
        View view = fragment.filterRecycler;
        if (view != null) view.setVisibility(View.GONE);

        View view2 = fragment.colorEffectRecycler;
        if (view2 != null) view2.setVisibility(View.GONE);

        View view3 = fragment.dodgeEffectRecycler;
        if (view3 != null) view3.setVisibility(View.VISIBLE);

        View view4 = fragment.effectHardmixRecycler;
        if (view4 != null) view4.setVisibility(View.GONE);

        View view5 = fragment.effectDivideRecycler;
        if (view5 != null) view5.setVisibility(View.GONE);

        View view6 = fragment.burnEffectRecycler;
        if (view6 != null) view6.setVisibility(View.GONE);

        TextView textView = fragment.brushSizeLabel;
        if (textView != null) {
            textView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.grayText));
        }

        TextView textView2 = fragment.hueText;
        if (textView2 != null) {
            textView2.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.grayText));
        }

        TextView textView3 = fragment.colorText;
        if (textView3 != null) {
            textView3.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.grayText));
        }

        TextView textView4 = fragment.dodgeText;
        if (textView4 != null) {
            textView4.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white));
        }

        TextView textView5 = fragment.hardmixText;
        if (textView5 != null) {
            textView5.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.grayText));
        }

        TextView textView6 = fragment.burnText;
        if (textView6 != null) {
            textView6.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.grayText));
        }

        View view7 = fragment.overlayView;
        if (view7 != null) view7.setVisibility(View.INVISIBLE);

        View view8 = fragment.hueView;
        if (view8 != null) view8.setVisibility(View.INVISIBLE);

        View view9 = fragment.bottomDivider;
        if (view9 != null) view9.setVisibility(View.INVISIBLE);

        View view10 = fragment.dodgeView;
        if (view10 != null) view10.setVisibility(View.VISIBLE);

        View view11 = fragment.hardmixView;
        if (view11 != null) view11.setVisibility(View.INVISIBLE);

        View view12 = fragment.burnView;
        if (view12 != null) view12.setVisibility(View.INVISIBLE);
    }

    /**
     * Selects the hardmix tab. effectHardmixRecycler, hardmixText and hardmixView are the shown
     * recycler, white label and visible indicator, and the rest are hidden or greyed.
     */
    private static final void selectHardmixTab(PhotoEditorFragment fragment) {
        View view = fragment.filterRecycler;
        if (view != null) view.setVisibility(View.GONE);

        View view2 = fragment.colorEffectRecycler;
        if (view2 != null) view2.setVisibility(View.GONE);

        View view3 = fragment.dodgeEffectRecycler;
        if (view3 != null) view3.setVisibility(View.GONE);

        View view4 = fragment.effectHardmixRecycler;
        if (view4 != null) view4.setVisibility(View.VISIBLE);

        View view5 = fragment.effectDivideRecycler;
        if (view5 != null) view5.setVisibility(View.GONE);

        View view6 = fragment.burnEffectRecycler;
        if (view6 != null) view6.setVisibility(View.GONE);

        TextView textView = fragment.brushSizeLabel;
        if (textView != null) {
            textView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.grayText));
        }

        TextView textView2 = fragment.hueText;
        if (textView2 != null) {
            textView2.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.grayText));
        }

        TextView textView3 = fragment.colorText;
        if (textView3 != null) {
            textView3.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.grayText));
        }

        TextView textView4 = fragment.dodgeText;
        if (textView4 != null) {
            textView4.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.grayText));
        }

        TextView textView5 = fragment.hardmixText;
        if (textView5 != null) {
            textView5.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white));
        }

        TextView textView6 = fragment.burnText;
        if (textView6 != null) {
            textView6.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.grayText));
        }

        View view7 = fragment.overlayView;
        if (view7 != null) view7.setVisibility(View.INVISIBLE);

        View view8 = fragment.hueView;
        if (view8 != null) view8.setVisibility(View.INVISIBLE);

        View view9 = fragment.bottomDivider;
        if (view9 != null) view9.setVisibility(View.INVISIBLE);

        View view10 = fragment.dodgeView;
        if (view10 != null) view10.setVisibility(View.INVISIBLE);

        View view11 = fragment.hardmixView;
        if (view11 != null) view11.setVisibility(View.VISIBLE);

        View view12 = fragment.burnView;
        if (view12 != null) view12.setVisibility(View.INVISIBLE);
    }

    /**
     * Example: mode 3 arrives here, so effectDivideRecycler is shown. The selection is marked by
     * hueText in white and hueView visible, and every other recycler, label and indicator is
     * hidden or greyed.
     */
    private static final void selectDivideTab(PhotoEditorFragment fragment) {
        View view = fragment.filterRecycler;
        if (view != null) view.setVisibility(View.GONE);

        View view2 = fragment.colorEffectRecycler;
        if (view2 != null) view2.setVisibility(View.GONE);

        View view3 = fragment.dodgeEffectRecycler;
        if (view3 != null) view3.setVisibility(View.GONE);

        View view4 = fragment.effectHardmixRecycler;
        if (view4 != null) view4.setVisibility(View.GONE);

        View view5 = fragment.effectDivideRecycler;
        if (view5 != null) view5.setVisibility(View.VISIBLE);

        View view6 = fragment.burnEffectRecycler;
        if (view6 != null) view6.setVisibility(View.GONE);

        TextView textView = fragment.brushSizeLabel;
        if (textView != null) {
            textView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.grayText));
        }

        TextView textView2 = fragment.hueText;
        if (textView2 != null) {
            textView2.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white));
        }

        TextView textView3 = fragment.colorText;
        if (textView3 != null) {
            textView3.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.grayText));
        }

        TextView textView4 = fragment.dodgeText;
        if (textView4 != null) {
            textView4.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.grayText));
        }

        TextView textView5 = fragment.hardmixText;
        if (textView5 != null) {
            textView5.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.grayText));
        }

        TextView textView6 = fragment.burnText;
        if (textView6 != null) {
            textView6.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.grayText));
        }

        View view7 = fragment.overlayView;
        if (view7 != null) view7.setVisibility(View.INVISIBLE);

        View view8 = fragment.hueView;
        if (view8 != null) view8.setVisibility(View.VISIBLE);

        View view9 = fragment.bottomDivider;
        if (view9 != null) view9.setVisibility(View.INVISIBLE);

        View view10 = fragment.dodgeView;
        if (view10 != null) view10.setVisibility(View.INVISIBLE);

        View view11 = fragment.hardmixView;
        if (view11 != null) view11.setVisibility(View.INVISIBLE);

        View view12 = fragment.burnView;
        if (view12 != null) view12.setVisibility(View.INVISIBLE);
    }

    /**
     * Selects the burn tab. burnEffectRecycler, burnText and burnView are the shown recycler,
     * white label and visible indicator, and the rest are hidden or greyed.
     */
    private static final void selectBurnTab(PhotoEditorFragment fragment) {
        View view = fragment.filterRecycler;
        if (view != null) view.setVisibility(View.GONE);

        View view2 = fragment.colorEffectRecycler;
        if (view2 != null) view2.setVisibility(View.GONE);

        View view3 = fragment.dodgeEffectRecycler;
        if (view3 != null) view3.setVisibility(View.GONE);

        View view4 = fragment.effectHardmixRecycler;
        if (view4 != null) view4.setVisibility(View.GONE);

        View view5 = fragment.effectDivideRecycler;
        if (view5 != null) view5.setVisibility(View.GONE);

        View view6 = fragment.burnEffectRecycler;
        if (view6 != null) view6.setVisibility(View.VISIBLE);

        TextView textView = fragment.brushSizeLabel;
        if (textView != null) {
            textView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.grayText));
        }

        TextView textView2 = fragment.hueText;
        if (textView2 != null) {
            textView2.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.grayText));
        }

        TextView textView3 = fragment.colorText;
        if (textView3 != null) {
            textView3.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.grayText));
        }

        TextView textView4 = fragment.dodgeText;
        if (textView4 != null) {
            textView4.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.grayText));
        }

        TextView textView5 = fragment.hardmixText;
        if (textView5 != null) {
            textView5.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.grayText));
        }

        TextView textView6 = fragment.burnText;
        if (textView6 != null) {
            textView6.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white));
        }

        View view7 = fragment.overlayView;
        if (view7 != null) view7.setVisibility(View.INVISIBLE);

        View view8 = fragment.hueView;
        if (view8 != null) view8.setVisibility(View.INVISIBLE);

        View view9 = fragment.bottomDivider;
        if (view9 != null) view9.setVisibility(View.INVISIBLE);

        View view10 = fragment.dodgeView;
        if (view10 != null) view10.setVisibility(View.INVISIBLE);

        View view11 = fragment.hardmixView;
        if (view11 != null) view11.setVisibility(View.INVISIBLE);

        View view12 = fragment.burnView;
        if (view12 != null) view12.setVisibility(View.VISIBLE);
    }

    /**
     * Switches the tool panel to the eraser. effectPanel and burnRecycler become visible and the
     * editor enters eraser mode. Of the three seek bars and three value texts, only
     * brushOpacitySeekBar and eraserValueText stay shown. The title becomes "Eraser" and only the
     * eraser icon gets its _select drawable; selectBrush and selectOpacity mark their own active
     * tool among the same three icons in the same way.
     */
    private static final void selectEraser(PhotoEditorFragment fragment) {
        View view = fragment.effectPanel;
        if (view != null) view.setVisibility(View.VISIBLE);

        View view2 = fragment.burnRecycler;
        if (view2 != null) view2.setVisibility(View.VISIBLE);

        // enableEraser runs only when the editor exists; the view changes below still happen
        // without it.
        PolishEditor polishEditor = fragment.polishEditor;
        if (polishEditor != null) polishEditor.enableEraser();

        // The bar is reset to 20 on every selection, so a value set earlier is not kept.
        // setProgress clamps to the bar's range, and it runs before the bar is made visible.
        ProgressBar progressBar = fragment.brushOpacitySeekBar;
        if (progressBar != null) progressBar.setProgress(20);

        View view3 = fragment.brushOpacitySeekBar;
        if (view3 != null) view3.setVisibility(View.VISIBLE);

        View view4 = fragment.brushHardnessSeekBar;
        if (view4 != null) view4.setVisibility(View.GONE);

        View view5 = fragment.brushSizeBar;
        if (view5 != null) view5.setVisibility(View.GONE);

        View view6 = fragment.eraserValueText;
        if (view6 != null) view6.setVisibility(View.VISIBLE);

        View view7 = fragment.brushValueText;
        if (view7 != null) view7.setVisibility(View.GONE);

        View view8 = fragment.opacityValueText;
        if (view8 != null) view8.setVisibility(View.GONE);

        TextView textView = fragment.brushTitleText;
        if (textView != null) textView.setText("Eraser");

        ImageView imageView = fragment.mainToolIcon;
        if (imageView != null) imageView.setImageResource(R.drawable.ic_brush);

        ImageView imageView2 = fragment.cropToolIcon;
        if (imageView2 != null) imageView2.setImageResource(R.drawable.ic_opacity);

        ImageView imageView3 = fragment.eraserPaintImage;
        if (imageView3 != null) imageView3.setImageResource(R.drawable.ic_eraser_select);
    }

    /**
     * Switches to the brush tool. It hides effectPanel and shows burnRecycler scrolled to its
     * first item, with that item selected. It puts the drawing view into draw mode 1 with brush
     * drawing on, and shows only brushSizeBar, reset to 20, and brushValueText.
     */
    private static final void selectBrush(PhotoEditorFragment fragment) {
        View view = fragment.effectPanel;
        if (view != null) view.setVisibility(View.GONE);

        View view2 = fragment.burnRecycler;
        if (view2 != null) view2.setVisibility(View.VISIBLE);

        // Scrolling to 0 and setting selectedIndex to 0 together keep the visible part of the list
        // and its highlight on the same first entry.
        RecyclerView recyclerView = fragment.burnRecycler;
        if (recyclerView != null) recyclerView.scrollToPosition(0);

        RecyclerView recyclerView2 = fragment.burnRecycler;
        RecyclerView.Adapter<?> adapter = recyclerView2 != null ? recyclerView2.getAdapter() : null;

        // The cast throws ClassCastException if the list's adapter is some other type. A null
        // adapter passes the cast, and the next two steps are then skipped.
        ColorAdapter colorAdapter = (ColorAdapter) adapter;
        if (colorAdapter != null) {
            colorAdapter.selectedIndex = 0;
        }

        if (colorAdapter != null) {
            // selectedIndex is assigned as a plain field, so notifyDataSetChanged is what makes
            // the rows rebind and draw the new selection instead of the old one.
            colorAdapter.notifyDataSetChanged();
        }

        PolishEditor polishEditor = fragment.polishEditor;
        if (polishEditor != null) {
            polishEditor.instance.setDrawMode(1);
        }

        // Both steps act on the same BrushDrawingView held in polishEditor.instance: draw mode 1
        // is set first, then brush drawing is switched on.
        PolishEditor polishEditor2 = fragment.polishEditor;
        if (polishEditor2 != null) {
            BrushDrawingView brushDrawingView = polishEditor2.instance;
            if (brushDrawingView != null) {
                brushDrawingView.setBrushDrawingMode(true);
            }
        }

        ProgressBar progressBar = fragment.brushSizeBar;
        if (progressBar != null) progressBar.setProgress(20);

        View view3 = fragment.brushOpacitySeekBar;
        if (view3 != null) view3.setVisibility(View.GONE);

        View view4 = fragment.brushHardnessSeekBar;
        if (view4 != null) view4.setVisibility(View.GONE);

        View view5 = fragment.brushSizeBar;
        if (view5 != null) view5.setVisibility(View.VISIBLE);

        View view6 = fragment.eraserValueText;
        if (view6 != null) view6.setVisibility(View.GONE);

        View view7 = fragment.brushValueText;
        if (view7 != null) view7.setVisibility(View.VISIBLE);

        View view8 = fragment.opacityValueText;
        if (view8 != null) view8.setVisibility(View.GONE);

        TextView textView = fragment.brushTitleText;
        if (textView != null) textView.setText("Brush");

        ImageView imageView = fragment.mainToolIcon;
        if (imageView != null) imageView.setImageResource(R.drawable.ic_brush_select);

        ImageView imageView2 = fragment.cropToolIcon;
        if (imageView2 != null) imageView2.setImageResource(R.drawable.ic_opacity);

        ImageView imageView3 = fragment.eraserPaintImage;
        if (imageView3 != null) imageView3.setImageResource(R.drawable.ic_eraser);
    }

    /**
     * Steps back one entry in polishView's history. Example: with historyIndex 2 it becomes 1 and
     * historyBitmaps.get(1) is shown. At index 0 or below nothing changes, so the first bitmap is
     * the oldest state reachable. The logged value is the index before the step.
     */
    private static final void undo(PhotoEditorFragment fragment) {
        PolishView polishView = fragment.polishView;
        if (polishView != null) {
            Log.d("TAG", "undo: " + polishView.historyIndex);
            int i = polishView.historyIndex;
            if (i > 0) {
                ArrayList<Bitmap> list = polishView.historyBitmaps;
                // The index is stored before the bitmap is fetched, so historyIndex names the
                // bitmap passed to setImageSourceUndoRedo. There is no upper-bound check here, so
                // historyIndex must not exceed historyBitmaps.size() when undo runs.
                int i2 = i - 1;
                polishView.historyIndex = i2;
                Bitmap bitmap = list.get(i2);
                polishView.setImageSourceUndoRedo(bitmap);
            }
        }
    }

    /**
     * Switches to the opacity control. It hides effectPanel, shows brushHardnessSeekBar reset to
     * 100 together with opacityValueText, and hides the other bars and texts. It titles the panel
     * "Opacity" and marks the opacity icon selected. Unlike selectEraser and selectBrush, it
     * leaves burnRecycler and the editor's drawing mode untouched.
     */
    private static final void selectOpacity(PhotoEditorFragment fragment) {
        View view = fragment.effectPanel;
        if (view != null) view.setVisibility(View.GONE);

        ProgressBar progressBar = fragment.brushHardnessSeekBar;
        if (progressBar != null) progressBar.setProgress(100);

        View view2 = fragment.brushOpacitySeekBar;
        if (view2 != null) view2.setVisibility(View.GONE);

        View view3 = fragment.brushHardnessSeekBar;
        if (view3 != null) view3.setVisibility(View.VISIBLE);

        View view4 = fragment.brushSizeBar;
        if (view4 != null) view4.setVisibility(View.GONE);

        View view5 = fragment.eraserValueText;
        if (view5 != null) view5.setVisibility(View.GONE);

        View view6 = fragment.brushValueText;
        if (view6 != null) view6.setVisibility(View.GONE);

        View view7 = fragment.opacityValueText;
        if (view7 != null) view7.setVisibility(View.VISIBLE);

        TextView textView = fragment.brushTitleText;
        if (textView != null) textView.setText("Opacity");

        ImageView imageView = fragment.mainToolIcon;
        if (imageView != null) imageView.setImageResource(R.drawable.ic_brush);

        ImageView imageView2 = fragment.cropToolIcon;
        if (imageView2 != null) imageView2.setImageResource(R.drawable.ic_opacity_select);

        ImageView imageView3 = fragment.eraserPaintImage;
        if (imageView3 != null) imageView3.setImageResource(R.drawable.ic_eraser);
    }

    /**
     * Hides imageViewCloseSticker and shows brushPanel. Which tool is active inside the panel
     * stays whatever the last tool helper set.
     */
    private static final void showBrushPanel(PhotoEditorFragment fragment) {
        ImageView imageView = fragment.imageViewCloseSticker;
        if (imageView != null) imageView.setVisibility(View.GONE);

        View view = fragment.brushPanel;
        if (view != null) view.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the sticker being handled, then opens the text dialog (mode 10 is the add-text button).
     * The dialog opens even when polishView is null.
     */
    private static final void closeSticker(PhotoEditorFragment fragment) {
        // Assigning fragment.polishView to this type shows it is a PolishStickerView, the same
        // field undo and redo read their history from.
        PolishStickerView polishStickerView = fragment.polishView;
        if (polishStickerView != null) {
            polishStickerView.setHandlingSticker(null);
        }

        fragment.showTextFragment();
    }

    /**
     * Moves forward one entry, the mirror of undo. Example: with historyBitmaps of size 3 and
     * historyIndex 1, the index becomes 2 and bitmap 2 is shown. From index 2 the candidate 3 is
     * not below 3, so nothing changes. An empty list likewise leaves everything as it is.
     */
    private static final void redo(PhotoEditorFragment fragment) {
        PolishView polishView = fragment.polishView;
        if (polishView != null) {
            Log.d("TAG", "redo: " + polishView.historyIndex);
            // The next index is computed first and stored only once it is known to lie inside the
            // list, so redo never moves historyIndex past the last entry.
            int i = polishView.historyIndex + 1;
            ArrayList<Bitmap> list = polishView.historyBitmaps;
            if (i < list.size()) {
                polishView.historyIndex = i;
                Bitmap bitmap = list.get(i);
                polishView.setImageSourceUndoRedo(bitmap);
            }
        }
    }
}

/*
 * Shows a full-screen dialog where a picture sits inside a frame whose background is a solid color
 * or a gradient drawable, lets the user change the frame's thickness, and returns the framed
 * result. The owner sets sourceBitmap and ratioSaveListener before the view is created.
 * onCreateView builds two horizontal pickers whose adapters call back into onFrameSelected and
 * onFrameSelected2, and both repaint frameWrapper's background. The seek bar sets equal margins on
 * frameImage. Saving draws frameWrapper into a new bitmap and hands it to SaveRatioView, which
 * processes it off the UI thread, passes the result to ratioSaveListener and dismisses the dialog.
 */
package com.example.nocrop.photoeditor.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.nocrop.R;
import com.example.nocrop.photoeditor.DegreeSeekBar;
import com.example.nocrop.photoeditor.adapter.FrameColorAdapter;
import com.example.nocrop.photoeditor.adapter.FrameGradientAdapter;
import com.example.nocrop.photoeditor.assets.BrushColorAsset;
import com.example.nocrop.photoeditor.util.SystemUtil;

import java.util.ArrayList;

import org.wysaid.common.SharedContext;
import org.wysaid.nativePort.CGEImageHandler;

/**
 * Implements both adapters' listener interfaces so that a tap in either picker reaches this
 * fragment, which repaints frameWrapper.
 */
public class FrameFragment extends DialogFragment implements FrameGradientAdapter.FrameListener, FrameColorAdapter.FrameListener {
    public ConstraintLayout frameConstraintLayout;
    public ImageView frameImage;
    public FrameLayout frameWrapper;
    public DegreeSeekBar degreeSeekBar;
    public RelativeLayout loadingLayout;
    public View colorIndicator, gradientIndicator;
    public TextView colorTab, gradientTab;
    public Bitmap cachedBitmap;
    /**
     * Picture shown inside the frame; onCreateView reads it only once, so it must be assigned
     * before the view is created.
     */
    public Bitmap sourceBitmap;
    public RecyclerView gradientRecycler, colorRecycler;
    /**
     * Receives the finished bitmap in onPostExecute, which calls it without a null check, so it
     * must be set before the save button is tapped.
     */
    public RatioSaveListener ratioSaveListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeping the instance across configuration changes keeps sourceBitmap and
        // ratioSaveListener, which are set from outside and are not saved in the Bundle.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature has to run before the window's content is set, so it is called here,
        // before the inflated view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        View v = inflater.inflate(R.layout.fragment_frame, container, false);
        loadingLayout = v.findViewById(R.id.relative_layout_loading);
        // The loading overlay starts hidden; only setLoading shows it again.
        loadingLayout.setVisibility(View.GONE);
        RelativeLayout colorLayout = (RelativeLayout) v.findViewById(R.id.relativeLayoutColor);
        RelativeLayout gradientLayout = (RelativeLayout) v.findViewById(R.id.relativeLayoutGradient);
        colorIndicator = v.findViewById(R.id.ViewColor);
        gradientIndicator = v.findViewById(R.id.ViewGradient);

        colorTab = v.findViewById(R.id.textViewColor);
        gradientTab = (TextView) v.findViewById(R.id.textViewGradient);

        gradientRecycler = (RecyclerView) v.findViewById(R.id.recyclerViewGradient);
        gradientRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        Context gradientContext = getContext();
        FrameGradientAdapter frameGradientAdapter = new FrameGradientAdapter();
        ArrayList<FrameGradientAdapter.SquareView> gradientList = new ArrayList<>();
        // The adapter holds the same list object that is filled below, so the items added after
        // this line still reach it.
        frameGradientAdapter.frames = gradientList;
        // No list position is -1, so no gradient matches the selection when the picker first
        // appears.
        frameGradientAdapter.selectedIndex = -1;
        frameGradientAdapter.context = gradientContext;
        frameGradientAdapter.listener = this;
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_0));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_1));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_9));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_10));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_11));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_12));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_13));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_14));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_15));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_16));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_17));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_2));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_3));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_4));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_5));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_6));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_7));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_8));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_18));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_19));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_20));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_21));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_22));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_23));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_24));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_25));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_26));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_27));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_28));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_29));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_30));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_31));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_32));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_33));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_34));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_35));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_36));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_37));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_38));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_39));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_40));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_41));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_42));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_56));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_57));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_58));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_59));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_60));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_61));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_62));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_63));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_64));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_65));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_43));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_44));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_45));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_46));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_47));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_48));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_49));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_50));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_51));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_52));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_53));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_54));
        gradientList.add(new FrameGradientAdapter.SquareView(R.drawable.gradient_55));
        // The drawables are added in the order listed above, which is not their numeric order.
        gradientRecycler.setAdapter(frameGradientAdapter);
        // The color picker is the default tab, so the gradient picker starts hidden.
        gradientRecycler.setVisibility(View.GONE);

        colorRecycler = (RecyclerView) v.findViewById(R.id.recyclerViewColor);
        colorRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        Context colorContext = getContext();
        FrameColorAdapter frameColorAdapter = new FrameColorAdapter();
        frameColorAdapter.selectedIndex = -1;
        frameColorAdapter.frames = new ArrayList<>();
        frameColorAdapter.context = colorContext;
        frameColorAdapter.listener = this;
        // Each entry is cast to String and parsed with Color.parseColor, which throws
        // IllegalArgumentException for text it cannot parse, such as a missing '#'.
        ArrayList colors = BrushColorAsset.getColors();
        // the last two brush colors are not offered as frame colors
        for (int i = 0; i < colors.size() - 2; i++) {
            FrameColorAdapter.SquareView squareView = new FrameColorAdapter.SquareView();
            squareView.value = Color.parseColor((String) colors.get(i));
            // With isColor set, onFrameSelected treats value as a color int rather than as a
            // drawable resource id.
            squareView.isColor = true;
            frameColorAdapter.frames.add(squareView);
        }
        colorRecycler.setAdapter(frameColorAdapter);
        colorRecycler.setVisibility(View.VISIBLE);


        // Color tab: shows the color list, hides the gradient list, highlights this tab's text and
        // moves the indicator under it.
        colorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colorRecycler.setVisibility(View.VISIBLE);
                gradientRecycler.setVisibility(View.GONE);

                colorTab.setTextColor(getResources().getColor(R.color.white));
                gradientTab.setTextColor(getResources().getColor(R.color.grayText));

                colorIndicator.setVisibility(View.VISIBLE);
                gradientIndicator.setVisibility(View.INVISIBLE);
            }
        });

        // Gradient tab: the mirror of the color tab, swapping which list, text color and indicator
        // are shown.
        gradientLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colorRecycler.setVisibility(View.GONE);

                colorTab.setTextColor(getResources().getColor(R.color.grayText));
                gradientTab.setTextColor(getResources().getColor(R.color.white));

                gradientRecycler.setVisibility(View.VISIBLE);

                colorIndicator.setVisibility(View.INVISIBLE);
                gradientIndicator.setVisibility(View.VISIBLE);
            }
        });

        degreeSeekBar = (DegreeSeekBar) v.findViewById(R.id.seekbarOverlay);
        degreeSeekBar.setCenterTextColor(getResources().getColor(R.color.mainColor));
        degreeSeekBar.setTextColor(getResources().getColor(R.color.white));
        degreeSeekBar.setPointColor(getResources().getColor(R.color.white));
        // The bar spans 0 to 50; each value becomes the frame thickness in the scroll listener
        // below.
        degreeSeekBar.setDegreeRange(0, 50);
        degreeSeekBar.setScrollingListener(new DegreeSeekBar.ScrollingListener() {
            @Override
            public void onScrolling(int scrollUnit) {
                // The value is converted with SystemUtil.dpToPx and used as the margin on all four
                // sides of frameImage. A wider margin shows more of frameWrapper's background
                // around the picture, so the frame gets thicker, and at 0 the picture fills the
                // wrapper. frameImage is assigned further down, but this listener only runs on
                // user scrolling after onCreateView has returned.
                scrollUnit = SystemUtil.dpToPx(getContext(), scrollUnit);
                FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) frameImage.getLayoutParams();
                param.setMargins(scrollUnit, scrollUnit, scrollUnit, scrollUnit);
                frameImage.setLayoutParams(param);
            }
        });

        frameImage = (ImageView) v.findViewById(R.id.imageViewFrame);
        // With adjustViewBounds the image view resizes to keep the bitmap's aspect ratio, so the
        // wrapper hugs the picture plus its margins.
        frameImage.setImageBitmap(sourceBitmap);
        frameImage.setAdjustViewBounds(true);

        Point point = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(point);

        frameConstraintLayout = (ConstraintLayout) v.findViewById(R.id.constraintLayoutFrame);

        frameWrapper = (FrameLayout) v.findViewById(R.id.frameLayoutWrapper);
        // Tying the wrapper's top to the parent's top and its bottom to the parent's bottom, and
        // doing the same for left and right, centers it in frameConstraintLayout with the default
        // 0.5 bias.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(frameConstraintLayout);
        constraintSet.connect(frameWrapper.getId(), ConstraintSet.TOP, frameConstraintLayout.getId(), ConstraintSet.TOP);
        constraintSet.connect(frameWrapper.getId(), ConstraintSet.LEFT, frameConstraintLayout.getId(), ConstraintSet.LEFT);
        constraintSet.connect(frameWrapper.getId(), ConstraintSet.BOTTOM, frameConstraintLayout.getId(), ConstraintSet.BOTTOM);
        constraintSet.connect(frameWrapper.getId(), ConstraintSet.RIGHT, frameConstraintLayout.getId(), ConstraintSet.RIGHT);
        constraintSet.applyTo(frameConstraintLayout);

        v.findViewById(R.id.imageViewCloseFrame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing dismisses without calling ratioSaveListener, so the owner gets no
                // bitmap.
                dismiss();
            }
        });

        v.findViewById(R.id.imageViewSaveFrame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drawing frameWrapper onto a canvas records its background, whether color or
                // gradient, together with the margined image, at the wrapper's current pixel size.
                // Bitmap.createBitmap throws IllegalArgumentException if the width or height is 0,
                // as it is before the wrapper has been laid out.
                SaveRatioView saveRatioView = new SaveRatioView();
                View v = frameWrapper;
                Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                v.draw(canvas);
                // The snapshot passes to the task, which recycles it in doInBackground, so it must
                // not be used after this call.
                saveRatioView.execute(bitmap);

            }
        });

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set here rather than in onCreateView because the dialog and its window already exist by
        // this point.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // cachedBitmap is recycled here. sourceBitmap is assigned from outside, so it is never
        // recycled; it is kept until onDestroy so a recreated view can still show it.
        if (cachedBitmap != null) {
            // Nulling the field after recycling keeps a later onDestroyView from recycling the
            // same bitmap again.
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the reference is dropped; the bitmap is not recycled because the owner supplied it
        // and may still use it.
        sourceBitmap = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog returns null when the fragment is not shown as a dialog, in which case there
        // is no window to resize.
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window is made full width and height on each start, and the black background
            // fills any area the layout leaves empty.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));

        }
    }

    /**
     * Calls must come in pairs, true then false, as SaveRatioView does in onPreExecute and
     * onPostExecute; otherwise FLAG_NOT_TOUCHABLE stays set on the host activity's window.
     */
    public void setLoading(boolean isVisible) {
        if (isVisible) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingLayout.setVisibility(View.VISIBLE);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFrameSelected2(FrameGradientAdapter.SquareView frame) {
        // The gradient drawable replaces whatever background was there before, including a solid
        // color chosen in the other picker.
        frameWrapper.setBackgroundResource(frame.resId);
        frameWrapper.invalidate();
    }

    @Override
    public void onFrameSelected(FrameColorAdapter.SquareView frame) {
        // value holds a color int when isColor is true and a drawable resource id otherwise; the
        // color picker built in onCreateView only creates color entries.
        if (frame.isColor) {
            frameWrapper.setBackgroundColor(frame.value);
        } else {
            frameWrapper.setBackgroundResource(frame.value);
        }
        // invalidate makes the wrapper redraw so that the new background shows at once.
        frameWrapper.invalidate();
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread and so can touch views and dismiss the
     * dialog, while doInBackground runs on a worker thread and only handles bitmaps.
     */
    public class SaveRatioView extends AsyncTask<Bitmap, Object, Bitmap> {

        public SaveRatioView() {

        }

        @Override
        public void onPreExecute() {
            setLoading(true);
        }

        @Override
        public Bitmap doInBackground(Bitmap... bitmaps) {
            // Only the first bitmap passed to execute is processed; the click handler passes
            // exactly one.
            Bitmap bitmap = bitmaps[0];
            // The shared context is made current on this worker thread before the handler is
            // created and released only after the handler is released, so all of the handler's
            // work runs while it is current.
            SharedContext context = SharedContext.create();
            context.makeCurrent();

            CGEImageHandler imageHandler = new CGEImageHandler();
            imageHandler.initWithBitmap(bitmap);
            imageHandler.setFilterWithConfig("");
            imageHandler.processFilters();
            Bitmap result = imageHandler.getResultBitmap();
            imageHandler.release();

            context.release();
            // The input snapshot is recycled after the handler is released, and the array slot is
            // cleared; only the handler's result bitmap leaves this method.
            bitmaps[0].recycle();
            bitmaps[0] = null;
            return result;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // Steps run in order: touches come back and the overlay hides, the owner receives the
            // bitmap, then the dialog closes.
            setLoading(false);
            ratioSaveListener.onRatioSaved(bitmap);
            dismiss();
        }
    }

    /**
     * Implemented by the owner to receive the framed bitmap produced by SaveRatioView.
     */
    public interface RatioSaveListener {
        void onRatioSaved(Bitmap bitmap);
    }
}

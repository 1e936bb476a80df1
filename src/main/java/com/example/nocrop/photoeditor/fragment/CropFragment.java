/*
 * A full-screen dialog for cropping a bitmap. The bitmap field is shown in a CropImageView, a
 * horizontal list of aspect ratios changes the crop frame, and buttons rotate by a quarter turn
 * either way or flip the image. The save button crops on a background AsyncTask, passes the result
 * to cropListener and dismisses the dialog. bitmap must be set before the view is created, and
 * cropListener before a save completes. While cropping, setLoading blocks touches on the host
 * activity's window and shows an overlay.
 */
package com.example.nocrop.photoeditor.fragment;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.nocrop.R;
import com.example.nocrop.photoeditor.adapter.AspectAdapter;
import com.example.nocrop.photoeditor.model.RatioModel;
import com.example.nocrop.photoeditor.util.AspectRatio;
import com.example.nocrop.photoeditor.util.CropImageView;
import com.example.nocrop.photoeditor.util.FlipDirection;
import com.example.nocrop.photoeditor.util.ImageFlipper;

import java.util.Arrays;
import java.util.List;

public class CropFragment extends DialogFragment implements AspectAdapter.OnNewSelectedListener {

    /**
     * Image to crop; it is read once, in onViewCreated.
     */
    public Bitmap bitmap;
    public CropImageView cropImageView;
    /**
     * Receives the cropped bitmap in onPostExecute and must be non-null by then.
     */
    public OnCropPhoto cropListener;
    public RelativeLayout loadingLayout;

    /**
     * The flag is set on the host activity's window, not the dialog's, and needs getActivity() to
     * be non-null. Each true call needs a later false call, or that window stays untouchable.
     */
    public final void setLoading(boolean isLoading) {
        if (isLoading) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingLayout.setVisibility(View.VISIBLE);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * AspectAdapter calls this with the tapped ratio. Any other pair with both sides nonzero
     * becomes a CUSTOM ratio, and the frame animates to it over animationDuration. A pair with a
     * zero side leaves the crop mode unchanged.
     */
    @Override
    public final void onRatioSelected(AspectRatio ratio) {
        int width = ratio.width;
        int height = ratio.height;
        // A 10:10 ratio stands for free cropping
        if (width == 10 && height == 10) {
            cropImageView.setCropMode(CropImageView.CropMode.FREE);
        } else {
            CropImageView cropImageView = this.cropImageView;
            int animationDuration = cropImageView.animationDuration;
            // cropMode and customRatio are assigned directly, so recalculateFrameRect must follow
            // for the frame to change. For example, 16 by 9 gives a frame 16 wide for every 9
            // tall.
            if (width != 0 && height != 0) {
                cropImageView.cropMode = CropImageView.CropMode.CUSTOM;
                cropImageView.customRatio = new PointF(width, height);
                cropImageView.recalculateFrameRect(animationDuration);
            }
        }
    }

    /**
     * Receives whatever getCroppedBitmap returned.
     */
    public interface OnCropPhoto {
        void onCropped(Bitmap bitmap);
    }

    /**
     * An inner, non-static task that holds this fragment and calls setLoading and dismiss on it.
     * onPreExecute and onPostExecute run on the main thread, and doInBackground runs on a worker
     * thread.
     */
    public class OnSaveCrop extends AsyncTask<Void, Void, Bitmap> {

        @Override
        public final void onPreExecute() {
            setLoading(true);
        }

        @Override
        public final Bitmap doInBackground(Void... voids) {

            // The crop runs here, off the main thread, while the loading overlay is shown.
            return cropImageView.getCroppedBitmap();
        }

        @Override
        public final void onPostExecute(Bitmap bitmap) {
            // Touch is restored before the callback and dismiss, so the host window is usable
            // again whatever the listener does.
            setLoading(false);
            cropListener.onCropped(bitmap);
            dismiss();
        }
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog already exists at this stage of a DialogFragment, so its window can take the
        // enter and exit animation style.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, with its bitmap, listener and view fields, across configuration
        // changes instead of recreating it.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestFeature has to run before the dialog's content is added, which is why it comes
        // first in onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        View view = inflater.inflate(R.layout.fragment_crop, container, false);
        AspectAdapter adapter = new AspectAdapter();
        // The list order is the order shown. The first entry, built with 10 and 10, is the
        // free-crop marker that onRatioSelected maps to FREE.
        List<RatioModel> aspectRatio = Arrays.asList(
                new RatioModel(10, "Free", 10, R.drawable.ic_crop_free, R.drawable.ic_crop_free_click),
                new RatioModel(5, "5:4", 4, R.drawable.ic_crop_5_4, R.drawable.ic_crop_5_4_click),
                new RatioModel(1, "1:1", 1, R.drawable.ic_instagram_1_1, R.drawable.ic_instagram_1_1_click),
                new RatioModel(4, "4:3", 3, R.drawable.ic_crop_4_3, R.drawable.ic_crop_4_3_click),
                new RatioModel(4, "4:5", 5, R.drawable.ic_instagram_4_5, R.drawable.ic_instagram_4_5_click),
                new RatioModel(1, "1:2", 2, R.drawable.ic_crop_5_4, R.drawable.ic_crop_5_4_click),
                new RatioModel(9, "Story", 16, R.drawable.ic_instagram_story, R.drawable.ic_instagram_story_click),
                new RatioModel(16, "Movie", 7, R.drawable.ic_movie, R.drawable.ic_movie_click),
                new RatioModel(2, "2:3", 3, R.drawable.ic_crop_2_3, R.drawable.ic_crop_2_3_click),
                new RatioModel(4, "Post", 3, R.drawable.ic_fb_post, R.drawable.ic_fb_post_click),
                new RatioModel(16, "Cover", 6, R.drawable.ic_fb_cover,R.drawable.ic_fb_cover_click),
                new RatioModel(16, "16:9", 9, R.drawable.ic_crop_16_9, R.drawable.ic_crop_16_9_click),
                new RatioModel(3,"3:2",2, R.drawable.ic_crop_3_2, R.drawable.ic_crop_3_2_click),
                new RatioModel(2,"Post",3, R.drawable.ic_pinterest, R.drawable.ic_pinterest_click),
                new RatioModel(16,"Cover",9, R.drawable.ic_crop_youtube, R.drawable.ic_crop_youtube_click),
                new RatioModel(9,"9:16",16, R.drawable.ic_crop_9_16, R.drawable.ic_crop_9_16_click),
                new RatioModel(3,"3:4",4, R.drawable.ic_crop_3_4, R.drawable.ic_crop_3_4_click),
                new RatioModel(16,"Post",8, R.drawable.ic_crop_post_twitter, R.drawable.ic_crop_post_twitter_click),
                new RatioModel(16,"Header",5, R.drawable.ic_crop_header, R.drawable.ic_crop_header_click),
                new RatioModel(10,"A4",16, R.drawable.ic_crop_a4, R.drawable.ic_crop_a4_click),
                new RatioModel(10,"A5",16, R.drawable.ic_crop_a5, R.drawable.ic_crop_a5_click)
        );
        adapter.ratios = aspectRatio;
        // Preselects that first free entry, to match the FREE mode set on the crop view below.
        adapter.selectedRatio = (RatioModel) adapter.ratios.get(0);
        adapter.listener = this;

        RecyclerView rvRatio = view.findViewById(R.id.recycler_view_ratio);
        rvRatio.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvRatio.setAdapter(adapter);
        cropImageView = view.findViewById(R.id.crop_image_view);
        cropImageView.setCropMode(CropImageView.CropMode.FREE);


        view.findViewById(R.id.relativeLayoutRotate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two rotate buttons turn the image by opposite quarter turns.
                cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
            }
        });

        view.findViewById(R.id.relativeLayouRotate90).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
            }
        });

        view.findViewById(R.id.relativeLayoutVFlip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flipping goes through ImageFlipper, not through the crop view's own methods.
                ImageFlipper.flip(cropImageView, FlipDirection.VERTICAL);
            }
        });

        view.findViewById(R.id.relativeLayoutHFlip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageFlipper.flip(cropImageView, FlipDirection.HORIZONTAL);
            }
        });

        view.findViewById(R.id.imageViewSaveCrop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new task is made on each tap because an AsyncTask instance can be executed
                // only once.
                new CropFragment.OnSaveCrop().execute();
            }
        });

        loadingLayout = view.findViewById(R.id.relative_layout_loading);
        // The overlay stays hidden until a save starts.
        loadingLayout.setVisibility(View.GONE);

        view.findViewById(R.id.imageViewCloseCrop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() can return null, for example when the fragment is not shown as a dialog.
        // Otherwise the window is stretched to fill the screen on a black background.
        if (null != dialog) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looks up the same view id as onCreateView and loads the bitmap once the view hierarchy
        // exists.
        cropImageView = view.findViewById(R.id.crop_image_view);
        cropImageView.setImageBitmap(bitmap);
    }
}

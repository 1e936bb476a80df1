/*
 * Image view that builds a loading renderer from its loading_renderer XML attribute and wraps it
 * in a LoadingDrawable, which it shows as its image. It starts or stops that drawable as the view
 * attaches, detaches or changes visibility.
 */
package com.example.nocrop.photoeditor.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.example.nocrop.R;

public class LoadingView extends AppCompatImageView {

    public LoadingDrawable loadingDrawable;

    public LoadingView(Context context, AttributeSet attrs) {

        super(context, attrs);
        // Any failure while reading attributes or creating the renderer is printed and swallowed,
        // so the view still gets constructed, possibly with loadingDrawable left null.
        try {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingView);

            // Falls back to renderer type 0 when the attribute is absent.
            int rendererType = typedArray.getInt(R.styleable.LoadingView_loading_renderer, 0);
            setLoadingRenderer(LoadingRendererFactory.createLoadingRenderer(context, rendererType));

            typedArray.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Does nothing while no drawable is set, which keeps lifecycle calls harmless after a failed
     * constructor.
     */
    public final void startLoading() {
        if (loadingDrawable != null) {
            loadingDrawable.start();
        }
    }


    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoading();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (loadingDrawable != null) {
            loadingDrawable.stop();

        }

    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Starts only when both the changed view and this view are visible; any other combination
        // stops the drawable if one exists.
        if (visibility == VISIBLE && getVisibility() == VISIBLE) {
            startLoading();
        } else {
            if (loadingDrawable != null) {
                loadingDrawable.stop();

            }
        }
    }




    /**
     * Each call builds a fresh LoadingDrawable, which takes over the renderer's callback, and
     * shows it as the view's image.
     */
    public void setLoadingRenderer(LoadingRenderer loadingRenderer) {

        LoadingDrawable drawable = new LoadingDrawable(loadingRenderer);
        this.loadingDrawable = drawable;
        setImageDrawable(drawable);

    }
}

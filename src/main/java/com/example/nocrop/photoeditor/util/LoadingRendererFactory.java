package com.example.nocrop.photoeditor.util;

import android.content.Context;

/**
 * The renderers of LoadingView's loading_renderer attribute; DanceLoading is the only one there is.
 */
public class LoadingRendererFactory {

    public static LoadingRenderer createLoadingRenderer(Context context, int rendererType) {
        return new DanceLoading();
    }
}

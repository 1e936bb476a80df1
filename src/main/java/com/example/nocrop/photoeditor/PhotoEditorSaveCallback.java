/*
 * Implements a Kotlin one-argument callback taking a Boolean. When the value is true, it sets the
 * fragment's loading state and starts saveImageBitmap in a new coroutine on the IO dispatcher;
 * when it is false, nothing happens. Mode 0 and every other mode run identical steps through two
 * separate methods.
 */
package com.example.nocrop.photoeditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class PhotoEditorSaveCallback implements Function1 {
    public final int mode;
    public final PhotoEditorFragment fragment;

    public PhotoEditorSaveCallback(PhotoEditorFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        // p1 must be a Boolean: null or any other type fails at the cast or unboxing before either
        // method runs.
        switch (mode) {
            case 0:
                return onSaveCallback(fragment, ((Boolean) p1).booleanValue());
            default:
                return onInterstitialAdResult(fragment, ((Boolean) p1).booleanValue());
        }
    }

    private static final Unit onInterstitialAdResult(PhotoEditorFragment fragment, boolean isInterstitialAdShown) {
        if (isInterstitialAdShown) {
            fragment.setLoading(true);
            // A fresh scope is built for each call and nothing here cancels it, so the save runs
            // until saveImageBitmap finishes. setLoading(true) is called before the coroutine is
            // launched.
            BuildersKt.launch(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    (scope, continuation) -> SaveImageBitmapKt.saveImageBitmap(fragment, continuation)
            );
        }
        return Unit.INSTANCE;
    }

    private static final Unit onSaveCallback(PhotoEditorFragment fragment, boolean isInterstitialAdShown) {
        if (isInterstitialAdShown) {
            fragment.setLoading(true);
            BuildersKt.launch(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    (scope, continuation) -> SaveImageBitmapKt.saveImageBitmap(fragment, continuation)
            );
        }
        return Unit.INSTANCE;
    }
}

/*
 * Runs six fragment effect steps in a fixed order, and returns the fragment's saved bitmap, which
 * may be null.
 */
package com.example.nocrop.photoeditor

import android.graphics.Bitmap

internal suspend fun PhotoEditorFragment.applyQuShotEffects() {
    applyEffectOverlay()
    applyBurnEffect()
    applyEffectColor()
    applyEffectHardmix()
    applyEffectDodge()
    applyEffectDivide()
}

internal suspend fun PhotoEditorFragment.saveFilterBitmap(): Bitmap? = saveBitmap()

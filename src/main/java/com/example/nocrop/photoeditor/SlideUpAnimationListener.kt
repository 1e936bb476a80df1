/*
 * Animation listener whose start, end and repeat callbacks all do nothing, so attaching it adds no
 * behaviour.
 */
package com.example.nocrop.photoeditor

import android.view.animation.Animation

class SlideUpAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}
}

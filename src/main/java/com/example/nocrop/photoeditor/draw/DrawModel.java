package com.example.nocrop.photoeditor.draw;

import android.content.Context;

import java.util.ArrayList;

/**
 * A magic brush: its list icon and the drawables it stamps along a stroke.
 */
public class DrawModel {
    public final int imageRes;
    public final ArrayList<Integer> frames;

    public DrawModel(Context context, int imageRes, ArrayList<Integer> frames) {
        this.imageRes = imageRes;
        this.frames = frames;
    }
}

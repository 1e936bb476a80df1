package com.example.nocrop.photoeditor.model;

import com.example.nocrop.photoeditor.util.AspectRatio;

/**
 * One crop preset: a width:height ratio with its label and its icons (plain and selected).
 */
public class RatioModel extends AspectRatio {
    public final String name;
    public final int icon;
    public final int selectedIcon;

    public RatioModel(int width, String name, int height, int icon, int selectedIcon) {
        super(width, height);
        this.name = name;
        this.icon = icon;
        this.selectedIcon = selectedIcon;
    }
}

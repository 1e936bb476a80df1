package com.example.nocrop.photoeditor.assets;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The colours of the brush and of the frame border, as "#RRGGBB".
 */
public class BrushColorAsset {
    public static ArrayList<String> getColors() {
        return new ArrayList<>(Arrays.asList("#000000", "#FFFFFF", "#F44336", "#E91E63", "#9C27B0", "#3F51B5",
                "#2196F3", "#00BCD4", "#4CAF50", "#CDDC39", "#FFEB3B", "#FF9800", "#795548", "#9E9E9E"));
    }
}

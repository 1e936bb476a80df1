/*
 * Immutable width and height pair, stored exactly as the caller passes it.
 */
package com.example.nocrop.photoeditor.util;

public class AspectRatio {
    public final int height;
    public final int width;

    public AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

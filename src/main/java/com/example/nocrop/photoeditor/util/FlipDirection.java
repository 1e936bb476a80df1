/*
 * The two mirror axes that ImageFlipper.flip chooses between when it mirrors a bitmap.
 */
package com.example.nocrop.photoeditor.util;

public enum FlipDirection {
    VERTICAL, HORIZONTAL}

/*
 * Holds one private static identity Matrix, created when the class loads.
 */
package com.example.nocrop.photoeditor.util;

import android.graphics.Matrix;

public class MatrixUtils {

    private static final Matrix IDENTITY_MATRIX = new Matrix();

}

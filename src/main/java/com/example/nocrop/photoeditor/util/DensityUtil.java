/*
 * Public utility class with no fields or methods beyond its default constructor.
 */
package com.example.nocrop.photoeditor.util;

public class DensityUtil {
}

/*
 * Public class with no members besides its implicit default constructor.
 */
package com.example.nocrop.photoeditor.util;

public class FilterUtils {
}

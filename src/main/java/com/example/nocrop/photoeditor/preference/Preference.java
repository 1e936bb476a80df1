/*
 * Public class with no fields or methods beyond its default constructor.
 */
package com.example.nocrop.photoeditor.preference;

public class Preference {
}

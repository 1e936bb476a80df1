/*
 * Public class with no members besides the implicit default constructor.
 */
package com.example.nocrop.photoeditor.request;

public class SaveRequest {
}

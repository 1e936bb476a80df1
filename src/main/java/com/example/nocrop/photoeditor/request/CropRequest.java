/*
 * Public class that holds no state and defines no methods of its own.
 */
package com.example.nocrop.photoeditor.request;

public class CropRequest {
}

/*
 * Public class declaring no fields or methods; only the default constructor exists.
 */
package com.example.nocrop.photoeditor.request;

public class LoadRequest {
}

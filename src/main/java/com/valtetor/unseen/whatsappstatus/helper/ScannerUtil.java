/*
 * Declares an empty class with no fields or methods.
 */
package com.valtetor.unseen.whatsappstatus.helper;

public class ScannerUtil {
}

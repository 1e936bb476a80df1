/*
 * Plain holder for a single landscape flag, false until set.
 */
package com.valtetor.unseen.whatsappstatus.status11.wastatus;

public class ImageDetail_screenOrientation_model {
    public boolean landscape;
}

package com.example.nocrop.activity;

/**
 * Background effect 5: the colour of its swatch.
 */
class CropAndEdit$21 extends CropAndEdit$17 {
   public CropAndEdit$21(CropAndEdit activity) {
      super(activity, 5);
   }
}

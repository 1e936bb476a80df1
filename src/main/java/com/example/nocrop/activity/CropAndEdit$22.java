package com.example.nocrop.activity;

/**
 * Background effect 6: the colour of its swatch.
 */
class CropAndEdit$22 extends CropAndEdit$17 {
   public CropAndEdit$22(CropAndEdit activity) {
      super(activity, 6);
   }
}

package com.example.nocrop.activity;

/**
 * Background effect 8: the colour of its swatch.
 */
class CropAndEdit$24 extends CropAndEdit$17 {
   public CropAndEdit$24(CropAndEdit activity) {
      super(activity, 8);
   }
}

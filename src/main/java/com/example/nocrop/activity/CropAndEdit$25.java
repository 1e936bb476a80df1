package com.example.nocrop.activity;

/**
 * Background effect 9: the colour of its swatch.
 */
class CropAndEdit$25 extends CropAndEdit$17 {
   public CropAndEdit$25(CropAndEdit activity) {
      super(activity, 9);
   }
}

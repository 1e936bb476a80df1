package com.example.nocrop.activity;

/**
 * Background effect 7: the colour of its swatch.
 */
class CropAndEdit$23 extends CropAndEdit$17 {
   public CropAndEdit$23(CropAndEdit activity) {
      super(activity, 7);
   }
}

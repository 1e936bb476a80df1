package com.example.nocrop.activity;

/**
 * Background effect 2: the colour of its swatch.
 */
class CropAndEdit$18 extends CropAndEdit$17 {
   public CropAndEdit$18(CropAndEdit activity) {
      super(activity, 2);
   }
}

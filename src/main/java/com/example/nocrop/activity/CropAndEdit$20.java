package com.example.nocrop.activity;

/**
 * Background effect 4: the colour of its swatch.
 */
class CropAndEdit$20 extends CropAndEdit$17 {
   public CropAndEdit$20(CropAndEdit activity) {
      super(activity, 4);
   }
}

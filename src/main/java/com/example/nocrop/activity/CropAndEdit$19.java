package com.example.nocrop.activity;

/**
 * Background effect 3: the colour of its swatch.
 */
class CropAndEdit$19 extends CropAndEdit$17 {
   public CropAndEdit$19(CropAndEdit activity) {
      super(activity, 3);
   }
}

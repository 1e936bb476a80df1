/*
 * Drives the brightness slider. On each progress change it rebuilds the foreground sticker from an
 * unadjusted source: rotatedBitmap passed through getForegroundBitmap when flag is 0, otherwise
 * previewBitmap if it is set. The result replaces the current sticker and updates the value label.
 * When selectedEffect is at most 1 and a processed background exists, it also re-blurs the
 * background of rotatedBitmap, applies the same factor and sets it as finalLayout's background.
 * Releasing the thumb offers apply in place of save.
 */
package com.example.nocrop.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.SeekBar;

import com.example.nocrop.utils.NotificationValue;
import com.xiaopo.flying.sticker.DrawableSticker;

import java.io.PrintStream;

class CropAndEdit$8 implements SeekBar.OnSeekBarChangeListener {
   /**
    * Hold only the most recent adjusted results; each progress change overwrites them.
    */
   public Bitmap adjustedForeground;
   public Bitmap adjustedBackground;
   public final CropAndEdit activity;

   public CropAndEdit$8(CropAndEdit activity) {
      this.activity = activity;
   }

   @Override
   public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
      if (this.activity.flag == 0) {
         PrintStream out = System.out;
         StringBuilder message = new StringBuilder();
         message.append("my bitmap not in apply ");
         message.append(this.activity.previewBitmap);
         out.println(message.toString());
         // The factor is progress / 100 as a float, so progress 150 gives 1.5F. The source is
         // always the unadjusted bitmap, so moving the slider back and forth does not compound
         // adjustments.
         this.adjustedForeground = CropAndEdit.adjustBrightness(this.activity.rotatedBitmap, (float)progress / 100.0F);
         // When adjustBrightness returns null the sticker and the label are left as they were.
         if (this.adjustedForeground != null) {
            this.activity.drawable = new BitmapDrawable(this.activity.getResources(), NotificationValue.getForegroundBitmap(this.adjustedForeground));
            this.activity.stickerView.replace(new DrawableSticker(this.activity.drawable));
            // The label shows half the progress using integer division: progress 151 shows "75".
            this.activity.seekCount.setText(progress / 2 + "");
            this.activity.stickerView.invalidate();
         }
      } else if (this.activity.previewBitmap != null) {
         PrintStream out = System.out;
         StringBuilder message = new StringBuilder();
         message.append("my bitmap in apply ");
         message.append(this.activity.previewBitmap);
         out.println(message.toString());
         this.adjustedForeground = CropAndEdit.adjustBrightness(this.activity.previewBitmap, (float)progress / 100.0F);
         if (this.adjustedForeground != null) {
            this.activity.drawable = new BitmapDrawable(this.activity.getResources(), this.adjustedForeground);
            this.activity.stickerView.replace(new DrawableSticker(this.activity.drawable));
            this.activity.seekCount.setText(progress / 2 + "");
            this.activity.stickerView.invalidate();
         }
      }

      if (this.activity.selectedEffect <= 1 && this.activity.processedBitmap != null) {
         // processedBitmap is rebuilt from a fresh blur of rotatedBitmap on every change, so the
         // brightness factor is applied to that fresh blur and not to the previously adjusted
         // background.
         this.activity.processedBitmap = this.activity.blurBitmap(this.activity, NotificationValue.getBackgroundBitmap(this.activity.rotatedBitmap));
         this.adjustedBackground = CropAndEdit.adjustBrightness(this.activity.processedBitmap, (float)progress / 100.0F);
         if (this.adjustedBackground != null) {
            this.activity.drawable = new BitmapDrawable(this.activity.getResources(), this.adjustedBackground);
            this.activity.finalLayout.setBackground(this.activity.drawable);
         }
      }

   }

   @Override
   public final void onStartTrackingTouch(SeekBar bar) {
   }

   @Override
   public final void onStopTrackingTouch(SeekBar bar) {
      // Stopping the drag swaps save for a clickable apply button, so the adjusted image has to be
      // committed before saving.
      this.activity.saveButton.setVisibility(View.GONE);
      this.activity.applyButton.setVisibility(View.VISIBLE);
      this.activity.applyButton.setClickable(true);
      this.activity.stickerView.invalidate();
   }
}

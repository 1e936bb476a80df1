/*
 * Downscales an image file to fit within 1080 by 1920 pixels, keeping its shape, and returns it
 * upright. decodeScaledBitmap first reads only the bounds and computes the target size.
 * calculateInSampleSize then picks a subsampling factor. The subsampled image is drawn, scaled to
 * the exact target size, onto a new canvas, rotated by its EXIF orientation, and finally
 * round-tripped through JPEG at quality 85. The lazily created ImageUtils instance is not needed,
 * because both methods shown are static.
 */
package com.valtetor.unseen.whatsappstatus.mediatracker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class TrackerConstant {
    public static class ImageUtils {
        public static ImageUtils instance;

        /**
         * Creates the instance on the first call and returns that same one afterwards.
         */
        public static ImageUtils getInstance() {
            if (instance == null) {
                instance = new ImageUtils();
            }
            return instance;
        }

        public static Bitmap decodeScaledBitmap(String path) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight and returns
            // null. So bitmap starts as null and stays null if the full decode below runs out of
            // memory, and the method then returns null.
            options.inJustDecodeBounds = true;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);

            int actualHeight = options.outHeight;
            int actualWidth = options.outWidth;
            int maxHeight = 1920;
            int maxWidth = 1080;

            float imgRatio = (float) actualWidth / actualHeight;
            float maxRatio = (float) maxWidth / maxHeight;


            // A source that already fits skips resizing. Its factor stays 1, and it is only
            // copied, rotated and recompressed.
            if (actualHeight > maxHeight || actualWidth > maxWidth) {
                // A tall 3000x6000 image (ratio 0.5, below 0.5625) is bound by height: the factor
                // 1920/6000 = 0.32 gives 960x1920.
                if (imgRatio < maxRatio) {
                    imgRatio = (float) maxHeight / actualHeight;
                    actualWidth = (int) (imgRatio * actualWidth);
                    actualHeight = (int) maxHeight;
                } else if (imgRatio > maxRatio) {
                    imgRatio = (float) maxWidth / actualWidth;
                    actualHeight = (int) (imgRatio * actualHeight);
                    actualWidth = (int) maxWidth;
                } else {
                    // An image of exactly the limit's shape, such as 2160x3840, becomes 1080x1920.
                    actualHeight = (int) maxHeight;
                    actualWidth = (int) maxWidth;

                }
            }

            options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);
            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inTempStorage = new byte[16 * 1024];

            try {
                bitmap = BitmapFactory.decodeFile(path, options);
            } catch (OutOfMemoryError exception) {
                exception.printStackTrace();

            }
            if (bitmap == null) {
                return null;
            }
            Bitmap scaledBitmap = null;

            try {
                scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError exception) {
                exception.printStackTrace();
            }
            if (scaledBitmap == null) {
                return null;
            }

            // After the full decode, outWidth and outHeight hold the subsampled size. A 1000x750
            // decode for a 1080x810 target gives ratios of 1.08 each. Scaling about the centre
            // then stretches the bitmap, drawn centred at (40, 30), to fill the canvas.
            float ratioX = actualWidth / (float) options.outWidth;
            float ratioY = actualHeight / (float) options.outHeight;
            float middleX = actualWidth / 2.0f;
            float middleY = actualHeight / 2.0f;

            Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

            Canvas canvas = new Canvas(scaledBitmap);
            canvas.setMatrix(scaleMatrix);
            canvas.drawBitmap(bitmap, middleX - bitmap.getWidth() / 2, middleY - bitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

            try {
                ExifInterface exif = new ExifInterface(path);

                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);


                Matrix matrix = new Matrix();
                // EXIF values 6, 3 and 8 are the standard 90, 180 and 270 degree rotations. Any
                // other value, including the default 0, leaves an identity matrix and an unrotated
                // copy.
                if (orientation == 6) {
                    matrix.postRotate(90);
                } else if (orientation == 3) {
                    matrix.postRotate(180);
                } else if (orientation == 8) {
                    matrix.postRotate(270);
                }
                scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
            } catch (IOException exception) {
                exception.printStackTrace();
            }


            // Compressing to JPEG at quality 85 and decoding again returns a new bitmap carrying
            // JPEG compression, not scaledBitmap itself.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 85, bos);
            byte[] bitmapdata = bos.toByteArray();
            bitmap = BitmapFactory.decodeByteArray(bitmapdata, 0, bitmapdata.length);

            return bitmap;
        }


        /**
         * Starts from the smaller of the rounded height and width ratios. For 4000x3000 into
         * 1080x810, both round(3.70) give 4.
         */
        private static int calculateInSampleSize(BitmapFactory.Options options, int actualWidth, int actualHeight) {

            int height = options.outHeight;
            int width = options.outWidth;
            int inSampleSize = 1;

            if (height > actualHeight || width > actualWidth) {
                int heightRatio = Math.round((float) height / (float) actualHeight);
                int widthRatio = Math.round((float) width / (float) actualWidth);
                inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
            }
            final float totalPixels = width * height;

            final float totalReqPixelsCap = actualWidth * actualHeight * 2;

            // The factor grows until the decoded pixel count is at most twice the target's. For
            // 4000x3000, 12,000,000 / 16 = 750,000 is under the cap of 1,749,600, so the factor
            // stays 4 and the decode yields 1000x750.
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++;
            }

            return inSampleSize;
        }
    }

}

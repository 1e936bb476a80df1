package com.example.nocrop.photoeditor.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes an edited photo as a JPEG into the app's folder of saved edits, the one the photo editor tab lists.
 */
public class SaveFileUtils {
    public static File saveBitmapFile(Context context, Bitmap bitmap) throws IOException {
        File dir = context.getExternalFilesDir("/.NOCROPWHATSAPP/");
        if (dir == null) throw new IOException("no external files folder");
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.ENGLISH).format(new Date()) + ".jpg";
        File file = new File(dir, name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }
}

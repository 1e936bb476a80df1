// Stand-in for org.wysaid.nativePort.CGEImageHandler of the CGE filter engine (gpuimage-plus), whose filters run in
// native GL code. This stand-in keeps the bitmap and applies no filter: the result is a copy of the input.
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGEImageHandler {
    private Bitmap source;

    public boolean initWithBitmap(Bitmap bitmap) {
        source = bitmap;
        return bitmap != null;
    }

    public void setFilterWithConfig(String config) {
    }

    public void processFilters() {
    }

    public Bitmap getResultBitmap() {
        return source == null ? null : source.copy(Bitmap.Config.ARGB_8888, true);
    }

    public void release() {
        source = null;
    }
}

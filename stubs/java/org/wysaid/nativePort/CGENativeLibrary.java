// Stand-in for org.wysaid.nativePort.CGENativeLibrary of the CGE filter engine (gpuimage-plus): only the callback
// type through which the native engine asks the app for texture images.
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGENativeLibrary {
    public interface LoadImageCallback {
        Bitmap loadImage(String name, Object arg);

        void loadImageOK(Bitmap bitmap, Object arg);
    }
}

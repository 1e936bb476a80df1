/*
 * Only reads the external storage path in a static initializer when the class loads, keeping no
 * result.
 */
package com.valtetor.unseen.whatsappstatus.helper;

import android.os.Environment;

public class ScanConstants {
    static {
        Environment.getExternalStorageDirectory().getPath();
    }
}

/*
 * Callback with one method that receives a raw ArrayList once files have loaded.
 */
package com.valtetor.unseen.whatsappstatus.listener;

import java.util.ArrayList;

public interface HelperListener {
    void onFilesLoaded(ArrayList arrayList);
}

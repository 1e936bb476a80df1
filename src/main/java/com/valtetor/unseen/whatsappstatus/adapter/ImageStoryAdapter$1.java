/*
 * Declares a package-private class with a single View.OnClickListener handler.
 */
package com.valtetor.unseen.whatsappstatus.adapter;

import android.view.View;

class ImageStoryAdapter$1 implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        throw null;
    }
}

/*
 * Package-private View.OnClickListener that classes in the adapter package can attach to views.
 */
package pnd.quantum4u.whatsdelete.features.whatsappstatus.adapter;

import android.view.View;

class VideoStoryClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        throw null;
    }

}

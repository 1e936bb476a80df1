// Stand-in for com.allenxuan.xuanyihuang.xuanimageview.XuanImageView (a zoomable ImageView, not served by a reachable
// registry): a plain ImageView with the called members; it shows the image without pinch or double-tap zoom.
package com.allenxuan.xuanyihuang.xuanimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class XuanImageView extends ImageView {
    private int doubleTapScaleRunnableDelay;

    public XuanImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Delay of the double-tap zoom step; kept only, as this stand-in does not zoom. */
    public void setDoubleTapScaleRunnableDelay(int delay) {
        doubleTapScaleRunnableDelay = delay;
    }
}

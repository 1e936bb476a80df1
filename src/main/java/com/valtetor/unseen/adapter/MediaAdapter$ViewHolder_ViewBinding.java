/*
 * Binds the media row's view holder to its layout by looking up each view by id and storing it in
 * the holder's fields. It also attaches debounced click listeners to the image, the document badge
 * and the voice badge, which forward taps to the holder's onMediaClick, onDocClick and
 * onVoiceClick. The constructor does every lookup and listener setup at once. unbind undoes it by
 * nulling the holder's fields and detaching the three listeners. The target field is cleared
 * during unbind, so a second unbind call throws instead of running twice.
 */
package com.valtetor.unseen.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtetor.unseen.R;

public class MediaAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; set to null by unbind, which is how a repeated unbind is detected.
     */
    public MediaAdapter.ViewHolder target;
    /**
     * Kept so unbind can remove the listener without reading the holder's field, which unbind has
     * already nulled by then.
     */
    public View mediaViewClickTarget;
    public View docClickTarget;
    public View voiceClickTarget;

    /**
     * The debouncing base class runs doClick only when no earlier click is still pending, so a
     * rapid double tap reaches the holder once.
     */
    class MediaClickListener extends DebouncingOnClickListener {
        final MediaAdapter.ViewHolder holder;

        MediaClickListener(MediaAdapter.ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void doClick(View view) {
            this.holder.onMediaClick(view);
        }
    }

    class DocClickListener extends DebouncingOnClickListener {
        final MediaAdapter.ViewHolder holder;

        DocClickListener(MediaAdapter.ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void doClick(View view) {
            this.holder.onDocClick(view);
        }
    }

    class VoiceClickListener extends DebouncingOnClickListener {
        final MediaAdapter.ViewHolder holder;

        VoiceClickListener(MediaAdapter.ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void doClick(View view) {
            this.holder.onVoiceClick(view);
        }
    }

    @UiThread
    public MediaAdapter$ViewHolder_ViewBinding(MediaAdapter.ViewHolder target, View source) {
        this.target = target;
        // The required lookup throws if the id is absent or the view has another type; the quoted
        // description only feeds that error message.
        target.rootView = (FrameLayout) Utils.findRequiredViewAsType(source, R.id.mParent, "field 'rootView'", FrameLayout.class);
        // This view is looked up once and used both for the field cast and for the click listener,
        // so its description names the field and the method.
        View view = Utils.findRequiredView(source, R.id.ivMedia, "field 'mediaView' and method 'onMediaClick'");
        target.mediaView = (ImageView) Utils.castView(view, R.id.ivMedia, "field 'mediaView'", ImageView.class);
        this.mediaViewClickTarget = view;
        view.setOnClickListener(new MediaClickListener(target));
        target.layoutSelected = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.layout_Selected, "field 'layoutSelected'"), R.id.layout_Selected, "field 'layoutSelected'", LinearLayout.class);
        target.mediaName = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_MediaName, "field 'mediaName'"), R.id.tv_MediaName, "field 'mediaName'", TextView.class);
        target.waterMarkVideo = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.ll_watermark_video, "field 'waterMarkVideo'"), R.id.ll_watermark_video, "field 'waterMarkVideo'", LinearLayout.class);
        // The local variable is reused for the document badge, which gets both a field and its own
        // click listener.
        view = Utils.findRequiredView(source, R.id.ll_watermark_doc, "field 'waterMarkDoc' and method 'onDocClick'");
        target.waterMarkDoc = (LinearLayout) Utils.castView(view, R.id.ll_watermark_doc, "field 'waterMarkDoc'", LinearLayout.class);
        this.docClickTarget = view;
        view.setOnClickListener(new DocClickListener(target));
        view = Utils.findRequiredView(source, R.id.ll_watermark_voice, "field 'watermarkVoice' and method 'onVoiceClick'");
        target.watermarkVoice = (LinearLayout) Utils.castView(view, R.id.ll_watermark_voice, "field 'watermarkVoice'", LinearLayout.class);
        this.voiceClickTarget = view;
        view.setOnClickListener(new VoiceClickListener(target));
        target.checkBox = (CheckBox) Utils.castView(Utils.findRequiredView(source, R.id.checkbox, "field 'checkBox'"), R.id.checkbox, "field 'checkBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        MediaAdapter.ViewHolder target = this.target;
        if (target == null) {
            // Calling unbind twice fails here, before any field or listener is touched.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rootView = null;
        target.mediaView = null;
        target.layoutSelected = null;
        target.mediaName = null;
        target.waterMarkVideo = null;
        target.waterMarkDoc = null;
        target.watermarkVoice = null;
        target.checkBox = null;
        // Listeners are detached only after the fields are nulled, through the saved views, so
        // each clickable view keeps no reference back to the holder.
        this.mediaViewClickTarget.setOnClickListener(null);
        this.mediaViewClickTarget = null;
        this.docClickTarget.setOnClickListener(null);
        this.docClickTarget = null;
        this.voiceClickTarget.setOnClickListener(null);
        this.voiceClickTarget = null;
    }
}

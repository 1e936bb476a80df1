package com.valtetor.unseen.updated_ui_prompt;

import android.app.Activity;
import android.view.View;

/**
 * The buttons of ChatScreenshotActivity: kind 0 (yes) reports RESULT_OK, kind 1 (cancel) the screen's default
 * result; both close the screen.
 */
public final class ResultClickListener implements View.OnClickListener {
    public final ChatScreenshotActivity activity;
    public final int kind;

    public ResultClickListener(ChatScreenshotActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.setResult(kind == 0 ? Activity.RESULT_OK : ChatScreenshotActivity.DEFAULT_RESULT);
        activity.finish();
    }
}

/*
 * Turns a click into one of three actions, chosen by the kind fixed at construction: closing the
 * in-app message history screen, leaving the tutorial for the ad-loading screen, or handing the
 * current video to the attachment download screen. The target must be an instance of the activity
 * that the kind expects, because each branch casts it without checking.
 */
package app.actions;

import android.content.Intent;
import android.view.View;

import com.valtetor.unseen.updated_ui_prompt.AttachmentDownload;
import com.valtetor.unseen.whatsappstatus.video.VideoActivity;

import engine.app.analytics.AppAnalyticsKt;
import engine.app.inappmessage.InAppMessageHistoryActivity;
import engine.onboarding.Utils.TransAdsLoading;
import engine.onboarding.anim.Animatoo;
import engine.onboarding.normalonboarding.TutorialActivityTutorial;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Click listener whose behaviour is selected by kind; the target is the object the click acts on.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The target comes first and the kind second, the reverse of the order of the fields.
     */
    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        // Only kinds 0 and 1 are matched explicitly, and every other value falls through to the
        // video branch.
        switch (this.kind) {
            case 0:
                ((InAppMessageHistoryActivity) target).finish();
                return;
            case 1:
                int tutorialStability = TutorialActivityTutorial.stability;
                TutorialActivityTutorial tutorialActivityTutorial = (TutorialActivityTutorial) target;
                // The analytics event is logged before the next screen starts, so it is recorded
                // even if the launch fails.
                AppAnalyticsKt.logFirebaseEvent(tutorialActivityTutorial, "TUTORIAL_NEXT");
                tutorialActivityTutorial.startActivity(new Intent(tutorialActivityTutorial, TransAdsLoading.class).putExtra("tutorial_activity", "second_tutorial_activity"));
                Animatoo.a(tutorialActivityTutorial);
                // Finishing after the launch takes the tutorial off the back stack, so Back from
                // the next screen does not return to it.
                tutorialActivityTutorial.finish();
                return;
            // For example, kind 2 or -1 both land here, and a target that is not a VideoActivity
            // throws ClassCastException.
            default:
                SimpleDateFormat simpleDateFormat = VideoActivity.DATE_FORMAT;
                VideoActivity videoActivity = (VideoActivity) target;
                videoActivity.getClass();
                AppAnalyticsKt.logFirebaseEvent(videoActivity, "StatusDownloadsVideo");
                // When there is no video URI, the click only logs the event and does nothing else.
                if (videoActivity.videoUri != null) {
                    // Playback is paused before the download screen covers the video.
                    videoActivity.videoLayout.pause();
                    Intent intent = new Intent(videoActivity, AttachmentDownload.class);
                    intent.putExtra("className", "VideoActivity");
                    intent.putExtra("fileUriImage", videoActivity.videoUri.getPath());
                    intent.putExtra("copypath", videoActivity.savePath);
                    // fileUriImageList holds the one-element list ["NA"], while the actual file
                    // travels in fileUriImage.
                    ArrayList arrayList = new ArrayList();
                    arrayList.add("NA");
                    intent.putStringArrayListExtra("fileUriImageList", arrayList);
                    videoActivity.startActivity(intent);
                    return;
                }
                return;
        }
    }
}

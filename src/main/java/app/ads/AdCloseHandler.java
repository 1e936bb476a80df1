/*
 * Reacts to a full-screen ad closing on the loading screen. Every branch does the same two steps:
 * it clears the stored full-ads-shown flag through the activity's preferences and then calls
 * onOpenTutorial(). The kinds differ only in the line they print to standard output.
 */
package app.ads;

import engine.app.listener.AppFullAdsCloseListner;
import engine.onboarding.Utils.TransAdsLoading;

/**
 * After a full-screen ad closes, clears the ad flag and moves on to the next screen.
 */
public final class AdCloseHandler implements AppFullAdsCloseListner {
    public final int kind;
    public final TransAdsLoading activity;

    /**
     * The activity comes first and the kind second.
     */
    public AdCloseHandler(TransAdsLoading transAdsLoading, int kind) {
        this.kind = kind;
        this.activity = transAdsLoading;
    }

    @Override
    public final void onAdClosed() {
        TransAdsLoading transAdsLoading = activity;
        // Kinds 0 to 3 have their own cases, and any other value, including negative ones, takes
        // the default branch, which behaves the same apart from its printed tag.
        switch (this.kind) {
            case 0:
                int firstIndex = TransAdsLoading.DEFAULT_INDEX;
                // The flag is cleared before onOpenTutorial(), so it already reads false when
                // the next screen starts.
                transAdsLoading.getPreferences().setFullAdsShow(false);
                System.out.println("TransAdsLoading.onCreate poppipipip>>> 0002 aaaaaa>>>>>");
                transAdsLoading.onOpenTutorial();
                return;
            case 1:
                int secondIndex = TransAdsLoading.DEFAULT_INDEX;
                transAdsLoading.getPreferences().setFullAdsShow(false);
                // Kinds 1 and 3 print identical text, so the console output alone cannot tell
                // those two apart.
                System.out.println("TransAdsLoading.onCreate poppipipip>>> 0002 eeeee");
                transAdsLoading.onOpenTutorial();
                return;
            case 2:
                int thirdIndex = TransAdsLoading.DEFAULT_INDEX;
                transAdsLoading.getPreferences().setFullAdsShow(false);
                System.out.println("TransAdsLoading.onCreate poppipipip>>> 0002 ccccc");
                transAdsLoading.onOpenTutorial();
                return;
            case 3:
                int fourthIndex = TransAdsLoading.DEFAULT_INDEX;
                transAdsLoading.getPreferences().setFullAdsShow(false);
                System.out.println("TransAdsLoading.onCreate poppipipip>>> 0002 eeeee");
                transAdsLoading.onOpenTutorial();
                return;
            // The default branch prints "gggg", which marks a kind outside 0 to 3 in the log.
            default:
                int fifthIndex = TransAdsLoading.DEFAULT_INDEX;
                transAdsLoading.getPreferences().setFullAdsShow(false);
                System.out.println("TransAdsLoading.onCreate poppipipip>>> 0002 gggg");
                transAdsLoading.onOpenTutorial();
                return;
        }
    }
}

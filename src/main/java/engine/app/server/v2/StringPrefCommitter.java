/*
 * Holds a string and an opcode as a Kotlin one-argument function. When invoked with a
 * SharedPreferences.Editor, it writes the string through the SlavePrefs setter the opcode selects
 * and returns whatever that setter returns. invoke offers thirty distinct setters: opcodes 0 to 28
 * each have their own, and every other value shares the last one. The function performs the write
 * only when invoke runs, not when it is constructed.
 */
package engine.app.server.v2;

public final class StringPrefCommitter implements kotlin.jvm.functions.Function1 {
    // Selects which setter invoke() calls.
    public final int opcode;

    /**
     * Forwarded as is; null or empty text is not checked here and goes straight to the setter.
     */
    public final String value;

    /**
     * Cases 18 to 29 and the default all assign the same two fields, so every opcode, including 0
     * to 17 and out-of-range values, is kept exactly as passed.
     */
    public StringPrefCommitter(String value, int opcode) {
        switch (opcode) {
            case 18:
                this.opcode = opcode;
                this.value = value;
                break;
            case 19:
                this.opcode = opcode;
                this.value = value;
                break;
            case 20:
                this.opcode = opcode;
                this.value = value;
                break;
            case 21:
                this.opcode = opcode;
                this.value = value;
                break;
            case 22:
                this.opcode = opcode;
                this.value = value;
                break;
            case 23:
                this.opcode = opcode;
                this.value = value;
                break;
            case 24:
                this.opcode = opcode;
                this.value = value;
                break;
            case 25:
                this.opcode = opcode;
                this.value = value;
                break;
            case 26:
                this.opcode = opcode;
                this.value = value;
                break;
            case 27:
                this.opcode = opcode;
                this.value = value;
                break;
            case 28:
                this.opcode = opcode;
                this.value = value;
                break;
            case 29:
                this.opcode = opcode;
                this.value = value;
                break;
            default:
                this.opcode = opcode;
                this.value = value;
        }
    }

    /**
     * The opcode alone chooses the branch, so each instance always calls the same setter. Example:
     * new StringPrefCommitter("x", 19).invoke(editor) calls setFeedbackEmail("x", editor).
     */
    public final Object invoke(Object editor) {
        switch (this.opcode) {
            // Every branch casts the argument to SharedPreferences.Editor; any other argument type
            // throws ClassCastException before the setter is reached.
            case 0:
                return SlavePrefs.setExitNonRepeatCount(this.value, (android.content.SharedPreferences.Editor) editor);
            case 1:
                return SlavePrefs.setFullAdsProviders(this.value, (android.content.SharedPreferences.Editor) editor);
            case 2:
                return SlavePrefs.setInappIsShowIcon(this.value, (android.content.SharedPreferences.Editor) editor);
            case 3:
                return SlavePrefs.setInlinePageList(this.value, (android.content.SharedPreferences.Editor) editor);
            case 4:
                return SlavePrefs.setGameProvidersResponceArrayList(this.value, (android.content.SharedPreferences.Editor) editor);
            // Timer, date and count keys such as setFullAdsNavigationTimer, setAppOpenAdsStartDate
            // and setExitNonRepeatCount take the value as a String here; nothing is parsed before
            // the call.
            case 5:
                return SlavePrefs.setFullAdsNavigationTimer(this.value, (android.content.SharedPreferences.Editor) editor);
            case 6:
                return SlavePrefs.setRateAppHeaderText(this.value, (android.content.SharedPreferences.Editor) editor);
            case 7:
                return SlavePrefs.setInappIsDontShowButton(this.value, (android.content.SharedPreferences.Editor) editor);
            case 8:
                return SlavePrefs.setAppOpenAdsStartDate(this.value, (android.content.SharedPreferences.Editor) editor);
            case 9:
                return SlavePrefs.setLaunchRepeatFullAds(this.value, (android.content.SharedPreferences.Editor) editor);
            case 10:
                return SlavePrefs.setRateAppButtonTextColor(this.value, (android.content.SharedPreferences.Editor) editor);
            case 11:
                return SlavePrefs.setLaunchFullAdsProviders(this.value, (android.content.SharedPreferences.Editor) editor);
            case 12:
                return SlavePrefs.setInappShowAfterLaunch(this.value, (android.content.SharedPreferences.Editor) editor);
            // setEtc52, setEtc12 and setEtc42 are reached only through opcodes 13, 16 and 22
            // respectively.
            case 13:
                return SlavePrefs.setEtc52(this.value, (android.content.SharedPreferences.Editor) editor);
            case 14:
                return SlavePrefs.setInappExperimentId(this.value, (android.content.SharedPreferences.Editor) editor);
            case 15:
                return SlavePrefs.setShowOnboardingFulladsOnPage(this.value, (android.content.SharedPreferences.Editor) editor);
            case 16:
                return SlavePrefs.setEtc12(this.value, (android.content.SharedPreferences.Editor) editor);
            case 17:
                return SlavePrefs.setMoreAppImageUrl(this.value, (android.content.SharedPreferences.Editor) editor);
            case 18:
                return SlavePrefs.setInappTopTitle(this.value, (android.content.SharedPreferences.Editor) editor);
            case 19:
                return SlavePrefs.setFeedbackEmail(this.value, (android.content.SharedPreferences.Editor) editor);
            case 20:
                return SlavePrefs.setRateAppStartDate(this.value, (android.content.SharedPreferences.Editor) editor);
            case 21:
                return SlavePrefs.setRateAppAppUrl(this.value, (android.content.SharedPreferences.Editor) editor);
            case 22:
                return SlavePrefs.setEtc42(this.value, (android.content.SharedPreferences.Editor) editor);
            case 23:
                return SlavePrefs.setOnboardBannerOccurrence(this.value, (android.content.SharedPreferences.Editor) editor);
            case 24:
                return SlavePrefs.setAppOpenAdsProviders(this.value, (android.content.SharedPreferences.Editor) editor);
            case 25:
                return SlavePrefs.setInlineBannerProviders(this.value, (android.content.SharedPreferences.Editor) editor);
            case 26:
                return SlavePrefs.setExitNegButtonText(this.value, (android.content.SharedPreferences.Editor) editor);
            case 27:
                return SlavePrefs.setBottomBannerStartDate(this.value, (android.content.SharedPreferences.Editor) editor);
            case 28:
                return SlavePrefs.setOnboardBannerResetOccurrenceDays(this.value, (android.content.SharedPreferences.Editor) editor);
            // Opcode 29 is handled only by this default, which also catches negative values and
            // numbers above 29; for example, 29 and 100 both call setInappThumbUrl.
            default:
                return SlavePrefs.setInappThumbUrl(this.value, (android.content.SharedPreferences.Editor) editor);
        }
    }
}

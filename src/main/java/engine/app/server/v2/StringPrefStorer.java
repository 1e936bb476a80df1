/*
 * Combines a string with an opcode as a Kotlin one-argument function. When invoked with a
 * SharedPreferences.Editor, it forwards both to one SlavePrefs setter picked by the opcode and
 * returns that setter's result. The thirty possible setters are indexed by opcodes 0 to 28 plus a
 * default for every other value. Construction only records the two fields; the write happens in
 * invoke.
 */
package engine.app.server.v2;

public final class StringPrefStorer implements kotlin.jvm.functions.Function1 {
    // Selects which setter invoke() calls.
    public final int opcode;

    /**
     * Handed to the setter exactly as stored, with no null check, trimming or parsing.
     */
    public final String value;

    /**
     * Cases 16 to 29 and the default run the same two assignments, so opcodes 0 to 15 and
     * out-of-range values are stored just as the others are.
     */
    public StringPrefStorer(String value, int opcode) {
        switch (opcode) {
            case 16:
                this.opcode = opcode;
                this.value = value;
                break;
            case 17:
                this.opcode = opcode;
                this.value = value;
                break;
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
     * The stored opcode alone picks the branch, so every call on an instance reaches the same
     * setter. Example: new StringPrefStorer("m", 26).invoke(editor) calls setOfferMode("m",
     * editor).
     */
    public final Object invoke(Object editor) {
        switch (this.opcode) {
            // Each branch casts the argument to SharedPreferences.Editor; passing anything else
            // throws ClassCastException before the setter runs.
            case 0:
                return SlavePrefs.setIapPromptText(this.value, (android.content.SharedPreferences.Editor) editor);
            case 1:
                return SlavePrefs.setInappBenefitTitle(this.value, (android.content.SharedPreferences.Editor) editor);
            case 2:
                return SlavePrefs.setAfterCallProviders(this.value, (android.content.SharedPreferences.Editor) editor);
            case 3:
                return SlavePrefs.setInappContinueBtnTimer(this.value, (android.content.SharedPreferences.Editor) editor);
            // Day counts, timers and version strings like setIapRetentionDays,
            // setInappContinueBtnTimer and setUpdatesVersion receive the raw String, not a number.
            case 4:
                return SlavePrefs.setIapRetentionDays(this.value, (android.content.SharedPreferences.Editor) editor);
            case 5:
                return SlavePrefs.setExitTopBannerClickType(this.value, (android.content.SharedPreferences.Editor) editor);
            case 6:
                return SlavePrefs.setOnboardBannerProviders(this.value, (android.content.SharedPreferences.Editor) editor);
            case 7:
                return SlavePrefs.setUpdatesVersion(this.value, (android.content.SharedPreferences.Editor) editor);
            case 8:
                return SlavePrefs.setAboutDetailPrivacyPolicy(this.value, (android.content.SharedPreferences.Editor) editor);
            case 9:
                return SlavePrefs.setUpdatesPromptText(this.value, (android.content.SharedPreferences.Editor) editor);
            case 10:
                return SlavePrefs.setInappBenefitSubtitle(this.value, (android.content.SharedPreferences.Editor) editor);
            case 11:
                return SlavePrefs.setBillingPremiumResponseList(this.value, (android.content.SharedPreferences.Editor) editor);
            // setLastOfferConfigKey and setNotificationCards are reachable only through opcodes 12
            // and 13.
            case 12:
                return SlavePrefs.setLastOfferConfigKey(this.value, (android.content.SharedPreferences.Editor) editor);
            case 13:
                return SlavePrefs.setNotificationCards(this.value, (android.content.SharedPreferences.Editor) editor);
            case 14:
                return SlavePrefs.setCpPackageName(this.value, (android.content.SharedPreferences.Editor) editor);
            case 15:
                return SlavePrefs.setRemoveAdsTextColor(this.value, (android.content.SharedPreferences.Editor) editor);
            case 16:
                return SlavePrefs.setLaunchRepeatExit(this.value, (android.content.SharedPreferences.Editor) editor);
            case 17:
                return SlavePrefs.setOnboardBannerCallNative(this.value, (android.content.SharedPreferences.Editor) editor);
            case 18:
                return SlavePrefs.setAboutDetailInsta(this.value, (android.content.SharedPreferences.Editor) editor);
            case 19:
                return SlavePrefs.setMoreAppText(this.value, (android.content.SharedPreferences.Editor) editor);
            case 20:
                return SlavePrefs.setAboutDetailTermAndCond(this.value, (android.content.SharedPreferences.Editor) editor);
            case 21:
                return SlavePrefs.setFullAdsNavigation(this.value, (android.content.SharedPreferences.Editor) editor);
            case 22:
                return SlavePrefs.setInappExperimentBannerId(this.value, (android.content.SharedPreferences.Editor) editor);
            case 23:
                return SlavePrefs.setTopBannerNavigation(this.value, (android.content.SharedPreferences.Editor) editor);
            case 24:
                return SlavePrefs.setAboutDetailFaq(this.value, (android.content.SharedPreferences.Editor) editor);
            case 25:
                return SlavePrefs.setCpNavigationCount(this.value, (android.content.SharedPreferences.Editor) editor);
            case 26:
                return SlavePrefs.setOfferMode(this.value, (android.content.SharedPreferences.Editor) editor);
            case 27:
                return SlavePrefs.setBottomBannerCollapsible(this.value, (android.content.SharedPreferences.Editor) editor);
            case 28:
                return SlavePrefs.setRateAppTextColor(this.value, (android.content.SharedPreferences.Editor) editor);
            // Opcode 29 has no case of its own and lands here, together with negative values and
            // values above 29; for example, 29 and 50 both call setExitType.
            default:
                return SlavePrefs.setExitType(this.value, (android.content.SharedPreferences.Editor) editor);
        }
    }
}

/*
 * Packs one string and an opcode into a Kotlin one-argument function. invoke casts its argument to
 * a SharedPreferences.Editor and calls the SlavePrefs setter the opcode selects with the string
 * and the editor, returning that setter's result. There are thirty setters to choose from: opcodes
 * 0 to 28 each select one, and all other values fall to the default. Nothing is stored until
 * invoke runs.
 */
package engine.app.server.v2;

public final class StringPrefSaver implements kotlin.jvm.functions.Function1 {
    // Selects which setter invoke() calls.
    public final int opcode;

    /**
     * Passed through unchanged, so numeric settings such as setCreditWatchAdsCoin or
     * setDailyCreditThreshold get the number as text.
     */
    public final String value;

    /**
     * Cases 22 to 29 and the default make identical assignments, so any opcode, including 0 to 21
     * and out-of-range values, is accepted and stored as given.
     */
    public StringPrefSaver(String value, int opcode) {
        switch (opcode) {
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
     * Dispatch depends only on the stored opcode, so repeated calls select the same setter.
     * Example: new StringPrefSaver("30", 11).invoke(editor) calls setOfferExpMinutes("30",
     * editor).
     */
    public final Object invoke(Object editor) {
        switch (this.opcode) {
            // An argument that is not a SharedPreferences.Editor fails the cast in the selected
            // branch with ClassCastException.
            case 0:
                return SlavePrefs.setCreditWatchAdsCoin(this.value, (android.content.SharedPreferences.Editor) editor);
            case 1:
                return SlavePrefs.setSplashCachingTiming(this.value, (android.content.SharedPreferences.Editor) editor);
            case 2:
                return SlavePrefs.setExitTopBannerClickValue(this.value, (android.content.SharedPreferences.Editor) editor);
            case 3:
                return SlavePrefs.setEtc32(this.value, (android.content.SharedPreferences.Editor) editor);
            case 4:
                return SlavePrefs.setLaunchFullAdsNavigation(this.value, (android.content.SharedPreferences.Editor) editor);
            case 5:
                return SlavePrefs.setRetentionPromptToggle(this.value, (android.content.SharedPreferences.Editor) editor);
            case 6:
                return SlavePrefs.setMoreAppPromptText(this.value, (android.content.SharedPreferences.Editor) editor);
            case 7:
                return SlavePrefs.setCpCampClickLink(this.value, (android.content.SharedPreferences.Editor) editor);
            case 8:
                return SlavePrefs.setCpIsExit(this.value, (android.content.SharedPreferences.Editor) editor);
            case 9:
                return SlavePrefs.setShareUrl(this.value, (android.content.SharedPreferences.Editor) editor);
            case 10:
                return SlavePrefs.setRateAppRateUrl(this.value, (android.content.SharedPreferences.Editor) editor);
            // Offer, minute and date keys such as this one receive unparsed text; no conversion is
            // done before the setter is called.
            case 11:
                return SlavePrefs.setOfferExpMinutes(this.value, (android.content.SharedPreferences.Editor) editor);
            case 12:
                return SlavePrefs.setExitNegButtonBg(this.value, (android.content.SharedPreferences.Editor) editor);
            case 13:
                return SlavePrefs.setMinutesAfterInstallation(this.value, (android.content.SharedPreferences.Editor) editor);
            case 14:
                return SlavePrefs.setInappExperimentEndDate(this.value, (android.content.SharedPreferences.Editor) editor);
            case 15:
                return SlavePrefs.setOnboardFullAdsProviders(this.value, (android.content.SharedPreferences.Editor) editor);
            case 16:
                return SlavePrefs.setCpCampImg(this.value, (android.content.SharedPreferences.Editor) editor);
            case 17:
                return SlavePrefs.setMoreAppSubText(this.value, (android.content.SharedPreferences.Editor) editor);
            case 18:
                return SlavePrefs.setAppOpenAdsNavigation(this.value, (android.content.SharedPreferences.Editor) editor);
            case 19:
                return SlavePrefs.setUpdatesAppUrl(this.value, (android.content.SharedPreferences.Editor) editor);
            case 20:
                return SlavePrefs.setInlineBannerStartDate(this.value, (android.content.SharedPreferences.Editor) editor);
            case 21:
                return SlavePrefs.setCreditResponseList(this.value, (android.content.SharedPreferences.Editor) editor);
            case 22:
                return SlavePrefs.setAboutDetailWebsiteLink(this.value, (android.content.SharedPreferences.Editor) editor);
            case 23:
                return SlavePrefs.setTopBannerCallNative(this.value, (android.content.SharedPreferences.Editor) editor);
            case 24:
                return SlavePrefs.setRateAppBgColor(this.value, (android.content.SharedPreferences.Editor) editor);
            case 25:
                return SlavePrefs.setNativeLargeCallNative(this.value, (android.content.SharedPreferences.Editor) editor);
            case 26:
                return SlavePrefs.setDailyCreditThreshold(this.value, (android.content.SharedPreferences.Editor) editor);
            case 27:
                return SlavePrefs.setInappVideoUrl(this.value, (android.content.SharedPreferences.Editor) editor);
            case 28:
                return SlavePrefs.setAboutDetailTwitter(this.value, (android.content.SharedPreferences.Editor) editor);
            // Opcode 29 reaches only this default, as do negative values and values above 29; for
            // example, 29 and -3 both call setFullAdsPageEventList.
            default:
                return SlavePrefs.setFullAdsPageEventList(this.value, (android.content.SharedPreferences.Editor) editor);
        }
    }
}

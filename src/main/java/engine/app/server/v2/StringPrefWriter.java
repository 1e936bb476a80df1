/*
 * Turns one string and an opcode into a Kotlin one-argument function. invoke casts its argument to
 * a SharedPreferences.Editor and passes it, with the string, to the SlavePrefs setter the opcode
 * chooses, returning that setter's result. Opcodes 0 to 28 each select their own setter and every
 * other value shares a default, which gives thirty setters. An instance writes nothing until
 * invoke is called.
 */
package engine.app.server.v2;

public final class StringPrefWriter implements kotlin.jvm.functions.Function1 {
    // Selects which setter invoke() calls.
    public final int opcode;

    /**
     * Forwarded unchanged, so status, limit and timeout settings such as setRewardedVideoStatus or
     * setBannerRectangleTimeOut receive text.
     */
    public final String value;

    /**
     * Cases 20 to 28 and the default assign both fields identically, so opcodes 0 to 19, 29 and
     * any out-of-range value are stored exactly as given.
     */
    public StringPrefWriter(String value, int opcode) {
        switch (opcode) {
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
            default:
                this.opcode = opcode;
                this.value = value;
        }
    }

    /**
     * Only the stored opcode drives dispatch, so an instance always calls the same setter.
     * Example: new StringPrefWriter("1", 20).invoke(editor) calls setIsOffer("1", editor).
     */
    public final Object invoke(Object editor) {
        switch (this.opcode) {
            // A non-Editor argument makes the cast in the selected branch throw
            // ClassCastException.
            case 0:
                return SlavePrefs.setInlineBannerNavigation(this.value, (android.content.SharedPreferences.Editor) editor);
            case 1:
                return SlavePrefs.setCreditExhaustOffer(this.value, (android.content.SharedPreferences.Editor) editor);
            case 2:
                return SlavePrefs.setBottomBannerProviders(this.value, (android.content.SharedPreferences.Editor) editor);
            case 3:
                return SlavePrefs.setBottomBannerCallNative(this.value, (android.content.SharedPreferences.Editor) editor);
            case 4:
                return SlavePrefs.setShowOfferTimer(this.value, (android.content.SharedPreferences.Editor) editor);
            case 5:
                return SlavePrefs.setExitRepeatRemoveAds(this.value, (android.content.SharedPreferences.Editor) editor);
            case 6:
                return SlavePrefs.setInappExperimentType(this.value, (android.content.SharedPreferences.Editor) editor);
            case 7:
                return SlavePrefs.setTopBannerProviders(this.value, (android.content.SharedPreferences.Editor) editor);
            case 8:
                return SlavePrefs.setRectangleBannerCallNative(this.value, (android.content.SharedPreferences.Editor) editor);
            case 9:
                return SlavePrefs.setTopBannerStartDate(this.value, (android.content.SharedPreferences.Editor) editor);
            case 10:
                return SlavePrefs.setOnboardBannerNavigation(this.value, (android.content.SharedPreferences.Editor) editor);
            case 11:
                return SlavePrefs.setRateAppButtonBg(this.value, (android.content.SharedPreferences.Editor) editor);
            case 12:
                return SlavePrefs.setRateAppNavigation(this.value, (android.content.SharedPreferences.Editor) editor);
            case 13:
                return SlavePrefs.setExitNegButtonTextColor(this.value, (android.content.SharedPreferences.Editor) editor);
            case 14:
                return SlavePrefs.setInappExperimentStartDate(this.value, (android.content.SharedPreferences.Editor) editor);
            case 15:
                return SlavePrefs.setAfterCall(this.value, (android.content.SharedPreferences.Editor) editor);
            // Numeric limits such as this per-day count are stored from the string without parsing
            // here.
            case 16:
                return SlavePrefs.setRewardedVideoPerDayLimit(this.value, (android.content.SharedPreferences.Editor) editor);
            case 17:
                return SlavePrefs.setInappThemeType(this.value, (android.content.SharedPreferences.Editor) editor);
            case 18:
                return SlavePrefs.setBannerRectangleTimeOut(this.value, (android.content.SharedPreferences.Editor) editor);
            case 19:
                return SlavePrefs.setIapCrossCount(this.value, (android.content.SharedPreferences.Editor) editor);
            case 20:
                return SlavePrefs.setIsOffer(this.value, (android.content.SharedPreferences.Editor) editor);
            case 21:
                return SlavePrefs.setNativeLargeStartDate(this.value, (android.content.SharedPreferences.Editor) editor);
            case 22:
                return SlavePrefs.setMoreAppStartDate(this.value, (android.content.SharedPreferences.Editor) editor);
            case 23:
                return SlavePrefs.setRewardedVideoStatus(this.value, (android.content.SharedPreferences.Editor) editor);
            case 24:
                return SlavePrefs.setIapSubsExpTimeToggle(this.value, (android.content.SharedPreferences.Editor) editor);
            case 25:
                return SlavePrefs.setExitAppList(this.value, (android.content.SharedPreferences.Editor) editor);
            case 26:
                return SlavePrefs.setRectangleBannerProviders(this.value, (android.content.SharedPreferences.Editor) editor);
            case 27:
                return SlavePrefs.setInlineBannerCallNative(this.value, (android.content.SharedPreferences.Editor) editor);
            case 28:
                return SlavePrefs.setRewardedVideoNavigation(this.value, (android.content.SharedPreferences.Editor) editor);
            // Opcode 29 and every value outside 0 to 28, including negatives, end up here and call
            // setAfterCallShowItem; for example, -2 and 29 behave the same way.
            default:
                return SlavePrefs.setAfterCallShowItem(this.value, (android.content.SharedPreferences.Editor) editor);
        }
    }
}

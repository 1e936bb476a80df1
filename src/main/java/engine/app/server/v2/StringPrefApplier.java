/*
 * Binds one string and an opcode into a Kotlin one-argument function. invoke casts its argument to
 * a SharedPreferences.Editor and forwards the string and the editor to one of thirty SlavePrefs
 * setters, returning that setter's result. The opcode is fixed at construction, so an instance
 * always calls the same setter. Creating an instance writes nothing; the write happens only when
 * invoke runs, which lets a caller build the function now and apply it to an editor later.
 */
package engine.app.server.v2;

public final class StringPrefApplier implements kotlin.jvm.functions.Function1 {
    // Selects which setter invoke() calls.
    public final int opcode;

    /**
     * Passed to the setter exactly as stored, with no trimming, parsing or null check here.
     * Setters named for flags, dates or counts, such as setOnboardBannerCollapsible or
     * setCpStartDay, therefore receive raw text.
     */
    public final String value;

    /**
     * Cases 19 to 28 and the default run the same assignments, so opcodes 0 to 18, 29 and
     * out-of-range values are all accepted and stored unchanged.
     */
    public StringPrefApplier(String value, int opcode) {
        switch (opcode) {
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
            default:
                this.opcode = opcode;
                this.value = value;
        }
    }

    /**
     * Dispatch reads only the stored opcode, so calling invoke again with another editor calls the
     * same setter. Example: new StringPrefApplier(s, 6).invoke(editor) calls setCreditStatus(s,
     * editor).
     */
    public final Object invoke(Object editor) {
        switch (this.opcode) {
            // If the argument is not a SharedPreferences.Editor, the cast in the selected branch
            // throws ClassCastException before any setter runs.
            case 0:
                return SlavePrefs.setExitTopBannerSrc(this.value, (android.content.SharedPreferences.Editor) editor);
            case 1:
                return SlavePrefs.setOnboardFullAdsNavigation(this.value, (android.content.SharedPreferences.Editor) editor);
            case 2:
                return SlavePrefs.setMoreFeatureList(this.value, (android.content.SharedPreferences.Editor) editor);
            case 3:
                return SlavePrefs.setCrossPromotionList(this.value, (android.content.SharedPreferences.Editor) editor);
            case 4:
                return SlavePrefs.setInappTheme2OfferIcon(this.value, (android.content.SharedPreferences.Editor) editor);
            case 5:
                return SlavePrefs.setLaunchFullAdsShowAfter(this.value, (android.content.SharedPreferences.Editor) editor);
            case 6:
                return SlavePrefs.setCreditStatus(this.value, (android.content.SharedPreferences.Editor) editor);
            case 7:
                return SlavePrefs.setNativeLargeProviders(this.value, (android.content.SharedPreferences.Editor) editor);
            case 8:
                return SlavePrefs.setOnboardBannerCollapsible(this.value, (android.content.SharedPreferences.Editor) editor);
            // Toggle, threshold and count keys like this one still take a String; the value
            // reaches the setter unconverted.
            case 9:
                return SlavePrefs.setIapCrossThresholdToggle(this.value, (android.content.SharedPreferences.Editor) editor);
            case 10:
                return SlavePrefs.setMoreAppNavigation(this.value, (android.content.SharedPreferences.Editor) editor);
            case 11:
                return SlavePrefs.setIapPageCrossStatus(this.value, (android.content.SharedPreferences.Editor) editor);
            case 12:
                return SlavePrefs.setOnboardBannerStartDate(this.value, (android.content.SharedPreferences.Editor) editor);
            case 13:
                return SlavePrefs.setUpdatesUpdateType(this.value, (android.content.SharedPreferences.Editor) editor);
            case 14:
                return SlavePrefs.setUpdatesNavigation(this.value, (android.content.SharedPreferences.Editor) editor);
            case 15:
                return SlavePrefs.setBottomBannerNavigation(this.value, (android.content.SharedPreferences.Editor) editor);
            case 16:
                return SlavePrefs.setIapsubsexptime(this.value, (android.content.SharedPreferences.Editor) editor);
            case 17:
                return SlavePrefs.setExitTopBannerHeader(this.value, (android.content.SharedPreferences.Editor) editor);
            case 18:
                return SlavePrefs.setRateAppRateAppText(this.value, (android.content.SharedPreferences.Editor) editor);
            case 19:
                return SlavePrefs.setInappIsShowFeatureIcon(this.value, (android.content.SharedPreferences.Editor) editor);
            case 20:
                return SlavePrefs.setCpStartDay(this.value, (android.content.SharedPreferences.Editor) editor);
            case 21:
                return SlavePrefs.setRectangleBannerStartDate(this.value, (android.content.SharedPreferences.Editor) editor);
            case 22:
                return SlavePrefs.setMoreAppMoreUrl(this.value, (android.content.SharedPreferences.Editor) editor);
            case 23:
                return SlavePrefs.setCpCpName(this.value, (android.content.SharedPreferences.Editor) editor);
            case 24:
                return SlavePrefs.setBillingResponseList(this.value, (android.content.SharedPreferences.Editor) editor);
            case 25:
                return SlavePrefs.setIapRetentionDaysToggle(this.value, (android.content.SharedPreferences.Editor) editor);
            case 26:
                return SlavePrefs.setOfferExpDays(this.value, (android.content.SharedPreferences.Editor) editor);
            case 27:
                return SlavePrefs.setShareText(this.value, (android.content.SharedPreferences.Editor) editor);
            case 28:
                return SlavePrefs.setIapCrossThreshold(this.value, (android.content.SharedPreferences.Editor) editor);
            // Opcode 29 has no case of its own and ends up here, as do negative values and
            // anything above 29; for example, -1 and 40 both call setExitRepeatFullAds.
            default:
                return SlavePrefs.setExitRepeatFullAds(this.value, (android.content.SharedPreferences.Editor) editor);
        }
    }
}

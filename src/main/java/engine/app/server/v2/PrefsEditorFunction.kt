/*
 * Acts as a one-argument function whose behaviour is fixed by the integer selector at
 * construction. Selectors 0 to 20 cast the argument to a SharedPreferences.Editor and pass it,
 * with arg, to one SlavePrefs setter. Any other selector treats the argument as a String and
 * combines it with arg.
 */
package engine.app.server.v2

import android.content.SharedPreferences

/**
 * Editor actions for [SlavePrefs], chosen by [selector]; any other selector joins [arg]
 * with the given string.
 */
class PrefsEditorFunction(
    @JvmField val arg: String,
    @JvmField val selector: Int,
) : Function1<Any?, Any?> {

    /**
     * If the argument is not of the type the branch expects, the cast throws ClassCastException. A
     * null argument throws as well.
     */
    override fun invoke(p1: Any?): Any? = when (selector) {
        0 -> SlavePrefs.setLaunchRepeatRemoveAds2(arg, p1 as SharedPreferences.Editor)
        1 -> SlavePrefs.setRewardedVideoProviders2(arg, p1 as SharedPreferences.Editor)
        2 -> SlavePrefs.setInappPublicKey2(arg, p1 as SharedPreferences.Editor)
        3 -> SlavePrefs.setRemoveAdsBgColor2(arg, p1 as SharedPreferences.Editor)
        4 -> SlavePrefs.setRewardedVideoFreeUseCount2(arg, p1 as SharedPreferences.Editor)
        5 -> SlavePrefs.setAfterCallNavigation(arg, p1 as SharedPreferences.Editor)
        6 -> SlavePrefs.setExitMszText2(arg, p1 as SharedPreferences.Editor)
        7 -> SlavePrefs.setAboutDetailDescription2(arg, p1 as SharedPreferences.Editor)
        8 -> SlavePrefs.setCreditDailyCoin2(arg, p1 as SharedPreferences.Editor)
        9 -> SlavePrefs.setNativeMediumCallNative2(arg, p1 as SharedPreferences.Editor)
        10 -> SlavePrefs.setInappExperimentIsTimer2(arg, p1 as SharedPreferences.Editor)
        11 -> SlavePrefs.setCpIsStart2(arg, p1 as SharedPreferences.Editor)
        12 -> SlavePrefs.setOnboardFullAdsStartDate2(arg, p1 as SharedPreferences.Editor)
        13 -> SlavePrefs.setRemoveAdsDescription2(arg, p1 as SharedPreferences.Editor)
        14 -> SlavePrefs.setCreditWelcomeCoin2(arg, p1 as SharedPreferences.Editor)
        15 -> SlavePrefs.setNativeMediumProviders2(arg, p1 as SharedPreferences.Editor)
        16 -> SlavePrefs.setEtc22(arg, p1 as SharedPreferences.Editor)
        17 -> SlavePrefs.setExitPosButtonTextColor2(arg, p1 as SharedPreferences.Editor)
        18 -> SlavePrefs.setIsPremium(arg, p1 as SharedPreferences.Editor)
        19 -> SlavePrefs.setAppOpenAdsStatus2(arg, p1 as SharedPreferences.Editor)
        20 -> SlavePrefs.setLaunchRepeatRate2(arg, p1 as SharedPreferences.Editor)
        else -> {
            val key = p1 as String
            // A blank key returns whichever of arg and key is longer, and key wins a tie. For
            // example, arg "ab" with key " " gives "ab", and key "   " gives "   ". A non-blank
            // key is appended to arg: arg "x" with key "y" gives "xy".
            if (key.isBlank()) {
                if (key.length < arg.length) arg else key
            } else {
                "$arg$key"
            }
        }
    }
}

/*
 * Sends the results of activities launched from a TransLaunchFullAdsActivity back into its launch
 * flow, and picks the next screen from the integer tag fixed when the handler is built. With tag
 * 0, a successful result leads to the tutorial if permission is not skipped, then to the language
 * screen if it has not been shown, and otherwise to billing or launch ads. Tag 2 applies the
 * chosen app locale. The same object also listens for a full ad closing, and then opens home and
 * finishes the activity.
 */
package launcher

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.valtetor.unseen.engine.TransLaunchFullAdsActivity
import com.valtetor.unseen.tutorial.TutorialActivity
import engine.app.adshandler.AHandler
import engine.app.listener.AppFullAdsCloseListner

/**
 * The tag decides the branch in onActivityResult, so each launcher that needs different handling
 * needs its own instance; any tag other than 0, 1 or 2 goes to the default branch.
 */
class LaunchResultHandler(val activity: TransLaunchFullAdsActivity, val tag: Int) :
    ActivityResultCallback<ActivityResult>, AppFullAdsCloseListner {
    override fun onActivityResult(result: ActivityResult) {
        // Every branch acts only on RESULT_OK, so a cancelled result or any other result code does
        // nothing.
        when (tag) {
            0 -> {
                Log.d("TransLaunchFullAdsActivity", "onReceive A13 : >>>> call home 00")

                if (result.resultCode == Activity.RESULT_OK) {
                    Log.d(
                        "TAG",
                        "Result : >> tutorialActivityResultLauncher " + activity.gcmPreferences?.isSkipPermission()
                    )
                    // If gcmPreferences is null, both comparisons are false, so the flow skips the
                    // tutorial and language checks and goes straight to the billing-or-ads step.
                    if (activity.gcmPreferences?.isSkipPermission() == false) {
                        val intent = Intent(activity, TutorialActivity::class.java)
                        activity.tutorialLauncher.launch(intent)
                    } else if (activity.gcmPreferences?.isLanguagePageShown() == false) {
                        activity.openLanguageScreen()
                    } else {
                        AHandler.getInstance()
                        // When billing is required it wins over launch ads.
                        if (AHandler.isBillingPageRequired(activity)) {
                            activity.openBillingScreen()
                        } else {
                            activity.showLaunchAds()
                        }
                    }
                }
            }

            1 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    activity.openLanguageScreen()
                }
            }

            2 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    Log.d(
                        "TAG",
                        "Result : >> lnaguyage okkk " + activity.gcmPreferences?.isLanguagePageShown()
                    )
                    // If there is no data or no lang_selected extra, the locale and preferences
                    // stay as they are; a tag such as "fr" becomes the app-wide locale. This
                    // branch opens no further screen.
                    val data: Intent? = result.data
                    if (data != null) {
                        val lang = data.getStringExtra("lang_selected")
                        if (lang != null) {
                            val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags(lang)
                            AppCompatDelegate.setApplicationLocales(appLocale)
                            activity.gcmPreferences?.setIsFromLanguage(true)
                        }
                    }
                }
            }

            else -> {
                Log.d("TransLaunchFullAdsActivity", "onReceive A13 : >>>> call home 11")
                if (result.resultCode == Activity.RESULT_OK) {
                    activity.showLaunchAds()
                }
            }
        }
    }

    /**
     * This runs whenever a full ad reports closing, whatever the tag, and home is opened before
     * the activity finishes.
     */
    override fun onAdClosed() {
        activity.openHome()
        activity.finish()
    }
}

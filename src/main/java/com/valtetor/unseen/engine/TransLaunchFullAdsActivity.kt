/*
 * Runs the launch-time sequence that decides which screen follows the splash. onCreate picks the
 * first step due, in this order: onboarding, the permission tutorial, the language page, then the
 * billing page or a launch ad. Each screen is started through one of the result launchers, whose
 * LaunchResultHandler receives a distinct code. A local broadcast with the action
 * "Tutorial_Mapper_For_App" re-enters the same chain, minus the onboarding step, and reads the
 * GCMPreferences flags again. The launchers are created as property initializers, which satisfies
 * the AndroidX rule that they be registered before the activity reaches STARTED.
 */
package com.valtetor.unseen.engine

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.pnd.adshandler.R

import com.application.appsrc.activity.LanguageActivity
import com.valtetor.unseen.activity.HomeActivity
import com.valtetor.unseen.tutorial.TutorialActivity

import engine.app.PrintLog
import engine.app.adshandler.AHandler
import engine.app.fcm.GCMPreferences
import engine.app.inapp.BillingListActivitytheme1
import engine.app.inapp.BillingListActivitytheme2
import engine.app.inapp.BillingListActivitytheme4
import engine.app.inapp.BillingListActivitytheme5
import engine.app.inapp.BillingListCreditSystemThemeThree
import engine.app.server.v2.DataHubConstant
import engine.app.server.v2.Slave
import engine.app.server.v2.SlavePrefs
import engine.app.serviceprovider.Utils
import engine.onboarding.Utils.TutorialUtils
import engine.onboarding.normalonboarding.TutorialActivityTutorial
import engine.onboarding.premiumOnboarding.PremiumOnboardingActivity

import launcher.LaunchResultHandler

class TransLaunchFullAdsActivity : AppCompatActivity() {
    companion object {
        const val defaultCode = 0
    }

    /**
     * This holds the "full_ads_type" extra. The value "Launch", matched ignoring case, turns on
     * the home-opening and launch-ad paths.
     */
    var fullAdsType: String? = null
    var appMapper: AppMapperConstant? = null
    var gcmPreferences: GCMPreferences? = null

    // Activity Result Launchers
    val onboardingLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        LaunchResultHandler(this, 0)
    )

    /**
     * Each launcher gives LaunchResultHandler its own integer: 0 for onboarding, 1 for the
     * tutorial, 2 for language and 3 for billing. showLaunchAds uses 4 for the launch ad.
     */
    val tutorialLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        LaunchResultHandler(this, 1)
    )

    val languageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        LaunchResultHandler(this, 2)
    )

    val billingLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        LaunchResultHandler(this, 3)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.trans_full_ads_activity)
        appMapper = AppMapperConstant.getInstance()
        // An existing instance is kept. The local val copy below lets Kotlin smart-cast it after
        // null checks, which the mutable property cannot allow.
        gcmPreferences = gcmPreferences ?: GCMPreferences(this)
        val advancePreferences = gcmPreferences

        // The receiver is registered before any branch, including the early finish below.
        // onDestroy always unregisters it.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(broadcastReceiver, IntentFilter("Tutorial_Mapper_For_App"))

        intent?.let {
            fullAdsType = it.getStringExtra(if (appMapper != null) "full_ads_type" else null)
        }

        // Without both the ad type and a mapper instance, the activity finishes at once and
        // launches nothing.
        if (fullAdsType != null && appMapper != null) {
            val langShown = advancePreferences?.isLanguagePageShown
            val isFromLanguage = advancePreferences?.getIsFromLanguage()

            Log.d("TAG", "Result : >> onCreate langShown $langShown isFromLanguage $isFromLanguage")
            TutorialUtils(this)

            // A value that fails to parse becomes 0. With a stored page count of 0 or more, that
            // rules out onboarding.
            val occurrence = try {
                SlavePrefs.getOnboardBannerOccurrence().toInt()
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }

            val tutorialPage = advancePreferences?.getRemainingTutorialPage() ?: 0
            val skipPermission = advancePreferences?.isSkipPermission

            Log.d("TAG", "tutorialCount : >> $tutorialPage and tutorialOccurCount $occurrence && isSkipPermission $skipPermission")

            // Onboarding runs only while the configured occurrence exceeds the remaining tutorial
            // page count, and only when the user has not come from the language page. For example,
            // occurrence 3 with page count 1 shows onboarding. Premium users by server get the
            // premium variant.
            if (occurrence > tutorialPage && advancePreferences != null && !advancePreferences.getIsFromLanguage()) {
                if (Slave.isPremiumUserByServer()) {
                    onboardingLauncher.launch(Intent(this, PremiumOnboardingActivity::class.java), null)
                } else {
                    onboardingLauncher.launch(Intent(this, TutorialActivityTutorial::class.java), null)
                }
            } else {
                // The fallback order is: the permission tutorial until permission is skipped, then
                // the language page until it has been shown. After that, the billing page or a
                // launch ad runs, and the from-language flag is cleared first in both cases.
                if (advancePreferences != null && !advancePreferences.isSkipPermission) {
                    tutorialLauncher.launch(Intent(this, TutorialActivity::class.java), null)
                } else if (advancePreferences != null && !advancePreferences.isLanguagePageShown) {
                    openLanguageScreen()
                } else {
                    if (AHandler.getInstance().shouldShowBillingPage(this)) {
                        advancePreferences?.setIsFromLanguage(false)
                        openBillingScreen()
                    } else {
                        advancePreferences?.setIsFromLanguage(false)
                        showLaunchAds()
                    }
                }
            }

            // The callback is registered only on the valid path. Back opens home only for the
            // "Launch" type; every other type just finishes.
            onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if ((if (appMapper != null) "Launch" else null).equals(
                            fullAdsType,
                            true
                        )
                    ) {
                        openHome()
                    }
                    finish()
                }
            })
        } else {
            finish()
        }
    }

    /**
     * This repeats the non-onboarding chain from onCreate. It reads the mutable property through
     * safe calls, so a null preferences object skips the first two checks. Unlike onCreate, it
     * does not clear the from-language flag before billing or ads.
     */
    val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.d("TAG", "Result : >> broadcastReceiver ")
            Log.d("TransLaunchFullAdsActivity", "onReceive A13 : >>>> call home 22")
            if (gcmPreferences != null && gcmPreferences?.isSkipPermission == false) {
                tutorialLauncher.launch(Intent(this@TransLaunchFullAdsActivity, TutorialActivity::class.java), null)
            } else if (gcmPreferences != null && gcmPreferences?.isLanguagePageShown == false) {
                openLanguageScreen()
            } else if (!AHandler.getInstance()
                    .shouldShowBillingPage(this@TransLaunchFullAdsActivity)
            ) {
                showLaunchAds()
            } else {
                openBillingScreen()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
    }

    /**
     * Clears the full-screen-loaded flag and increments the after-splash counter. The counter goes
     * through a fresh GCMPreferences instance rather than the gcmPreferences property.
     */
    fun openBillingScreen() {
        AHandler.getInstance().setFullScreenLoaded(false)
        val afterSplashCount = GCMPreferences(this)
        afterSplashCount.setAfterSplashCount(afterSplashCount.getAfterSplashCount() + 1)

        var billingIntent: Intent
        // Premium users by server always get theme5. Otherwise the stored theme name picks the
        // screen, ignoring case. A null or unknown name, or an exception while reading it, falls
        // back to theme1. Every variant receives "FromSplash" as the string "true".
        if (Slave.isPremiumUserByServer()) {
            billingIntent = Intent(this, BillingListActivitytheme5::class.java)
            billingIntent.putExtra("FromSplash", "true")
        } else {
            try {
                val type = SlavePrefs.getInappThemeType()
                when {
                    type != null && type.equals("theme2", ignoreCase = true) -> {
                        billingIntent = Intent(this, BillingListActivitytheme2::class.java)
                        billingIntent.putExtra("FromSplash", "true")
                    }
                    // Kotlin's String?.equals returns false for a null receiver, so a null type
                    // reaches the else branch.
                    type.equals("theme3", ignoreCase = true) -> {
                        billingIntent = Intent(this, BillingListCreditSystemThemeThree::class.java)
                        billingIntent.putExtra("FromSplash", "true")
                    }
                    type.equals("theme4", ignoreCase = true) -> {
                        billingIntent = Intent(this, BillingListActivitytheme4::class.java)
                        billingIntent.putExtra("FromSplash", "true")
                    }
                    else -> {
                        billingIntent = Intent(this, BillingListActivitytheme1::class.java)
                        billingIntent.putExtra("FromSplash", "true")
                    }
                }
            } catch (e: Exception) {
                billingIntent = Intent(this, BillingListActivitytheme1::class.java)
                billingIntent.putExtra("FromSplash", "true")
            }
        }
        billingLauncher.launch(billingIntent, null)
    }

    fun showLaunchAds() {
        // A launch ad is considered only for non-purchasers with a network connection. Otherwise
        // the "Launch" type opens home before finishing, and other types finish straight away.
        if (!Slave.hasPurchased(this) && Utils.isNetworkConnected(this)) {
            if ((if (appMapper != null) "Launch" else null).equals(
                    fullAdsType,
                    true
                )
            ) {
                val ahandler = AHandler.getInstance()
                val launchResultHandler = LaunchResultHandler(this, 4)

                val mslavePref = SlavePrefs
                PrintLog.print("handle launch trans prompt full ads  ${DataHubConstant.APP_LAUNCH_COUNT} " + mslavePref.getLaunchRepeatFullAds())
                // This records this class's name as the trans-launch screen before any ad is
                // requested.
                GCMPreferences(this).setTransLaunchName(TransLaunchFullAdsActivity::class.java.name)
                // The non-repeat list is checked first. If any entry's launch_full equals the
                // current launch count, the ad shows and the method returns, whatever the repeat
                // rule says. For example, entries "2" and "5" with launch count 5 show the ad.
                if (mslavePref.getLaunchNonRepeatCount() != null && mslavePref.getLaunchNonRepeatCount().size > 0) {
                    for (j in 0 until mslavePref.getLaunchNonRepeatCount().size) {
                        val nonRepeatLaunch = Utils.getStringtoInt(
                            mslavePref.getLaunchNonRepeatCount()[j].launch_full
                        )
                        PrintLog.print("handle launch trans fullads  ${DataHubConstant.APP_LAUNCH_COUNT} $nonRepeatLaunch")
                        if (DataHubConstant.APP_LAUNCH_COUNT == nonRepeatLaunch) {
                            PrintLog.print("handle launch trans fullads non repeat..")
                            ahandler.showLaunchFullAds(this, launchResultHandler)
                            return
                        }
                    }
                }
                PrintLog.print("handle launch trans prompt repease ${DataHubConstant.APP_LAUNCH_COUNT} " + mslavePref.getLaunchRepeatFullAds())
                val repeatLaunchEvery = mslavePref.getLaunchRepeatFullAds()
                // Repeat rule: the ad shows on every Nth launch. With "3", launches 3, 6 and 9
                // show it. A null, empty, zero or non-numeric value means no repeat ad.
                if (repeatLaunchEvery != null && !repeatLaunchEvery.equals("", true) && Utils.getStringtoInt(repeatLaunchEvery) != 0 && DataHubConstant.APP_LAUNCH_COUNT % Utils.getStringtoInt(repeatLaunchEvery) == 0) {
                    PrintLog.print("handle launch trans fullads repeat..")
                    ahandler.showLaunchFullAds(this, launchResultHandler)
                } else {
                    // When no ad is due, onAdClosed is called directly, so the same handler runs
                    // as it would after a shown ad closes.
                    launchResultHandler.onAdClosed()
                    return
                }
            } else {
                // A non-"Launch" type finishes here without showing an ad or opening home.
                finish()
            }
        } else {
            if ((if (appMapper != null) "Launch" else null).equals(
                    fullAdsType,
                    true
                )
            ) {
                openHome()
            }
            finish()
        }
    }

    fun openLanguageScreen() {
        val languageIntent = Intent(this, LanguageActivity::class.java)
        // The "come_from" flag is passed as true to the language screen.
        languageIntent.putExtra("come_from", true)
        languageLauncher.launch(languageIntent, null)
    }

    /**
     * Starts HomeActivity but does not finish this activity; callers do that. The incoming
     * click_type and click_value are forwarded only when both are present.
     */
    fun openHome() {
        Log.d("TransLaunchFullAdsActivity", "onReceive A13 : >>>> call home 33")
        val clickType = intent.getStringExtra("click_type")
        val clickId = intent.getStringExtra("click_value")
        val pakName = intent.getStringExtra("PackageName")

        try {
            Log.d("TransLaunchFullAdsActivity", "onReceive A13 : >>>> call home 44")
            if (clickType != null && clickId != null) {
                val intent = Intent(this, HomeActivity::class.java)
                intent.putExtra("click_type", clickType)
                intent.putExtra("click_value", clickId)
                startActivity(intent)
            } else {
                val intent = Intent(this, HomeActivity::class.java)
                startActivity(intent)
            }
        } catch (e: Exception) {
            Log.d("TransLaunchFullAdsActivity", "onReceive A13 : >>>> call home 55" + e.message)
            val intent = Intent(this, HomeActivity::class.java)
            startActivity(intent)
        }
    }
}

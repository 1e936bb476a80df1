/*
 * Routes an in-house promotion tap to one action, chosen by values the server has stored in Slave.
 * handleInhouseDeepLink acts only when data is "inhouse". The click type then decides what
 * happens: a "deeplink" type dispatches on the page id to a prompt or screen, and a "url" type
 * opens the stored link in a Custom Tab.
 */
package com.valtetor.unseen.engine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import app.pnd.adshandler.R

import com.valtetor.unseen.activity.MediaActivity
import com.valtetor.unseen.whatsappstatus.activity.ActivitySetting

import engine.app.adshandler.AHandler
import engine.app.creditsystem.RateUsActivity
import engine.app.server.v2.Slave
import engine.app.serviceprovider.Utils

fun handleInhouseDeepLink(context: Context, data: String?) {
    val clickType = Slave.CREDIT_SYSTEM_INHOUSE_TYPE
    val clickValue = Slave.CREDIT_SYSTEM_INHOUSE_PAGE_ID
    // The match is case-sensitive. A null or different data value does nothing at all.
    if (data?.equals("inhouse", false) == true) {
        // The "deeplink" check is case-sensitive while the "url" check below ignores case, so at
        // most one of the two blocks runs. A null or empty page id skips dispatch entirely.
        if (clickType.equals("deeplink") && clickValue != null && clickValue != "") {
            // A page id with no matching branch falls through with no action and no error.
            when (clickValue) {
                "gcm_force_appUpdate" -> {
                    // This cast needs the context to be an Activity, or null, to succeed.
                    Utils().showAppUpdatePrompt(context as Activity?)
                }

                "gcm_shareapp" -> {
                    Utils().showSharePrompt(
                        context,
                        "Share this cool & fast performance app with friends & family"
                    )
                }

                "gcm_feedback" -> {
                    Utils().showFeedbackPrompt(
                        context,
                        "Please share your valuable feedback."
                    )
                }

                "Setting" -> {
                    context.startActivity(
                        Intent(
                            context,
                            ActivitySetting::class.java
                        )
                    )
                }

                "load_media" -> {
                    context.startActivity(
                        Intent(
                            context,
                            MediaActivity::class.java
                        )
                    )
                }

                "gcm_rateapp" -> {
                    context.startActivity(Intent(context, RateUsActivity::class.java))
                }

                "gcm_removeads" -> {
                    AHandler.getInstance()
                        .showRemoveAdsPrompt(context, "Demo")
                }

                "gcm_moreapp" -> {
                    Utils().moreApps(context)
                }
            }
        }
        if (clickType.equals("url", true)) {
            // The URL is read from Slave when the tap is handled. The tab's toolbar takes the
            // app's primary colour, and the share action is turned on.
            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(
                ContextCompat.getColor(context, R.color.colorPrimary)
            )
            builder.setShareState(CustomTabsIntent.SHARE_STATE_ON)
            val customTabsIntent = builder.build()
            customTabsIntent.launchUrl(context, Uri.parse(Slave.CREDIT_SYSTEM_INHOUSE_URL))
        }
    }
}

/*
 * Handles clicks on the daily credit screen, choosing its action from the type number fixed when
 * the listener is built. Type 0 plays a rewarded video through AHandler when the network is up,
 * with a DailyCreditRewardedContinueCallback wrapped in a RewardedDismissListener taking the
 * outcome, and shows a toast otherwise. Type 1 shows logged-in users a dialog with their stored
 * coin balance and a logout row, and sends everyone else to the login prompt. Type 2 opens the
 * billing list screen with fixed extras, and any other type closes the activity.
 */
package engine.app.creditsystem

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import app.pnd.adshandler.R

import engine.app.adshandler.AHandler
import engine.app.enginev4.LoadAdData
import engine.app.fcm.GCMPreferences
import engine.app.inapp.BillingListCreditSystemThemeThree
import engine.app.serviceprovider.Utils
import engine.app.utils.DialogClickListener
import engine.app.utils.DialogEventClickListener
import engine.login.helper.LoginHelper

/**
 * The activity is the context for every action, and the type decides which of the four branches
 * each click takes.
 */
class DailyCreditClickListener(val activity: DailyCreditActivity, private val type: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {

            0 -> {
                val sFlag = 0
                CreditSystemAdsEventUtils(activity)

                val rewardedcallback = DailyCreditRewardedContinueCallback(activity)
                if (Utils.isNetworkConnected(activity)) {
                    val handler = AHandler.getInstance()
                    val callback = RewardedDismissListener(rewardedcallback)
                    val data = LoadAdData()
                    // The rewarded request carries ad type 0, taken from the local flag.
                    data.adType = sFlag
                    handler.showRewardedVideo(activity, data, callback)
                } else {
                    Utils.showToast(
                        activity, activity?.resources!!.getString(
                            R.string.check_internet_connections
                        )
                    )
                }
            }

            1 -> {
                if (LoginHelper.isLoggedIn(activity)) {
                    val onDismissListener = DailyCreditLogoutCallback()
                    // The stored coin value is read before the dialog is built and shown as text
                    // in the tv_coin view.
                    val showDialog = GCMPreferences(activity).getCreditSystemCoinValue()

                    val dialog = Dialog(activity)
                    dialog.setContentView(R.layout.logout_dialog_layout)
                    dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

                    dialog.window?.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )

                    dialog.window?.setLayout(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.MATCH_PARENT
                    )
                    // With cancel turned off, the back key and touches outside the dialog do not
                    // close it, so it closes only through the close icon or the logout row
                    // handlers.
                    dialog.setCancelable(false)

                    val count = dialog.findViewById<AppCompatTextView>(R.id.tv_coin)
                    val settingLayoutParam =
                        dialog.findViewById<LinearLayoutCompat>(R.id.ll_logout_with_google)
                    val closeButton = dialog.findViewById<AppCompatImageView>(R.id.cancel_button)
                    count.text = showDialog.toString()

                    // The close icon and the logout row both get the same
                    // DailyCreditLogoutCallback; they are told apart only by the dialog and the
                    // code passed, 4 here and 1 for the row.
                    val clickListener2 =
                        DialogEventClickListener(onDismissListener, dialog, 4)
                    closeButton.setOnClickListener(clickListener2)

                    val clickListener = DialogClickListener(activity, onDismissListener, dialog, 1)
                    settingLayoutParam.setOnClickListener(clickListener)

                    dialog.show()
                } else {
                    val handler = AHandler.getInstance()
                    handler.showLoginPrompt(activity, "why_login")
                }
            }


            2 -> {
                val intent =
                    Intent(activity, BillingListCreditSystemThemeThree::class.java)
                // Both extras are sent as strings, so the billing screen has to read "FromSplash"
                // as the text "false", not as a boolean.
                intent.putExtra(
                    "FromSplash",
                    "false"
                )
                intent.putExtra(
                    "Billing_PageId",
                    "DAILY_CREDIT_"
                )

                activity.startActivity(intent)
            }

            else -> {
                // Any type other than 0, 1 or 2 closes the screen.
                activity.finish()
            }
        }
    }
}

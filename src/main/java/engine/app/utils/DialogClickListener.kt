/*
 * Handles a button press in an engine dialog, with the behaviour chosen by action: 0 spends credit
 * coins, 1 signs the user out of Google, and any other value grants notification coins. The credit
 * paths read their amounts from Slave and the stored balance from GCMPreferences. They then report
 * to the DialogEventListner and close the dialog.
 */
package engine.app.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import app.logout.LogoutHandler
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import engine.app.fcm.GCMPreferences
import engine.app.inapp.BillingListCreditSystemThemeThree
import engine.app.listener.DialogEventListner
import engine.app.retrofit.api.ApiHelper
import engine.app.server.v2.Slave

class DialogClickListener(
    val activity: Activity,
    val listener: DialogEventListner,
    val dialog: Dialog,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // With no deduction amount configured, the dialog just closes and the listener is
                // not told.
                if (Slave.CREDIT_SYSTEM_DEDUCTION_COIN != null && Slave.CREDIT_SYSTEM_DEDUCTION_COIN != "") {
                    try {
                        GCMPreferences(
                            activity
                        ).creditSystemCoinValue
                        // A zero balance goes straight to the daily credit billing page and
                        // reports a cancel.
                        if (GCMPreferences(activity).creditSystemCoinValue == 0) {
                            val intent2 =
                                Intent(activity, BillingListCreditSystemThemeThree::class.java)
                            BillingListCreditSystemThemeThree.ZERO
                            intent2.putExtra("FromSplash", "false")
                            intent2.putExtra("Billing_PageId", "DAILY_CREDIT_")
                            activity.startActivity(intent2)
                            listener.onDialogCancel()
                            dialog.dismiss()
                            dialog.cancel()
                            EngineConstant.countDownTimer?.cancel()
                        } else {
                            // For example, a deduction of "5" with a balance of 7 continues and
                            // records a deduct history entry of 5. A balance of 3 opens the
                            // billing page instead.
                            if (GCMPreferences(activity).creditSystemCoinValue >= Integer.parseInt(Slave.CREDIT_SYSTEM_DEDUCTION_COIN)) {
                                listener.onDialogContinue()
                                dialog.dismiss()
                                dialog.cancel()
                                EngineConstant.countDownTimer?.cancel()
                                ApiHelper.makeApiCallAddHistory(
                                    activity,
                                    "deduct",
                                    "Used",
                                    Slave.CREDIT_SYSTEM_DEDUCTION_COIN,
                                    `EngineConstant$showCreditUseDialog$2$1`()
                                )
                            } else {
                                val intent =
                                    Intent(activity, BillingListCreditSystemThemeThree::class.java)
                                BillingListCreditSystemThemeThree.ZERO
                                intent.putExtra("FromSplash", "false")
                                intent.putExtra("Billing_PageId", "DAILY_CREDIT_")
                                activity.startActivity(intent)
                                listener.onDialogCancel()
                                dialog.dismiss()
                                dialog.cancel()
                                EngineConstant.countDownTimer?.cancel()
                            }
                        }
                    } catch (exception: Exception) {
                        // A non-numeric deduction amount makes parseInt throw. The dialog then
                        // closes without notifying the listener or cancelling the countdown timer.
                        dialog.dismiss()
                        dialog.cancel()
                    }
                } else {
                    dialog.dismiss()
                    dialog.cancel()
                }
            }
            1 -> {
                val gso = GoogleSignInOptions.Builder(
                    GoogleSignInOptions.DEFAULT_SIGN_IN
                ).requestEmail().build()
                val mGoogleSignInClient = GoogleSignIn.getClient(activity as Context, gso)
                // Sign-out runs asynchronously and LogoutHandler receives its completion. The
                // listener and the dialog are handled at once, without waiting for it.
                mGoogleSignInClient.signOut().addOnCompleteListener(LogoutHandler(activity))
                listener.onDialogContinue()
                dialog.dismiss()
                dialog.cancel()
            }

            else -> {
                if (Slave.CREDIT_NOTIFICATION_COIN != null && Slave.CREDIT_NOTIFICATION_COIN != "") {
                    try {
                        // The configured notification coins are added as an EXCLUSIVE claim.
                        GCMPreferences(activity).addedCoinUpdate(
                            Slave.CREDIT_NOTIFICATION_COIN,
                            "EXCLUSIVE",
                            "claim",
                            `EngineConstant$showNotificationCreditCoinDialog$2$1`()
                        )
                    } catch (exception: Exception) {
                    }
                }
                // Continue fires even when no notification coin amount is configured or the credit
                // update threw.
                listener.onDialogContinue()
                dialog.dismiss()
                dialog.cancel()
            }
        }
    }
}

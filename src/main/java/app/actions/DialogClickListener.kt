/*
 * Handles clicks for several dialogs and in-app cards. The constructor's integer picks the branch,
 * and the three `Any` arguments are cast to whatever that branch needs, so a mismatch throws
 * ClassCastException only when the view is clicked. Branch 0 opens a notification card's link,
 * marks the card closed and empties its container. Branch 2 submits a star rating. Branch 3
 * confirms the plan chosen in a bottom sheet. Every other value cancels a countdown, dismisses a
 * dialog and runs an optional callback.
 */
package app.actions

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog
import engine.app.PrintLog
import engine.app.analytics.logFirebaseEvent
import engine.app.exitapp.ExitAdsActivity
import engine.app.inapp.BillingListActivitytheme5
import engine.app.inapp.adaptor.BillingListAdapterTheme5
import engine.app.inappmessage.InAppMessageManager
import engine.app.inappmessage.response.NotificationCard
import engine.app.serviceprovider.Utils
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

/**
 * Argument order is (mY, type, mX, p), unlike InAppClickListener, which takes the type first.
 */
class DialogClickListener (val mY:Any, mActionType:Int, val mX:Any, val p:Any?) : View.OnClickListener{
    val mactionType = mActionType

    override fun onClick(view: View) {
        when (mactionType) {
            0 -> {
                val mNotificationCard=mX as NotificationCard
                val clickValue = mNotificationCard.click_value
                val clickType = mNotificationCard.click_type
                // The link is opened before the card is saved as closed, so the click still
                // navigates even though the card will not be shown again.
                InAppMessageManager.openLink(mY as Activity, clickValue, clickType)
                InAppMessageManager.saveClosedCard(mNotificationCard)
                // `p` must be a non-null LinearLayout. Clearing and hiding it removes the card
                // from the screen at once.
                val mLinearLayoutWebView = p as LinearLayout
                mLinearLayoutWebView.removeAllViews()
                mLinearLayoutWebView.visibility = View.GONE
            }
            2 -> {
                val mRatingView = mY as RatingBar
                var rating = mRatingView.rating
                val mContext = mX as Context
                if (mContext is ExitAdsActivity) {
                    mContext.logFirebaseEvent("RATE_US_SUBMIT_BTN_STAR_")
                }

                // A zero rating means no star was chosen. Only a toast is shown and the dialog
                // stays open.
                if (rating == 0f) {
                    Toast.makeText(mContext, "Please select rating stars", Toast.LENGTH_SHORT).show()
                } else {
                    // 3.0 stars or fewer goes to feedback; 3.5 goes to the rate-us flow. For
                    // example, 3.0 ≤ 3 takes the feedback path.
                    val isLowRating = rating <= 3
                    val isTriggerRating = rating > 0

                    val mDialog = p as Dialog
                    if (isLowRating && isTriggerRating) {
                        PrintLog.a("Rate App URL is 0 PPPP")
                        // On this path the dialog is dismissed before feedback is sent. On the
                        // rate-us path it is dismissed afterwards.
                        mDialog.dismiss()
                        Utils().sendFeedback(mContext)
                    } else {
                        PrintLog.a("Rate App URL is 0 ")
                        val app = Utils()
                        app.rateUs(mContext)
                        mDialog.dismiss()

                    }
                }
            }
           3 -> {
                val position = BillingListActivitytheme5.DEFAULT_VALUE
                val mH = mY as BillingListActivitytheme5
                mH.logFirebaseEvent("BILLING_PAGE_ATTEMPT_SUBS_BTN_CLICK2")
                val mBottomSheetDialog = mX as BottomSheetDialog
                mBottomSheetDialog.dismiss()
                val adapter = p as BillingListAdapterTheme5
                // The plan comes from the adapter's selectedPosition, which ActionClickListener
                // kind 2 sets when a plan row is tapped.
                mH.onPlanSelected(adapter.selectedPosition)
            }

            else -> {Log.d("hsjdjsjmdfnjfjjdfe", "showOfferPurchaseDialog: cancelButton ")
                // The timer is read from the shared reference at click time, so a timer started
                // after this listener was built is still cancelled. A null element is skipped.
                val countDownTimer = (mY as Ref.ObjectRef<CountDownTimer?>).element
                if (countDownTimer != null) {
                    countDownTimer.cancel()
                }
                val dialog = mX as Dialog
                dialog.dismiss()
                // The callback runs only after the dialog is gone; a null `p` just ends the click.
                val mListener = p as Function0<Unit>?
                if (mListener != null) {
                    mListener()
                }
            }
        }
    }

}

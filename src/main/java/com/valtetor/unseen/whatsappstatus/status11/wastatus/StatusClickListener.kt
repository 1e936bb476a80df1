/*
 * Handles three kinds of tap, chosen by kind, and reads the four untyped constructor slots
 * differently in each branch: opening a status preview, submitting the rate-us dialog, and closing
 * the offer dialog. Each branch casts the slots to the types it expects, so a caller must pass
 * objects that match the kind it picks, or the cast throws ClassCastException. For kind 0 the
 * slots are file, context, list and view holder; for kind 1 they are rating bar, context, dialog
 * and activity; for any other kind they are timer ref, binding, dialog and callback.
 */
package com.valtetor.unseen.whatsappstatus.status11.wastatus

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.widget.RatingBar
import android.widget.Toast
import androidx.documentfile.provider.DocumentFile
import app.pnd.adshandler.databinding.OfferPurchaseLayoutBinding
import com.google.gson.Gson
import engine.app.creditsystem.RateUsActivity
import engine.app.serviceprovider.Utils
import kotlin.jvm.internal.Ref

/**
 * Click handler chosen by [kind]: 0 opens the status preview, 1 submits the rate-us dialog,
 * any other value closes the offer dialog.
 */
class StatusClickListener(
  private val __source: Any?,
  private val __target: Any?,
  private val __extra: Any?,
  private val __holder: Any?,
  private val kind: Int,
) : View.OnClickListener {
  override fun onClick(view: View?) {
    when (kind) {
      0 -> {
                               (__source as DocumentFile?)?.let {

                                   // A file with a null URI is ignored, so the tap does nothing.
                                   if (it.uri != null) {
                                       val gson = Gson()
                                       val mIntent = Intent((__target as Context), StatusPriviewActivity::class.java)
                                       mIntent.putExtra("absoluteImgPath", (it.uri).toString())
                                       mIntent.putExtra("imgName", it.name)
                                       mIntent.putExtra("isFromStatus", true)

                                       // The full list travels through the singleton rather than
                                       // the intent, so it is set before startActivity; the
                                       // preview gets only the tapped index as a string extra.
                                       AllMediaListingImage_singleton.getInstance().otherList = __extra as ArrayList<DocumentFile>?
                                       mIntent.putExtra("selectedPos", (__holder as WAStatusWith11ListAdapter.ListAdapterViewHolder).position.toString() + "")
                                       __target.startActivity(mIntent)

                                   }

                               }



            
      }
      1 -> {
        val activity = __holder
        val dialog = __extra
        val data = __source
        val numOfStars: Float = (data as RatingBar).rating
        val context = __target as Context
        // A rating of 0 means no star was picked, so a toast asks for one and the dialog stays
        // open.
        if (numOfStars == 0f) {
          Toast.makeText(context, "Please select rating stars", Toast.LENGTH_SHORT).show()
          return
        }
        // Ratings above 3, such as 3.5 or 4, go to rateUs, while 3.0 and below, such as 2.5, go to
        // sendFeedback; both paths dismiss the dialog and finish the activity.
        if (numOfStars > 3.0f) {
          Utils().rateUs(context)
          (dialog as Dialog).dismiss()
          (activity as RateUsActivity).finish()
        } else {
          (dialog as Dialog).dismiss()
          Utils().sendFeedback(context)
          (activity as RateUsActivity).finish()
        }
      }
      else -> {
        val onDismiss = __holder
        val dialog = __extra
        val binding = __target
        val timer = __source
        // The timer lives in a Ref.ObjectRef shared with the code that created it, so it can still
        // be null if it was never started.
        if ((timer as Ref.ObjectRef<CountDownTimer?>).element != null) {
          timer.element!!.cancel()
        }
        val offerTimerBinding = binding as OfferPurchaseLayoutBinding
        // The animation is cleared and the dialog dismissed before the optional onDismiss callback
        // runs last.
        offerTimerBinding.animationView.clearAnimation()
        (dialog as Dialog).dismiss()
        (onDismiss as Function0<Unit>?)?.invoke()
      }
    }
  }
}

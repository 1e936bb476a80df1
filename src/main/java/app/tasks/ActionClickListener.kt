/*
 * Handles taps on billing plan rows, onboarding rating stars and dashboard story thumbnails. The
 * billing branches read the global flags Slave.IS_PRO and Slave.IS_YEARLY plus the adapter's own
 * purchase state. When a row may be chosen, they log it, store the selected position, forward the
 * click and redraw the list; otherwise they show a toast. Kind 4 records a star rating on the
 * fragment and passes it to the host activity. All other kinds open an image or video viewer for a
 * story file and then request a full-screen ad.
 */
package app.tasks

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.valtetor.unseen.whatsappstatus.activity.StoryShowCaseActivity
import com.valtetor.unseen.whatsappstatus.adapter.DashboardStoriesAdapter
import com.valtetor.unseen.whatsappstatus.video.VideoActivity
import engine.app.adshandler.AHandler
import engine.app.analytics.logFirebaseEvent
import engine.app.inapp.adaptor.BillingListAdapterTheme2
import engine.app.inapp.adaptor.BillingListAdapterTheme4
import engine.app.inapp.adaptor.BillingListAdapterTheme5
import engine.app.inapp.adaptor.BillingListAdaptertheme1
import engine.app.server.v2.Billing
import engine.app.server.v2.Slave
import engine.onboarding.premiumOnboarding.OnboardingHost
import engine.onboarding.premiumOnboarding.OnboardingRatingFragment
import java.io.File

/**
 * Multipurpose click listener. mActionType picks the branch, and mY and data must hold the types
 * that branch casts to, or the click throws ClassCastException. Kinds 0 to 3 are the plan rows
 * of the billing pages (theme 2, 4, 5, 1 adapters).
 */
class ActionClickListener(val mY: Any, val position: Int, val mActionType: Int, val data: Any?,
)  : View.OnClickListener {

    /**
     * Rating stars always use kind 4, with the star views list passed as data.
     */
    constructor(fragment: OnboardingRatingFragment, position: Int, stars: List<*>) : this(fragment, position, 4, stars)

    override fun onClick(view: View?) {
        when (mActionType) {
            0 -> {
                val mBilling = mY as Billing
                // `data` must be set for plan rows; a null here throws NullPointerException before
                // any cast.
                val listObject = data!!
                val adapterLp: BillingListAdapterTheme2 = listObject as BillingListAdapterTheme2

                // Yearly members may still upgrade to the pro plan.
                if (Slave.IS_PRO) {
                    Toast.makeText(adapterLp.context, "You are already a premium member", Toast.LENGTH_SHORT).show()
                } else if (Slave.IS_YEARLY && !mBilling.billing_type.equals("pro")) {
                    Toast.makeText(adapterLp.context, "You are already a premium member", Toast.LENGTH_SHORT).show()
                } else {
                    // The flag checks here repeat what the earlier branches already ensure, so
                    // only the adapter's purchase state decides.
                    if (!Slave.IS_PRO && !Slave.IS_YEARLY && adapterLp.isPlanPurchased(mBilling.billing_type)) {
                        Toast.makeText(adapterLp.context, "You are already a premium member", Toast.LENGTH_SHORT).show()
                    } else {
                        adapterLp.context.logFirebaseEvent("BILLING_PAGE_ITEM_CLICK")
                        // selectedPosition is set before notifyDataSetChanged so the redraw shows
                        // the new highlight.
                        adapterLp.selectedPosition = position
                        adapterLp.clickListener.onItemClick(position, view)
                        adapterLp.notifyDataSetChanged()
                    }
                }
            }
            1 -> {
                val mBilling = mY as Billing
                val listObject = data!!
                val adapterLp: BillingListAdapterTheme4 = listObject as BillingListAdapterTheme4
                if (Slave.IS_PRO) {
                    Toast.makeText(adapterLp.context, "You are already a premium member", Toast.LENGTH_SHORT).show()
                } else if (Slave.IS_YEARLY && !mBilling.billing_type.equals("pro")) {
                    Toast.makeText(adapterLp.context, "You are already a premium member", Toast.LENGTH_SHORT).show()
                } else {
                    // Theme 4 asks isPlanActive, whereas themes 2 and 1 ask isPlanPurchased.
                    if (!Slave.IS_PRO && !Slave.IS_YEARLY && adapterLp.isPlanActive(mBilling.billing_type)) {
                        Toast.makeText(adapterLp.context, "You are already a premium member", Toast.LENGTH_SHORT).show()
                    } else {
                        adapterLp.context.logFirebaseEvent("BILLING_PAGE_ITEM_CLICK")

                        adapterLp.selectedPosition = position
                        adapterLp.clickListener.onItemClick(position, view)
                        adapterLp.notifyDataSetChanged()
                    }
                }
            }
            2 -> {
                val mBilling = mY as Billing
                val listObject = data!!
                val adapterLp: BillingListAdapterTheme5 = listObject as BillingListAdapterTheme5

                // Same rules as the other themes folded into one test: a pro member always gets
                // the toast; a yearly member may pick only "pro"; anyone else may pick any plan
                // that is not active.
                if ((!Slave.IS_PRO && Slave.IS_YEARLY && mBilling.billing_type.equals("pro")) || (!Slave.IS_PRO && !Slave.IS_YEARLY && !adapterLp.isPlanActive(mBilling.billing_type))) {
                    adapterLp.context.logFirebaseEvent("BILLING_PAGE_ITEM_CLICK")
                    adapterLp.selectedPosition = position
                    adapterLp.clickListener.onItemClick(position, view)
                    adapterLp.notifyDataSetChanged()
                } else {
                    Toast.makeText(adapterLp.context, "You are already a premium member", Toast.LENGTH_SHORT).show()
                }
            }
            3 -> {
                val mBilling = mY as Billing
                val listObject = data!!
                val adapterLp: BillingListAdaptertheme1 = listObject as BillingListAdaptertheme1
                if (Slave.IS_PRO) {
                    Toast.makeText(adapterLp.context, "You are already a premium member", Toast.LENGTH_SHORT).show()
                } else if (Slave.IS_YEARLY && !mBilling.billing_type.equals("pro")) {
                    Toast.makeText(adapterLp.context, "You are already a premium member", Toast.LENGTH_SHORT).show()
                } else {
                    if (!Slave.IS_PRO && !Slave.IS_YEARLY && adapterLp.isPlanPurchased(mBilling.billing_type)) {
                        Toast.makeText(adapterLp.context, "You are already a premium member", Toast.LENGTH_SHORT).show()
                    } else {
                        adapterLp.context.logFirebaseEvent("BILLING_PAGE_ITEM_CLICK")

                        adapterLp.selectedPosition = position
                        // Theme 1 forwards through recyclerViewClickListener instead of
                        // clickListener.
                        adapterLp.recyclerViewClickListener.onItemClick(position, view)
                        adapterLp.notifyDataSetChanged()
                    }
                }
            }
            4 -> {
                val position = position
                val starView = data!!
                val ratingView = mY as OnboardingRatingFragment
                // Row positions start at 0, so tapping the third star (position 2) gives a rating
                // of 3.
                val clickedStar = position + 1

                ratingView.rating = clickedStar
                // The list is cast without element checks and must hold the star ImageViews in
                // order.
                ratingView.updateStars(clickedStar, starView as List<ImageView?>)
                var mActivity: Activity? = null
                // activity is null when the fragment is detached; the host is then not told,
                // though the rating is still stored.
                if (ratingView.activity is Activity) {
                    mActivity = ratingView.activity as Activity
                }
                if (mActivity is OnboardingHost) {
                    // The host receives the value just written to the fragment, the same value as
                    // clickedStar.
                    mActivity.onRatingSelected(ratingView.rating)
                }
            }
            else -> {

                val adapter: DashboardStoriesAdapter = mY as DashboardStoriesAdapter
                val path: File = data as File
                // Only paths ending exactly in ".jpg" or ".mp4" open a viewer; any other file
                // opens nothing but still triggers the ad below.
                if (path.absolutePath.endsWith(".jpg")) {
                    val intent = Intent(adapter.context, StoryShowCaseActivity::class.java)
                    intent.putExtra("position", position)
                    // The same path string is sent under both "imageuri" and "edit_image".
                    intent.putExtra("imageuri", Uri.parse(path.absolutePath).toString())
                    intent.putExtra("edit_image", Uri.parse(path.absolutePath).toString())
                    adapter.context.startActivity(intent)
                } else if (path.absolutePath.endsWith(".mp4")) {
                    val intent = Intent(adapter.context, VideoActivity::class.java)
                    intent.putExtra("video", Uri.parse(path.absolutePath).toString())
                    // File.lastModified gives milliseconds since the epoch, or 0 if the file no
                    // longer exists.
                    intent.putExtra("timedate", path.absoluteFile.lastModified().toString())
                    intent.putExtra("calling_activity", "DashboardStoriesAdapter")
                    adapter.context.startActivity(intent)
                }

                // The ad is requested on every story click, after the viewer starts.
                // adapter.context must be an Activity, or the cast throws.
                AHandler.getInstance().showFullAds(adapter.context as Activity, "StoryAdapter_", "default", false)
            }
        }
    }
}

/*
 * Routes clicks on in-app message cards, on the message history list, on a rate-us dismiss button
 * and on exit-screen app rows. The action number picks the branch, and mY and mX are cast per
 * branch. Deleting from history (kind 1) removes the card from the adapter's list and from the
 * stored history, then records it as closed. Only after that does it notify the adapter, and it
 * closes the view through dismissCallback once the list is empty.
 */
package app.actions

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import engine.app.analytics.logFirebaseEvent
import engine.app.exitapp.ExitAdsActivity
import engine.app.exitapp.ExitListAdapter
import engine.app.inappmessage.InAppMessageHistoryAdapter
import engine.app.inappmessage.InAppMessageManager
import engine.app.inappmessage.response.NotificationCard
import engine.app.server.v2.ExitAppListResponse
import engine.app.server.v2.SlavePrefs

/**
 * The primary constructor takes (type, mY, mX). mY and mX must hold the types the chosen branch
 * casts to. (Kind 3, a Material Snackbar internal, is left out of the build: see README.)
 */
class InAppClickListener(mActionType: Int, val mY:Any, val mX:Any) : View.OnClickListener {
    val mactionType = mActionType

    /**
     * Reorders (mX, type, mY, flag) into the primary (type, mY, mX); the flag does not change any
     * branch.
     */
    constructor(mX: Any, mActionType: Int, mY: Any, flag: Boolean) : this(mActionType, mY, mX)

    override fun onClick(v: View) {
        when (mactionType) {
            0 -> {
                val mContext = (mY as InAppMessageHistoryAdapter).activity
                val mData = mX as NotificationCard
                InAppMessageManager.openLink(mContext, mData.click_value, mData.click_type)
            }
            1 -> {
                // The holder's position is read at click time, not when it was bound, so it stays
                // correct after earlier removals. It is NO_POSITION while the item is being
                // removed, and the click is then ignored.
                val mPos = (mX as InAppMessageHistoryAdapter.VH).bindingAdapterPosition
                if (mPos != RecyclerView.NO_POSITION) {
                    val mAdapter = mY as InAppMessageHistoryAdapter
                    // The list removal must happen before notifyItemRemoved with the same index,
                    // or the adapter's count and the list disagree.
                    val mCard = mAdapter.cards.removeAt(mPos)
                    // Stored entries are matched by cardKey, not by identity, so every saved
                    // duplicate of this card is removed too.
                    val mKey = InAppMessageManager.cardKey(mCard)
                    val mHistoryCards = SlavePrefs.inappHistoryCards
                    // Drop the stored history entries of the removed card and save only if something changed.
                    if (mHistoryCards.removeAll { InAppMessageManager.cardKey(it) == mKey }) {
                        SlavePrefs.inappHistoryCards = mHistoryCards
                    }
                    InAppMessageManager.saveClosedCard(mCard)
                    mAdapter.notifyItemRemoved(mPos)
                    // Removing the last card triggers dismissCallback, so an empty history view is
                    // not left open.
                    if (mAdapter.cards.isEmpty()) mAdapter.dismissCallback()
                }
            }
            2 -> {
                val mLinearLayoutWebView = mY as LinearLayout
                val mWebView = mX as NotificationCard
                // Unlike kind 0, closing here records the card without opening its link.
                InAppMessageManager.saveClosedCard(mWebView)
                mLinearLayoutWebView.removeAllViews()
                mLinearLayoutWebView.visibility = View.GONE
            }
            4 -> {
                val mContext = mY as Context
                // Only an ExitAdsActivity context logs the event; any other context just
                // dismisses.
                if (mContext is ExitAdsActivity) {
                    mContext.logFirebaseEvent("RATE_US_DISMISS_BTN")
                }
                val dialog = mX as Dialog
                dialog.dismiss()
            }


            else -> {
                // Every kind not listed above, 3 included, lands here and expects an
                // ExitListAdapter and an ExitAppListResponse.
                val mAdapter = mY as ExitListAdapter
                val mModel = mX as ExitAppListResponse
                mAdapter.listener.onAppItemClick(v, mModel.app_list_redirect)
            }
        }
    }

}

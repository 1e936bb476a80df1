package app.tasks

import android.view.View
import android.widget.Toast
import engine.app.analytics.logFirebaseEvent
import engine.app.inapp.adaptor.BillingListAdapterTheme2
import engine.app.inapp.adaptor.BillingListAdapterTheme4
import engine.app.inapp.adaptor.BillingListAdapterTheme5
import engine.app.inapp.adaptor.BillingListAdaptertheme1
import engine.app.server.v2.Billing
import engine.app.server.v2.Slave

/**
 * Multipurpose click listener. mActionType picks the branch, and mY and data must hold the types
 * that branch casts to, or the click throws ClassCastException. Kinds 0 to 3 are the plan rows
 * of the billing pages (theme 2, 4, 5, 1 adapters).
 */
class ActionClickListener(val mY: Any, val position: Int, val mActionType: Int, val data: Any?,
)  : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mActionType) {
            0 -> {
                val mBilling = mY as Billing
                // Types 0 to 3 require an adapter in data; a null value throws
                // NullPointerException here.
                val listObject = data!!
                val adapterLp: BillingListAdapterTheme2 = listObject as BillingListAdapterTheme2

                // Yearly members may still upgrade to the pro plan.
                if (Slave.IS_PRO) {
                    Toast.makeText(adapterLp.context, "You are already a premium member", Toast.LENGTH_SHORT).show()
                } else if (Slave.IS_YEARLY && !mBilling.billing_type.equals("pro")) {
                    Toast.makeText(adapterLp.context, "You are already a premium member", Toast.LENGTH_SHORT).show()
                } else {
                    // A yearly member choosing the "pro" plan fails this condition and goes
                    // straight to selection. Members with neither flag are blocked if this plan is
                    // already purchased.
                    if (!Slave.IS_PRO && !Slave.IS_YEARLY && adapterLp.isPlanPurchased(mBilling.billing_type)) {
                        Toast.makeText(adapterLp.context, "You are already a premium member", Toast.LENGTH_SHORT).show()
                    } else {
                        adapterLp.context.logFirebaseEvent("BILLING_PAGE_ITEM_CLICK")
                        // The selection is stored before the listener is told, and
                        // notifyDataSetChanged rebinds every row so the highlight moves to the
                        // tapped plan.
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

                // One condition with the same outcome as the nested checks in the other themes.
                // Selection is allowed only for a yearly non-pro member choosing "pro", or for a
                // member with neither flag whose plan is not active. Every other case shows the
                // toast.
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
                        // The theme1 adapter forwards to recyclerViewClickListener rather than
                        // clickListener.
                        adapterLp.recyclerViewClickListener.onItemClick(position, view)
                        adapterLp.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}

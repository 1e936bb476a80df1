/*
 * Shows only the non-offer Billing plans as RecyclerView rows, each with an optional icon, a
 * title, an offer or plain price, sub text, a trial description, a check box and an active button.
 * The constructor filters billingList once, and every later bind indexes into that filtered copy.
 * On each bind the row is reset to unchecked and full alpha, and the row at selectedPosition is
 * marked chosen unless its plan is already active. Then applySelectedState restyles purchased or
 * outranked plans from the Slave flags. Row taps and the chosen row's TaskRunnable both carry the
 * position, the value 2 and this adapter.
 */
package engine.app.inapp.adaptor

import android.content.Context
import android.graphics.Paint
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.pnd.adshandler.R
import app.tasks.ActionClickListener
import app.tasks.TaskRunnable

import com.squareup.picasso.Picasso

import engine.app.listener.RecyclerViewClickListener
import engine.app.server.v2.Billing
import engine.app.server.v2.Slave

class BillingListAdapterTheme5 (val context:Context,
                                var billingList: ArrayList<Billing>,
                                val clickListener:RecyclerViewClickListener)
        : RecyclerView.Adapter<BillingListAdapterTheme5.CustomViewHolder>() {

    /**
     * Index of the row drawn as chosen, starting at the first row; a change shows only on rows
     * that are rebound.
     */
    var selectedPosition :Int = 0
    /**
     * When true, getItemCount caps a non-empty list at a single row.
     */
    var showEmptyState=false;
    /**
     * Keeps only items whose offer_product is "no" in any letter case, so "No" is kept while "yes"
     * or null is dropped; the result is a new ArrayList, and the list passed in is only read.
     */
    init {

        val tempAppList = ArrayList<Billing>()
        for (model in this.billingList) {
            if ("no".equals(model.offer_product, ignoreCase = true)) {
                tempAppList.add(model)
            }
        }
        this.billingList = ArrayList(tempAppList)

    }


    /**
     * View references assigned in onCreateViewHolder; all are lateinit, so each must be set there
     * before a bind reads it.
     */
    class CustomViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var priceView: TextView
        lateinit var originalPriceView: TextView
        lateinit var subtextView: TextView
        lateinit var titleView: TextView
        lateinit var iconPlaceholderView: TextView
        lateinit var iconView: ImageView
        lateinit var checkBox: CheckBox
        lateinit var parentLayout: RelativeLayout
        lateinit var activeButton: Button

    }

    /**
     * With showEmptyState on, a non-empty list reports 1 row and an empty one 0; with it off the
     * full size is used, so 5 items give 1 or 5.
     */
    override fun getItemCount(): Int {
        if(showEmptyState) {
            if (billingList.isEmpty().not())
                return 1
            else
                return billingList.size

        }else return billingList.size
    }

    /**
     * Returns the Slave flag for a billing_type; null and unrecognised strings give false, and
     * "free" asks Slave.hasPurchased with the constructor's context.
     */
    fun isPlanActive(billingType: String?): Boolean {
        if (billingType == null) return false
        when (billingType) {
            "pro" -> return Slave.IS_PRO
            "weekly" -> return Slave.IS_WEEKLY
            "monthly" -> return Slave.IS_MONTHLY
            "quarterly" -> return Slave.IS_QUARTERLY
            "yearly" -> return Slave.IS_YEARLY
            "halfYear" -> return Slave.IS_HALFYEARLY
            "free" -> return Slave.hasPurchased(context)
        }
        return false
    }


    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {

        val customViewHolder: CustomViewHolder = holder
        val billing: Billing = billingList[position]

        // Any exception while setting the icon is caught, so the rest of the row still binds.
        try {

            if (billing!!.product_offer_status) {
                customViewHolder.iconView.setVisibility(View.VISIBLE)

                if (billing!!.product_offer_src != null && billing!!.product_offer_src!!.length != 0) {
                    Picasso.get().load(billing!!.product_offer_src).into(customViewHolder.iconView)
                }
            } else {
                customViewHolder.iconView.setVisibility(View.GONE)
            }
        } catch (e: Exception) {
            // the offer image is optional
        }
        // An allowed, non-empty offer title replaces product_offer_text as the title text, but the
        // title's visibility is decided later from product_offer_text alone.
        var offerTitle: String? = null
        if (Slave.isShowOfferWithAnyCondition(context)) {
            offerTitle = Slave.getOfferProductTitle(billing)
        }

        if (offerTitle != null && offerTitle.length != 0) {
            Slave.setTextWithHTML(customViewHolder.titleView, offerTitle!!)
        } else {
            Slave.setTextWithHTML(customViewHolder.titleView, billing.product_offer_text)
        }


        var tempPrice: String? = null
        if (Slave.isShowOfferWithAnyCondition(context)) {
            tempPrice = Slave.getOfferProductPrice(billing)
        }

        // With a non-empty offer price, priceView shows its plain text and the original price
        // takes the with-offer size and colour and is struck through by OR-ing the flag into the
        // existing ones.
        if ( tempPrice != null && tempPrice!!.length != 0) {
            val s = Html.fromHtml(tempPrice!!).toString()

            customViewHolder.priceView.setVisibility(View.VISIBLE)
             customViewHolder.priceView.setText(if(s!!.length==0)  "" else s)
            customViewHolder.originalPriceView.setTextSize(context.resources.getDimension(R.dimen.iap_origanal_price_with_offer_txt_size))
            customViewHolder.originalPriceView.setTextColor(context.resources.getColor(R.color.iap_origanal_price_with_offer_clr))
            Slave.setTextWithHTML(customViewHolder.originalPriceView, billing.product_price)
            customViewHolder.originalPriceView.paintFlags=customViewHolder.originalPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            println("CustomViewHolder.updateData sdfgasjhgfds>> 001 " + tempPrice)

        } else {
            println("CustomViewHolder.updateData sdfgasjhgfds>> 002 " + tempPrice)
            customViewHolder.priceView.setVisibility(View.GONE)
            customViewHolder.originalPriceView.setTextSize(context.resources.getDimension(R.dimen.iap_origanal_price_without_offer_txt_size))
            customViewHolder.originalPriceView.setTextColor(context.resources.getColor(R.color.iap_origanal_price_without_offer_clr))
            Slave.setTextWithHTML(customViewHolder.originalPriceView, billing.product_price)
            customViewHolder.originalPriceView.paintFlags = customViewHolder.originalPriceView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()

        }

        // A null sub text becomes an empty string, clearing text left from a previous bind.
        Slave.setTextWithHTML(customViewHolder.subtextView,
            if (billing!!.product_offer_sub_text != null) billing!!.product_offer_sub_text ?: "" else "")

         // The trial description is shown in the placeholder TextView, which is hidden when the
         // description is null or empty.
         if(billing!!.iap_product_trial_des != null && billing!!.iap_product_trial_des!!.length != 0) {
             customViewHolder.iconPlaceholderView.setVisibility(View.VISIBLE)
             customViewHolder.iconPlaceholderView.setText(billing!!.iap_product_trial_des)

         } else {
             customViewHolder.iconPlaceholderView.setVisibility(View.GONE)
         }

        if(billing!!!!.product_offer_text != null && billing!!!!.product_offer_text!!.length != 0) {
            customViewHolder.titleView.setVisibility(View.VISIBLE)
        } else {
            customViewHolder.titleView.setVisibility(View.GONE)
        }

        // Unticking and restoring full alpha before any styling keeps fading and selection from an
        // earlier bind from carrying over.
        val checkBox = customViewHolder.checkBox
        checkBox.isChecked = false
        val parentLayout = customViewHolder.parentLayout
        parentLayout.alpha = 1f


        val selectedPos = selectedPosition

        // Chosen and not already active: tick, selected background, and a TaskRunnable (position,
        // 2, this adapter) posted to this thread's looper about 100 ms later; every other row gets
        // the unselected background.
        if (position == selectedPos && !isPlanActive(billing.billing_type)) {
            checkBox.isChecked = true
            parentLayout.setBackgroundResource(R.drawable.billing_plan_bg_theme5_selected)
            Handler().postDelayed(TaskRunnable(position, 2, this), 100L)
        } else {
            checkBox.isChecked = false
            parentLayout.setBackgroundResource(R.drawable.billing_plan_bg_theme5_unselected)
        }

        // Every row sends taps to an ActionClickListener with its item, position, the value 2 and
        // this adapter.
        parentLayout.setOnClickListener(ActionClickListener(billing!!, position, 2, this))

        // billing_type picks the flag that marks the plan active and the flags that fade it; a
        // "monthly" row is active under IS_MONTHLY, or else faded under IS_PRO, IS_QUARTERLY,
        // IS_HALFYEARLY or IS_YEARLY. "free" and unrecognised types get no further styling.
        val type = billing.billing_type
        if (type != null) {
            when (type) {
                "pro" -> applySelectedState(customViewHolder, Slave.IS_PRO, false, position)
                "weekly" -> applySelectedState(customViewHolder, Slave.IS_WEEKLY, Slave.IS_PRO || Slave.IS_MONTHLY || Slave.IS_QUARTERLY || Slave.IS_HALFYEARLY || Slave.IS_YEARLY, position)
                "monthly" -> applySelectedState(customViewHolder, Slave.IS_MONTHLY, Slave.IS_PRO || Slave.IS_QUARTERLY || Slave.IS_HALFYEARLY || Slave.IS_YEARLY, position)
                "quarterly" -> applySelectedState(customViewHolder, Slave.IS_QUARTERLY, Slave.IS_PRO || Slave.IS_HALFYEARLY || Slave.IS_YEARLY, position)
                "halfYear" -> applySelectedState(customViewHolder, Slave.IS_HALFYEARLY, Slave.IS_PRO || Slave.IS_YEARLY, position)
                "yearly" -> applySelectedState(customViewHolder, Slave.IS_YEARLY, Slave.IS_PRO, position)
            }
        }
    }


    /**
     * Inflates against the parent without attaching, so the row's layout params come from the
     * RecyclerView, then stores each child view in the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.adapter_purchase_item_theme5, parent,false)
        val vh = CustomViewHolder(v)

        vh.priceView=v.findViewById<View>(R.id.tv_price_pro) as TextView
        vh.originalPriceView=v.findViewById<View>(R.id.tv_price_exp_original) as TextView
        vh.subtextView=v.findViewById<View>(R.id.tv_price_subtext) as TextView
        vh.titleView=v.findViewById<View>(R.id.tv_pro_title) as TextView
        val priceSubsView = v.findViewById<View>(R.id.tv_price_subs) as TextView
        vh.iconPlaceholderView=v.findViewById<View>(R.id.iv_purchased_icon_placeholder) as TextView

        vh.iconView=v.findViewById<View>(R.id.iv_purchased_icon) as ImageView
        vh.checkBox=v.findViewById<View>(R.id.planPurchaseChk) as CheckBox
        vh.parentLayout=v.findViewById<View>(R.id.rl_parentPro) as RelativeLayout
        vh.activeButton=v.findViewById<View>(R.id.btn_active) as Button

        return vh
    }

    /**
     * An active plan gets the selected background, has its check box hidden in favour of the
     * active button, and triggers onItemRemoved for the position; otherwise disabled fades the row
     * to half alpha, and with both false the reset state from onBindViewHolder stays.
     */
    fun applySelectedState(customViewHolder: CustomViewHolder, active: Boolean, disabled: Boolean, position: Int) {
        if (active) {
            customViewHolder.parentLayout.setBackgroundResource(R.drawable.billing_plan_bg_theme5_selected)
            customViewHolder.checkBox.setVisibility(View.GONE)
            customViewHolder.activeButton.visibility = View.VISIBLE
            clickListener.onItemRemoved(position)
        } else if (disabled) {
            customViewHolder.parentLayout.alpha = 0.5f
        }
    }





}

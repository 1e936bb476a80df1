/*
 * Binds a list of Billing plans into selectable cards, filling title, price, subtext and trial
 * text through Slave's HTML helper. When Slave says an offer applies, the offer title and price
 * replace the defaults and the regular price is struck through. Selection comes from
 * selectedPosition: the matching card is checked and schedules a TaskRunnable unless its plan is
 * already owned. Slave's purchase flags then decide ownership styling, report owned cards through
 * clickListener.onItemRemoved and dim cards outranked by an owned plan, while taps go to
 * ActionClickListener with this adapter.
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

class BillingListAdapterTheme2 : RecyclerView.Adapter<BillingListAdapterTheme2.CustomViewHolder> {

    /**
     * Held by reference, not copied, and getItemCount and onBindViewHolder index into it, so later
     * changes show only after a notify call.
     */
    var billingList: ArrayList<Billing>
    /**
     * Receives onItemRemoved(position) each time a card whose plan Slave marks as owned is bound,
     * so it can fire repeatedly for the same position.
     */
    val clickListener: RecyclerViewClickListener
    /**
     * Index of the selected card; -1 matches no position, so no card starts checked.
     */
    var selectedPosition = -1
    /**
     * Must be assigned before the first bind or any isPlanPurchased call for "free", since both
     * read it and would throw UninitializedPropertyAccessException otherwise.
     */
    public lateinit var context: Context

    constructor(billingList: ArrayList<Billing>, clickListener: RecyclerViewClickListener) {
        this.billingList = billingList
        this.clickListener = clickListener
    }

    /**
     * Holds one card's views; every lateinit field is filled in onCreateViewHolder right after
     * inflation, before any bind reads it.
     */
    class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var proPrice: TextView
        lateinit var originalPrice: TextView
        lateinit var priceSubtext: TextView
        lateinit var proTitle: TextView
        lateinit var priceSubs: TextView

        lateinit var purchasedIcon: ImageView

        lateinit var planCheckBox: CheckBox
        lateinit var parentLayout: RelativeLayout
        lateinit var activeButton: Button
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_purchase_item_theme2, null)
        val customViewHolder = CustomViewHolder(view)

        customViewHolder.proPrice = view.findViewById(R.id.tv_price_pro)
        customViewHolder.originalPrice = view.findViewById(R.id.tv_price_exp_original)
        customViewHolder.priceSubtext = view.findViewById(R.id.tv_price_subtext)
        customViewHolder.proTitle = view.findViewById(R.id.tv_pro_title)
        customViewHolder.priceSubs = view.findViewById(R.id.tv_price_subs)

        customViewHolder.purchasedIcon = view.findViewById(R.id.iv_purchased_icon)

        customViewHolder.planCheckBox = view.findViewById(R.id.planPurchaseChk)
        customViewHolder.parentLayout = view.findViewById(R.id.rl_parentPro)
        customViewHolder.activeButton = view.findViewById(R.id.btn_active)
        return customViewHolder
    }

    /**
     * Maps a billing_type string to the matching Slave purchase flag, with "free" asking
     * Slave.hasPurchased with context instead. Any other string returns false: "yearly" returns
     * Slave.IS_YEARLY, while "lifetime" returns false.
     */
    fun isPlanPurchased(billingType: String): Boolean {

        when (billingType) {
            "free" -> return Slave.hasPurchased(context)
            "pro" -> return Slave.IS_PRO
            "weekly" -> return Slave.IS_WEEKLY
            "monthly" -> return Slave.IS_MONTHLY
            "quarterly" -> return Slave.IS_QUARTERLY
            "halfYear" -> return Slave.IS_HALFYEARLY
            "yearly" -> return Slave.IS_YEARLY
        }
        return false
    }

    override fun getItemCount(): Int {
        return billingList.size
    }


    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val billingDataModal = billingList[position]
        val context = context

        val offerImg = billingDataModal.product_offer_src
        // The offer badge needs both a non-empty image source and product_offer_status, and the
        // else branch hides it so a recycled card does not keep an earlier badge.
        if (!offerImg.isNullOrEmpty() && billingDataModal.product_offer_status) {
            Picasso.get().load(billingDataModal.product_offer_src).into(holder.purchasedIcon)
            holder.purchasedIcon.visibility = View.VISIBLE
        } else {
            holder.purchasedIcon.visibility = View.GONE
        }

        // Both offer lookups share one condition, so when it is false both are null and the card
        // falls back to product_offer_text and the plain price.
        val offDyProdPrice = if (Slave.isShowOfferWithAnyCondition(context)) Slave.getOfferProductPrice(billingDataModal) else null
        val promoTitle = if (Slave.isShowOfferWithAnyCondition(context)) Slave.getOfferProductTitle(billingDataModal) else null

        if (!promoTitle.isNullOrEmpty()) {
            Slave.setTextWithHTML(holder.proTitle, promoTitle)
        } else {
            Slave.setTextWithHTML(holder.proTitle, billingDataModal.product_offer_text)

        }

        // With an offer price, proPrice shows it as plain text with HTML tags dropped, and the
        // regular price takes the offer size and colour with a strikethrough. Without one,
        // proPrice is hidden and the strikethrough bit is masked off so a recycled card loses it.
        if (!offDyProdPrice.isNullOrEmpty()) {
            holder.proPrice!!.visibility = View.VISIBLE
            holder.proPrice.text = Html.fromHtml(offDyProdPrice).toString()
            holder.originalPrice!!.textSize = context.resources.getDimension(R.dimen.iap_origanal_price_with_offer_txt_size)
            holder.originalPrice.setTextColor(context.resources.getColor(R.color.iap_origanal_price_with_offer_clr))
            Slave.setTextWithHTML(holder.originalPrice, billingDataModal.product_price)
            holder.originalPrice.paintFlags = holder.originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            println("CustomViewHolder.updateData sdfgasjhgfds>> 001 $offDyProdPrice")

        } else {
            println("CustomViewHolder.updateData sdfgasjhgfds>> 002 $offDyProdPrice")
            holder.proPrice!!.visibility = View.GONE
            holder.originalPrice!!.textSize = context.resources.getDimension(R.dimen.iap_origanal_price_without_offer_txt_size)
            holder.originalPrice.setTextColor(context.resources.getColor(R.color.iap_origanal_price_without_offer_clr))
            Slave.setTextWithHTML(holder.originalPrice, billingDataModal.product_price)
            holder.originalPrice.paintFlags = holder.originalPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }

        // price_subtext
        val iapProdPriceDescription = billingDataModal.product_offer_sub_text
        val trialDescOfTxMsg = iapProdPriceDescription ?: ""
        Slave.setTextWithHTML(holder.priceSubtext, trialDescOfTxMsg)

        // The trial line is hidden when iap_product_trial_des is empty and shown with its HTML
        // otherwise.
        if (billingDataModal.iap_product_trial_des.length == 0 || billingDataModal.iap_product_trial_des.length <= 0 || billingDataModal.iap_product_trial_des == "") {
            holder.priceSubs.visibility = View.GONE

        } else {
            holder.priceSubs.visibility = View.VISIBLE
            Slave.setTextWithHTML(holder.priceSubs, billingDataModal.iap_product_trial_des)
        }
        // Visibility follows product_offer_text alone, so an empty one hides the title even when
        // an offer title was set above.
        if (billingDataModal.product_offer_text.isNullOrEmpty() || billingDataModal.product_offer_text.length <= 0 || billingDataModal.product_offer_text == "") {
            holder.proTitle.visibility = View.GONE
        } else holder.proTitle.visibility = View.VISIBLE

        val alpha1: Float = 0.5f
        // The box is unchecked first so a recycled holder never keeps an old tick. Only the card
        // at selectedPosition whose plan is not owned ends up checked with the selected
        // background.
        with(holder.planCheckBox)
        {
            this.isChecked = false
            if (position == selectedPosition) {
                if (!isPlanPurchased(billingDataModal.billing_type)) {
                    this.isChecked = true
                    holder.parentLayout.setBackgroundResource(R.drawable.purchased_theme2_plan_bg)
                    // After 100 ms on the calling thread's looper, TaskRunnable runs with this
                    // position, 0 and the adapter, and it is scheduled again on every rebind of
                    // the selected card.
                    Handler().postDelayed(TaskRunnable(position, 0, this@BillingListAdapterTheme2), 100)
                } else {
                    this.isChecked = false
                    holder.parentLayout.setBackgroundResource(R.drawable.inapp_theme2_corner_color_unselect)
                }
            } else {
                this.isChecked = false
                holder.parentLayout.setBackgroundResource(R.drawable.inapp_theme2_corner_color_unselect)
            }
        }

        // A new ActionClickListener carrying this plan, its position, 0 and the adapter replaces
        // the previous one on each bind.
        holder.parentLayout.setOnClickListener(ActionClickListener(billingDataModal, position, 0, this))
        // This pass runs after the selection styling, so for owned plans its background and
        // checkbox changes override that styling.
        when (billingDataModal.billing_type) {

            "free" -> {
                Slave.hasPurchased(context)
            }

            "pro" -> {

                // An owned plan's card gets the purchased background, a hidden but checked box and
                // the Active button, and is reported to clickListener.
                if (Slave.IS_PRO) {
                    holder.parentLayout.setBackgroundResource(R.drawable.purchased_plan_bg)
                    holder.planCheckBox.isChecked = true
                    holder.planCheckBox.visibility = View.GONE
                    holder.activeButton.visibility = View.VISIBLE
                    clickListener.onItemRemoved(position)

                }
            }

            "weekly" -> {

                if (Slave.IS_WEEKLY) {
                    holder.parentLayout.setBackgroundResource(R.drawable.purchased_plan_bg)
                    holder.planCheckBox.isChecked = true
                    holder.planCheckBox.visibility = View.GONE
                    holder.activeButton.visibility = View.VISIBLE
                    clickListener.onItemRemoved(position)

                } else if (Slave.IS_PRO || Slave.IS_MONTHLY || Slave.IS_QUARTERLY || Slave.IS_HALFYEARLY || Slave.IS_YEARLY) {
                    holder.parentLayout.alpha = alpha1
                }
            }

            "monthly" -> {

                if (Slave.IS_MONTHLY) {
                    holder.parentLayout.setBackgroundResource(R.drawable.purchased_plan_bg)
                    holder.planCheckBox.isChecked = true
                    holder.planCheckBox.visibility = View.GONE
                    holder.activeButton.visibility = View.VISIBLE
                    clickListener.onItemRemoved(position)

                } else if (Slave.IS_PRO || Slave.IS_QUARTERLY || Slave.IS_HALFYEARLY || Slave.IS_YEARLY) {
                    holder.parentLayout.alpha = alpha1
                }
            }

            "quarterly" -> {

                if (Slave.IS_QUARTERLY) {
                    holder.parentLayout.setBackgroundResource(R.drawable.purchased_plan_bg)
                    holder.planCheckBox.isChecked = true
                    holder.planCheckBox.visibility = View.GONE
                    holder.activeButton.visibility = View.VISIBLE
                    clickListener.onItemRemoved(position)

                } else if (Slave.IS_PRO || Slave.IS_HALFYEARLY || Slave.IS_YEARLY) {
                    holder.parentLayout.alpha = alpha1
                }
            }

            "halfYear" -> {

                if (Slave.IS_HALFYEARLY) {
                    holder.parentLayout.setBackgroundResource(R.drawable.purchased_plan_bg)
                    holder.planCheckBox.isChecked = true
                    holder.planCheckBox.visibility = View.GONE
                    holder.activeButton.visibility = View.VISIBLE
                    clickListener.onItemRemoved(position)

                } else if (Slave.IS_PRO || Slave.IS_YEARLY) {
                    holder.parentLayout.alpha = alpha1
                }
            }

            "yearly" -> {

                if (Slave.IS_YEARLY) {
                    holder.parentLayout.setBackgroundResource(R.drawable.purchased_plan_bg)
                    holder.planCheckBox.isChecked = true
                    holder.planCheckBox.visibility = View.GONE
                    holder.activeButton.visibility = View.VISIBLE
                    clickListener.onItemRemoved(position)

                } else if (Slave.IS_PRO) {
                    holder.parentLayout.alpha = alpha1
                }
            }

            else -> {
                holder.planCheckBox.isChecked = true
                holder.planCheckBox.visibility = View.VISIBLE
            }
        }
    }
}

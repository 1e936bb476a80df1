/*
 * Shows the Billing plans as selectable rows in a RecyclerView. Each row gets a title, a price, a
 * subtitle, trial text and an optional offer image. At construction the adapter keeps only entries
 * whose offer_product is "no", ignoring case. selectedPosition decides which row is highlighted
 * and checked, unless that plan is already owned. The Slave ownership flags are applied last, so
 * they override the selection styling. An owned plan shows the active button and is reported
 * through recyclerViewClickListener.onItemRemoved. Another plan is dimmed when the pro flag is
 * set, or when a plan later in the order weekly, monthly, quarterly, halfYear, yearly is owned.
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

/**
 * The click listener is only called from updateData, through onItemRemoved, when a plan's
 * ownership flag is set.
 */
class BillingListAdaptertheme1(
    val context: Context,
    private var billingList: ArrayList<Billing>,
    val recyclerViewClickListener: RecyclerViewClickListener
) :
    RecyclerView.Adapter<BillingListAdaptertheme1.CustomViewHolder>() {
    /**
     * Starts at 0, so the first filtered row is preselected on the first bind. updateData compares
     * it with each row's adapter position.
     */
    var selectedPosition: Int = 0

    init {
        // Builds a new list, so later positions index the filtered entries and not the caller's
        // list. For example, "No" and "no" are kept, while "yes" and a null offer_product are
        // dropped.
        billingList = ArrayList<Billing>(billingList.filter { "no".equals(it.offer_product, true) })
    }

    /**
     * Matches the exact, case-sensitive type strings and returns false for any other value,
     * including "halfyear" written in lowercase.
     */
    fun isPlanPurchased(billingType: String): Boolean {
        return when (billingType) {
            "pro" -> Slave.IS_PRO
            "free" -> Slave.hasPurchased(context)
            "weekly" -> Slave.IS_WEEKLY
            "monthly" -> Slave.IS_MONTHLY
            "quarterly" -> Slave.IS_QUARTERLY
            "halfYear" -> Slave.IS_HALFYEARLY
            "yearly" -> Slave.IS_YEARLY
            else -> false
        }
    }

    override fun getItemCount(): Int {
        return billingList.size
    }

    /**
     * The fields stay null until onCreateViewHolder fills them, and updateData dereferences most
     * of them with !!.
     */
    class CustomViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var purchasedIcon: ImageView? = null
        var priceText: TextView? = null
        var originalPriceText: TextView? = null
        var subtitleText: TextView? = null
        var titleText: TextView? = null
        var trialText: TextView? = null
        var planCheckBox: CheckBox? = null
        var parentLayout: RelativeLayout? = null
        var activeButton: Button? = null
    }

    /**
     * Sets both sides of each visibility, colour and strike-through choice, because a recycled
     * holder still carries the state from its previous row.
     */
    private fun updateData(
        holder: CustomViewHolder,
        context: Context,
        item: Billing,
        position: Int
    ) {

        // The image is shown only when the URL is non-empty and product_offer_status is true.
        // Otherwise it is set to GONE, so a reused row does not show an old image.
        if (item.product_offer_src != null && (item.product_offer_src.isNotEmpty()) && item.product_offer_status) {
            Picasso.get().load(item.product_offer_src).into(holder.purchasedIcon)
            holder.purchasedIcon?.visibility = View.VISIBLE
        } else {
            holder.purchasedIcon?.visibility = View.GONE
        }

        // Both offer values stay null unless Slave.isShowOfferWithAnyCondition(context) is true,
        // and a null price sends the row into the no-offer branch below.
        val productOfferPrice = if (Slave.isShowOfferWithAnyCondition(context)) Slave.getOfferProductPrice(item) else null
        val productOfferTitle = if (Slave.isShowOfferWithAnyCondition(context)) Slave.getOfferProductTitle(item) else null
        // A non-empty offer title takes priority over product_offer_text for the title text.
        if (productOfferTitle!=null && productOfferTitle.isNotEmpty()) Slave.setTextWithHTML(holder.titleText!!,  productOfferTitle) else Slave.setTextWithHTML(holder.titleText!!,  item.product_offer_text)
        // With an offer, the offer price goes into priceText with its HTML stripped, and
        // product_price is shown struck through in the offer size and colour. For example, with an
        // offer of "$1.99" and a price of "$4.99", "$1.99" is shown and "$4.99" appears crossed
        // out.
        if (productOfferPrice != null && productOfferPrice.isNotEmpty()) {
            holder.priceText!!.visibility = View.VISIBLE
            holder.priceText!!.text = Html.fromHtml(productOfferPrice).toString()
            holder.originalPriceText?.textSize = context.resources.getDimension(R.dimen.iap_origanal_price_with_offer_txt_size)
            holder.originalPriceText?.setTextColor(context.resources.getColor(R.color.iap_origanal_price_with_offer_clr))
            Slave.setTextWithHTML(holder.originalPriceText!!, item.product_price)
            // The OR adds the strike-through flag and leaves the other paint flags unchanged.
            holder.originalPriceText?.paintFlags = holder.originalPriceText!!.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            println("CustomViewHolder.updateData sdfgasjhgfds>> 001 $productOfferPrice")
        } else {
            println("CustomViewHolder.updateData sdfgasjhgfds>> 002 $productOfferPrice")
            holder.priceText!!.visibility = View.GONE
            holder.originalPriceText?.textSize = context.resources.getDimension(R.dimen.iap_origanal_price_without_offer_txt_size)
            holder.originalPriceText?.setTextColor(context.resources.getColor(R.color.iap_origanal_price_without_offer_clr))
            Slave.setTextWithHTML(holder.originalPriceText!!, item.product_price)
            // The AND with the inverted flag clears only the strike-through, which a recycled
            // holder may still have from an offer row.
            holder.originalPriceText?.paintFlags = holder.originalPriceText!!.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }

        // A null sub text becomes an empty string, so the subtitle is cleared rather than left
        // with a previous row's text.
        val subtitleTextS = item.product_offer_sub_text ?: ""
        Slave.setTextWithHTML(holder.subtitleText!!, subtitleTextS)
        // The trial line is hidden when iap_product_trial_des is empty and shown with that text
        // otherwise.
        if (item.iap_product_trial_des.isEmpty() || !(item.iap_product_trial_des.isNotEmpty() && item.iap_product_trial_des != "")) {
            holder.trialText!!.visibility = View.GONE
        } else {
            holder.trialText!!.visibility = View.VISIBLE
            Slave.setTextWithHTML(holder.trialText!!, item.iap_product_trial_des)
        }

        // Visibility depends only on product_offer_text. The title is hidden when that text is
        // empty, even if an offer title was set above.
        if (item.product_offer_text != null && item.product_offer_text.isEmpty() || !(item.product_offer_text.isNotEmpty() && item.product_offer_text != "")) {
            holder.titleText!!.visibility = View.GONE
        } else {
            holder.titleText!!.visibility = View.VISIBLE
        }

        // The box is unchecked first, so only the branches below can check it.
        holder.planCheckBox!!.isChecked = false

        val isSelected = position == selectedPosition

        if (isSelected) {
            // A selected row that the user already owns gets the unselected look, and no delayed
            // task is posted for it.
            if (!isPlanPurchased(item.billing_type)) {
                holder.planCheckBox!!.isChecked = true
                holder.parentLayout!!.setBackgroundResource(R.drawable.purchased_plan_bg)
                // Report the preselected plan once the row is laid out
                Handler().postDelayed(TaskRunnable(position, 3, this), 100)
            } else {
                holder.planCheckBox!!.isChecked = false
                holder.parentLayout!!.setBackgroundResource(R.drawable.inapp_corner_color_unselect)
            }
        } else {
            holder.planCheckBox!!.isChecked = false
            holder.parentLayout!!.setBackgroundResource(R.drawable.inapp_corner_color_unselect)
        }

        // Tapping an owned plan only tells the user. Otherwise the selection moves and every row
        // rebinds, which clears the old highlight and posts the delayed report for the new row.
        holder.parentLayout!!.setOnClickListener(ActionClickListener(item, position, 3, this))

        // This runs after the selection styling, so an owned plan's look wins over it. For
        // example, with IS_MONTHLY set, the monthly row shows the active button, and the weekly
        // row drops to half opacity.
        when (item.billing_type) {
            "free" -> {
                Slave.hasPurchased(context)
            }

            "pro" -> {
                if (Slave.IS_PRO) {
                    holder.parentLayout!!.setBackgroundResource(R.drawable.purchased_plan_bg)
                    holder.planCheckBox!!.isChecked = true
                    holder.planCheckBox!!.visibility = View.GONE
                    holder.activeButton!!.visibility = View.VISIBLE
                    // This call is made on every bind of an owned row, not just once.
                    recyclerViewClickListener.onItemRemoved(position)
                }
            }

            "weekly" -> {
                if (Slave.IS_WEEKLY) {
                    holder.parentLayout!!.setBackgroundResource(R.drawable.purchased_plan_bg)
                    holder.planCheckBox!!.isChecked = true
                    holder.planCheckBox!!.visibility = View.GONE
                    holder.activeButton!!.visibility = View.VISIBLE
                    recyclerViewClickListener.onItemRemoved(position)
                }else if (Slave.IS_PRO ||Slave.IS_MONTHLY || Slave.IS_QUARTERLY || Slave.IS_HALFYEARLY || Slave.IS_YEARLY) {
                    holder.parentLayout!!.alpha = 0.5f
                }
            }

            "monthly" -> {
                if (Slave.IS_MONTHLY) {
                    holder.parentLayout!!.setBackgroundResource(R.drawable.purchased_plan_bg)
                    holder.planCheckBox!!.isChecked = true
                    holder.planCheckBox!!.visibility = View.GONE
                    holder.activeButton!!.visibility = View.VISIBLE
                    recyclerViewClickListener.onItemRemoved(position)
                }else if (Slave.IS_PRO || Slave.IS_QUARTERLY || Slave.IS_HALFYEARLY || Slave.IS_YEARLY) {
                    holder.parentLayout!!.alpha = 0.5f
                }
            }

            "quarterly" -> {
                if (Slave.IS_QUARTERLY) {
                    holder.parentLayout!!.setBackgroundResource(R.drawable.purchased_plan_bg)
                    holder.planCheckBox!!.isChecked = true
                    holder.planCheckBox!!.visibility = View.GONE
                    holder.activeButton!!.visibility = View.VISIBLE
                    recyclerViewClickListener.onItemRemoved(position)
                } else if (Slave.IS_PRO || Slave.IS_HALFYEARLY || Slave.IS_YEARLY) {
                    holder.parentLayout!!.alpha = 0.5f
                }
            }


            "halfYear" -> {
                if (Slave.IS_HALFYEARLY) {
                    holder.parentLayout!!.setBackgroundResource(R.drawable.purchased_plan_bg)
                    holder.planCheckBox!!.isChecked = true
                    holder.planCheckBox!!.visibility = View.GONE
                    holder.activeButton!!.visibility = View.VISIBLE
                    recyclerViewClickListener.onItemRemoved(position)
                } else if (Slave.IS_PRO || Slave.IS_YEARLY) {
                    holder.parentLayout!!.alpha = 0.5f
                }
            }

            "yearly" -> {
                if (Slave.IS_YEARLY) {
                    holder.parentLayout!!.setBackgroundResource(R.drawable.purchased_plan_bg)
                    holder.planCheckBox!!.isChecked = true
                    holder.planCheckBox!!.visibility = View.GONE
                    holder.activeButton!!.visibility = View.VISIBLE
                    recyclerViewClickListener.onItemRemoved(position)
                }else if (Slave.IS_PRO) {
                    holder.parentLayout!!.alpha = 0.5f
                }
            }

            else -> {
                // For an unrecognised billing type, the box is shown and checked whatever the
                // selection is.
                holder.planCheckBox!!.isChecked = true
                holder.planCheckBox!!.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Views are looked up once per holder so that binding does not repeat findViewById. Each cast
     * throws if an id is missing from the layout or belongs to a different view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {

        val layoutView =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_purchase_item_theme1, null)
        val viewHolder = CustomViewHolder(layoutView)
        viewHolder.priceText = layoutView.findViewById<View>(R.id.tv_price_pro) as TextView
        viewHolder.originalPriceText =
            layoutView.findViewById<View>(R.id.tv_price_exp_original) as TextView
        viewHolder.subtitleText =
            layoutView.findViewById<View>(R.id.tv_price_subtext) as TextView
        viewHolder.titleText = layoutView.findViewById<View>(R.id.tv_pro_title) as TextView

        viewHolder.trialText = layoutView.findViewById<View>(R.id.tv_price_subs) as TextView
        viewHolder.purchasedIcon = layoutView.findViewById<View>(R.id.iv_purchased_icon) as ImageView

        viewHolder.planCheckBox = layoutView.findViewById<View>(R.id.planPurchaseChk) as CheckBox
        viewHolder.parentLayout =
            layoutView.findViewById<View>(R.id.rl_parentPro) as RelativeLayout
        viewHolder.activeButton = layoutView.findViewById<View>(R.id.btn_active) as Button
        return viewHolder

    }

    /**
     * position indexes the filtered list, and the same value is passed on for the selection check
     * and the click listener.
     */
    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        updateData(holder, context, billingList[position], position)
    }

}

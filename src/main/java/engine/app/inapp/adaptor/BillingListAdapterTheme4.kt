/*
 * Binds a list of Billing plans into RecyclerView rows, each with an icon, a price that may come
 * with a struck-through original price, an offer title, a check box and an active button. The
 * owner must assign clickListener, context and billingList before the adapter is used, because all
 * three are lateinit and getItemCount and onBindViewHolder read them. Each bind picks the
 * displayed price from offer pricing or product_price, and marks the row at selectedPosition as
 * chosen unless that plan is already active. It then restyles the row by billing_type from the
 * Slave purchase flags. Row taps go to an ActionClickListener built with the position, the value 1
 * and this adapter, and the chosen row also schedules a TaskRunnable with the same values.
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
import engine.app.server.v2.SlavePrefs

class BillingListAdapterTheme4 : RecyclerView.Adapter<BillingListAdapterTheme4.CustomViewHolder>() {

    lateinit var clickListener: RecyclerViewClickListener
    lateinit var context: Context
    /**
     * Index of the row drawn as chosen, starting at the first row; each bind compares its position
     * against it, so a change shows only on rows that are rebound.
     */
    var selectedPosition = 0
    lateinit var billingList: List<Billing>


    /**
     * Holds the row's child views; every lateinit field is assigned in onCreateViewHolder right
     * after inflation, so reading one before that throws.
     */
    class CustomViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var  priceView:TextView
        lateinit var   originalPriceView:TextView
        lateinit var   titleView:TextView
        lateinit var   iconView:ImageView
        lateinit var   checkBox: CheckBox
        lateinit var  parentLayout: RelativeLayout
        lateinit var   activeButton: Button

    }

    /**
     * Maps a billing_type string to the matching Slave flag, while "free" instead asks
     * Slave.hasPurchased with the adapter's context, so context must already be set; any other
     * string, for example "daily", gives false.
     */
    fun isPlanActive(billingType: String): Boolean {
        when (billingType) {
            "quarterly" -> return Slave.IS_QUARTERLY
            "weekly" -> return Slave.IS_WEEKLY
            "yearly" -> return Slave.IS_YEARLY
            "halfYear" -> return Slave.IS_HALFYEARLY
            "pro" -> return Slave.IS_PRO
            "free" -> return Slave.hasPurchased(context)
            "monthly" -> return Slave.IS_MONTHLY
        }
        return false
    }

    /**
     * The row count is exactly the list size, so billingList must be assigned before the
     * RecyclerView first asks for it.
     */
    override fun getItemCount(): Int {
        return billingList.size
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val billing: Billing = billingList[position]

        // The icon is requested from product_offer_src on every bind, whatever the offer status.
        Picasso.get().load(billing.product_offer_src).into(holder.iconView)

        // Offer pricing is read only when Slave.isShowOfferWithAnyCondition allows it; otherwise
        // tempPrice stays null and the else branch below runs.
        var tempPrice: String? = null
        if (Slave.isShowOfferWithAnyCondition(context)) {
            tempPrice = Slave.getOfferProductPrice(billing)
        }
        // A non-empty offer price wins: its HTML is reduced to plain text and followed by a space
        // and the sub text, so an offer "$1.99" with sub text "/week" shows "$1.99 /week", while
        // product_price appears below as the original.
        if ( tempPrice != null && tempPrice!!.length != 0) {
            val s = Html.fromHtml(tempPrice!!).toString()


            holder.priceView.setText(s + " " + (billing.product_offer_sub_text ?: ""))
            holder.originalPriceView.visibility = View.VISIBLE
            Slave.setTextWithHTML(holder.originalPriceView, billing.product_price)
            // Assigning the flags replaces any paint flags the view had, leaving only
            // strike-through set.
            holder.originalPriceView.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            // Without an offer price, product_price is preferred and the offer price lookup is the
            // fallback when it is empty; a null result becomes an empty string, so the row then
            // shows only a space and the sub text.
            var template_price: String? = null
            if (billing.product_price != null && billing.product_price.length != 0) {
                template_price = billing.product_price
            } else {
                template_price = Slave.getOfferProductPrice(billing)
            }
            val s2 = Html.fromHtml(template_price ?: "").toString()
            holder.priceView.setText(s2 + " " + (billing.product_offer_sub_text ?: ""))
            // The original price is still shown struck through while the in-app experiment is on
            // (status "true" in any letter case) and its type is exactly "price"; otherwise it is
            // hidden so a recycled row drops an earlier one.
            if (SlavePrefs.inappExperimentStatus != null && SlavePrefs.inappExperimentStatus.equals(
                    "true",
                    ignoreCase = true
                ) && SlavePrefs.inappExperimentType != null && SlavePrefs.inappExperimentType.equals(
                    "price")) {

                holder.originalPriceView.visibility = View.VISIBLE
                Slave.setTextWithHTML(holder.originalPriceView, billing.product_price)
                holder.originalPriceView.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                holder.originalPriceView.visibility = View.GONE
            }
        }

        // The title is hidden when product_offer_text is empty; otherwise it is rendered as HTML.
        if (billing.product_offer_text.length == 0 || billing.product_offer_text.length <= 0 || billing.product_offer_text == "") {
            holder.titleView.visibility=View.GONE
        } else {
            holder.titleView.visibility=View.VISIBLE
            Slave.setTextWithHTML(holder.titleView, billing.product_offer_text)
        }

         // Clearing the tick first keeps a recycled row from showing a previous selection.
         holder.checkBox.setChecked(false)
        val selectedPosition1 = selectedPosition
        val clickListener = clickListener
        val  parentLayout = holder.parentLayout
        // Only the chosen row can be ticked, and only when its plan is not already active; an
        // active plan at that position is drawn unselected here and restyled by the billing_type
        // block further down.
        if (position == selectedPosition1) {
            if (!isPlanActive(billing.billing_type)) {
                holder.checkBox.setChecked(true)
                parentLayout.setBackgroundResource(R.drawable.purchased_plan_bg4)
                // Handler() posts to the current thread's looper, so the TaskRunnable (position,
                // 1, this adapter) runs about 100 ms after this bind returns.
                Handler().postDelayed(
                    TaskRunnable(
                        position,
                        1,
                        this
                    ) as Runnable, 100
                )
                // Comparing with true passes false for a plan whose trial flag is not set to true.
                clickListener.onToggle(billing.p_is_trial == true)
            } else {
                holder.checkBox.setChecked(false)
                parentLayout.setBackgroundResource(R.drawable.inapp_theme4_corner_color_unselect)
            }
        } else {

             holder.checkBox.setChecked(false)
            parentLayout.setBackgroundResource(R.drawable.inapp_theme4_corner_color_unselect)
        }



        // Every row, chosen or not, forwards taps to an ActionClickListener carrying its item,
        // position, the value 1 and this adapter.
        parentLayout.setOnClickListener(
            ActionClickListener(
                billing,
                position,
                1,
                this
            ) as View.OnClickListener
        )


        val str = billing!!.billing_type
        val button = holder.activeButton

        // The billing_type block runs last, so its styling overrides the selection above. A
        // purchased plan gets the purchased background, a tick, the active button and an
        // onItemRemoved call for its position. Other plans fade to 0.5 alpha when any flag in
        // their else-if is set: a weekly row fades under IS_MONTHLY, while a yearly row fades only
        // under IS_PRO.
        if (str != null) {
            when (str) {
                "pro" -> {
                    if (Slave.IS_PRO) {
                        parentLayout.setBackgroundResource(R.drawable.purchased_plan_bg4)
                        holder.checkBox.setChecked(true)
                        button.visibility = View.VISIBLE
                        clickListener.onItemRemoved(position)
                    }


                }
                "weekly" -> {

                    if (Slave.IS_WEEKLY) {
                        parentLayout.setBackgroundResource(R.drawable.purchased_plan_bg4)
                        holder.checkBox.setChecked(true)


                        button.visibility = View.VISIBLE
                        clickListener.onItemRemoved(position)
                    } else if (Slave.IS_PRO || Slave.IS_MONTHLY ||
                        Slave.IS_QUARTERLY || Slave.IS_HALFYEARLY ||
                        Slave.IS_YEARLY ) {
                        parentLayout.setAlpha(0.5f)
                    }
                }
                "monthly" -> {

                    if (Slave.IS_MONTHLY) {
                        parentLayout.setBackgroundResource(R.drawable.purchased_plan_bg4)
                        holder.checkBox.setChecked(true)

                        button.visibility = View.VISIBLE
                        clickListener.onItemRemoved(position)
                    } else if (Slave.IS_PRO || Slave.IS_QUARTERLY ||
                        Slave.IS_HALFYEARLY || Slave.IS_YEARLY ) {

                        parentLayout.setAlpha(0.5f)
                    }
                }
                "quarterly" -> {

                    if (Slave.IS_QUARTERLY) {
                        parentLayout.setBackgroundResource(R.drawable.purchased_plan_bg4)
                        holder.checkBox.setChecked(true)

                        button.visibility = View.VISIBLE
                        clickListener.onItemRemoved(position)
                    } else if (Slave.IS_PRO || Slave.IS_HALFYEARLY ||
                        Slave.IS_YEARLY ) {

                        parentLayout.setAlpha(0.5f)
                    }
                }
                "yearly" -> {

                    if (Slave.IS_YEARLY) {
                        parentLayout.setBackgroundResource(R.drawable.purchased_plan_bg4)
                        holder.checkBox.setChecked(true)

                        button.visibility = View.VISIBLE
                        clickListener.onItemRemoved(position)
                    } else if (Slave.IS_PRO ) {

                        parentLayout.setAlpha(0.5f)
                    }
                }
                "halfYear" -> {
                    if (Slave.IS_HALFYEARLY) {
                        parentLayout.setBackgroundResource(R.drawable.purchased_plan_bg4)
                        holder.checkBox.setChecked(true)

                        button.visibility = View.VISIBLE
                        clickListener.onItemRemoved(position)
                    } else if (Slave.IS_PRO || Slave.IS_YEARLY) {

                        parentLayout.setAlpha(0.5f)
                    }
                }
                "free" -> {
                    Slave.hasPurchased(context)
                }
                else -> {
                    // Unrecognised types hide the active button and untick the row.
                    button.visibility = View.GONE
                    holder.checkBox.setChecked(false)
                }



            }

        } else {
            // A null billing_type is treated the same way as an unrecognised one.
            button.visibility = View.GONE
            holder.checkBox.setChecked(false)
        }




    }


    /**
     * Inflates the row without a parent and looks up each child view once, so binds reuse the
     * stored references; each cast throws if an id is missing or names a view of another type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val v =  LayoutInflater.from(parent.context).inflate(R.layout.adapter_purchase_item_theme4, null)
        val vh = CustomViewHolder(v)

        vh.priceView=v.findViewById<View>(R.id.tv_price_pro) as TextView
        vh.originalPriceView=v.findViewById<View>(R.id.tv_price_exp_original) as TextView
        vh.titleView=v.findViewById<View>(R.id.tv_pro_title) as TextView
        val priceSubsView = v.findViewById<View>(R.id.tv_price_subs) as TextView

        vh.iconView=v.findViewById<View>(R.id.iv_purchased_icon) as ImageView
        vh.checkBox=v.findViewById<View>(R.id.planPurchaseChk) as CheckBox
        vh.parentLayout=v.findViewById<View>(R.id.rl_parentPro) as RelativeLayout
        vh.activeButton=v.findViewById<View>(R.id.btn_active) as Button


        return vh
    }

}

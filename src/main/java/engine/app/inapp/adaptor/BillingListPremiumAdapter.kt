/*
 * Fills a premium comparison table with one row per BillingPremium entry. Each row has the feature
 * text and, depending on a SlavePrefs flag, either free and premium icons or free and premium
 * texts. Row 0 acts as a header: its title is bold, and it always uses the text columns, which are
 * also made bold. Colours come from strings read with Color.parseColor, and the styling runs
 * inside a single try block. A colour that cannot be parsed therefore stops the rest of that row's
 * styling. Icon URLs are loaded with Picasso only when they are longer than 10 characters.
 */
package engine.app.inapp.adaptor

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.pnd.adshandler.R

import com.squareup.picasso.Picasso

import engine.app.server.v2.BillingPremium
import engine.app.server.v2.Slave
import engine.app.server.v2.SlavePrefs

/**
 * The list is used as given without copying, and adapter positions index it directly.
 */
class BillingListPremiumAdapter(private val mContext: Context, private val billingList: ArrayList<BillingPremium>) :
    RecyclerView.Adapter<BillingListPremiumAdapter.CustomViewHolder>() {

    override fun getItemCount(): Int {
        return billingList.size
    }

    /**
     * All fields are filled in onCreateViewHolder, and updateData dereferences the title and text
     * views with !!.
     */
    class CustomViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var titleText: TextView? = null
        var freeIcon: ImageView? = null
        var premiumIcon: ImageView? = null
        var freeText: TextView? = null
        var premiumText: TextView? = null
        var featureIcon: ImageView? = null

    }

    /**
     * listSize is read on each bind so that the last row can be recognised.
     */
    private fun updateData(holder: CustomViewHolder, context: Context, item: BillingPremium, position: Int) {
        val listSize = billingList.size

        val premiumIcon = holder.premiumIcon
        val premiumText = holder.premiumText

        val freeIcon = holder.freeIcon
        val freeText = holder.freeText

        val plabelText = item.feature_text
        val titleText = holder.titleText
        // The title is set before the try block, so it appears even when the styling that follows
        // throws.
        Slave.setTextWithHTML(titleText!!, plabelText)

        try {
            // The feature icon loads only when SlavePrefs.getInappIsShowFeatureIcon() returns
            // exactly "true" and the URL has more than 10 characters. Otherwise featureIcon is
            // left untouched.
            if ((SlavePrefs.getInappIsShowFeatureIcon() == "true")&&(item.feature_icon!= null && item.feature_icon.isNotEmpty() && item.feature_icon.length > 10)){
                Picasso.get().load(item.feature_icon)
                    .into(holder.featureIcon)
            }
            // The colour is applied here for every row, and a string that Color.parseColor cannot
            // read throws and jumps to the catch.
            titleText.setTextColor(Color.parseColor(item.feature_text_color))
            // Row 0 is made bold. The last row gets nothing beyond the colour above, and every
            // other row has its colour applied again when it is non-empty.
            if (position == 0) {
                titleText.setTypeface(titleText.typeface, Typeface.BOLD)
                Log.d("TAG", "updateDatafsehiufeifhesf 000: " + item.feature_text_color + ", " + Color.parseColor(item.feature_text_color))
                if(item.feature_text_color!= null && item.feature_text_color.isNotEmpty()){
                    Log.d("TAG", "updateDatafsehiufeifhesf: " + item.feature_text_color + ", " + Color.parseColor(item.feature_text_color))
                    titleText?.setTextColor(Color.parseColor(item.feature_text_color))
                }

            }else if (position == listSize-1){

            }else {
                if (item.feature_text_color!= null && item.feature_text_color.isNotEmpty()){
                    Log.d("TAG", "updateDatafsehiufeifhesf: " + item.feature_text_color + ", " + Color.parseColor(item.feature_text_color))
                    titleText?.setTextColor(Color.parseColor(item.feature_text_color))
                }
            }

            // The icon path needs the flag to be exactly "true" and the row not to be the header.
            // For example, with the flag set, row 0 still takes the text path with bold text.
            if (SlavePrefs.getInappIsShowIcon()=="true" && position != 0) {
                // Handle icons
                if (item.premium_icon != null && item.premium_icon.isNotEmpty() && item.premium_icon.length > 10) {
                    // Each icon is loaded only when its URL has more than 10 characters. A shorter
                    // value leaves the ImageView as it was.
                    Picasso.get().load(item.premium_icon).into(premiumIcon)

                }
                if (item.free_icon != null && item.free_icon.isNotEmpty() && item.free_icon.length > 10) {
                    Log.d("CustomViewHolder", "updateData A13 :>> "+ item.free_icon)
                    Picasso.get().load(item.free_icon).into(freeIcon)
                }

            } else {
                // Handle texts
                val premiumTextS = item.premium_text
                // The text columns are filled only on this path, so rows that show icons leave the
                // free and premium texts unset.
                Slave.setTextWithHTML(premiumText!!, premiumTextS)

                val freeTextS = item.free_text
                Slave.setTextWithHTML(freeText!!, freeTextS)

                // Set text color
                if (item.premium_text_color != null && item.premium_text_color.isNotEmpty()) {
                    // Empty colour strings are skipped here, so the layout's default colour stays
                    // in place.
                    premiumText.setTextColor(Color.parseColor(item.premium_text_color))
                }

                if (item.free_text_color != null && item.free_text_color.isNotEmpty()) {
                    freeText.setTextColor(Color.parseColor(item.free_text_color))
                }

                if (position == 0) {
                    // Only the header row makes the free and premium texts bold.
                    freeText.setTypeface(freeText.typeface, Typeface.BOLD)
                    premiumText.setTypeface(premiumText.typeface, Typeface.BOLD)
                }

            }
        } catch (e: Exception) {
            // invalid colour values leave the row partly styled
        }

    }

    /**
     * The layout is inflated and its views looked up once per holder. A missing id or a view of
     * the wrong type makes the cast throw.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {

        val layoutView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_premium_theme2_item, null)
        val viewHolder = CustomViewHolder(layoutView)

        viewHolder.titleText = layoutView.findViewById<View>(R.id.tvTitle) as TextView
        viewHolder.freeIcon = layoutView.findViewById<View>(R.id.mgPremiumFree) as ImageView
        viewHolder.premiumIcon = layoutView.findViewById<View>(R.id.mgPremium) as ImageView
        viewHolder.featureIcon = layoutView.findViewById<View>(R.id.mgFeature) as ImageView
        viewHolder.freeText = layoutView.findViewById<View>(R.id.txtPremiumFree) as TextView

        viewHolder.premiumText = layoutView.findViewById<View>(R.id.txtPremium) as TextView

        val relativeLayout1 = layoutView.findViewById<View>(R.id.rlPremium) as RelativeLayout
        val relativeLayout2 = layoutView.findViewById<View>(R.id.rlfeature) as RelativeLayout

        return viewHolder

    }

    /**
     * The adapter position is passed along so that updateData can pick out the header and last
     * rows.
     */
    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        updateData(holder, mContext, billingList[position], position)
    }

}

/*
 * Binds each BillingPremium entry into one pill: feature_text goes through Slave.setTextWithHTML,
 * and feature_icon is loaded with Picasso only when it is neither null nor empty.
 */
package engine.app.inapp.adaptor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.pnd.adshandler.R

import com.squareup.picasso.Picasso

import engine.app.server.v2.BillingPremium
import engine.app.server.v2.Slave

/**
 * The premium features of the theme 5 page, one pill each: the feature's icon and text.
 */
class BillingListPremiumPillAdapter(
    private val features: ArrayList<BillingPremium>
) :
    RecyclerView.Adapter<BillingListPremiumPillAdapter.PillViewHolder>() {

    override fun getItemCount(): Int {
        return features.size
    }

    /**
     * Both views are set in onCreateViewHolder before any bind, so onBindViewHolder can use them
     * without null checks.
     */
    class PillViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var pillIcon: ImageView
        lateinit var pillText: TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PillViewHolder {

        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_premium_pill_theme5, parent, false)
        val viewHolder = PillViewHolder(view)

        viewHolder.pillIcon = view.findViewById<View>(R.id.pillIcon) as ImageView
        viewHolder.pillText = view.findViewById<View>(R.id.pillText) as TextView
        return viewHolder

    }

    /**
     * The text is set on every bind, while the icon is replaced only when a URL is present.
     */
    override fun onBindViewHolder(holder: PillViewHolder, position: Int) {
        val feature = features[position]
        Slave.setTextWithHTML(holder.pillText, feature.feature_text)
        // Without an icon URL the pill keeps its placeholder dot.
        if (!feature.feature_icon.isNullOrEmpty()) {
            Picasso.get().load(feature.feature_icon).into(holder.pillIcon)
        }
    }

}

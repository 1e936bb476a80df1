package engine.app.inapp.adaptor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.pnd.adshandler.R

class BillingListPremiumPillAdapter(
) :
    RecyclerView.Adapter<BillingListPremiumPillAdapter.PillViewHolder>() {

    // No pill data is attached to this adapter.
    override fun getItemCount(): Int {
        throw NullPointerException()
    }

    class PillViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Inflating against parent with attachToRoot false applies the parent's layout params, while
     * RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PillViewHolder {

        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_premium_pill_theme5, parent, false)
        val viewHolder = PillViewHolder(view)

        val pillIcon = view.findViewById<View>(R.id.pillIcon) as ImageView
        val pillText = view.findViewById<View>(R.id.pillText) as TextView
        return viewHolder

    }

    override fun onBindViewHolder(holder: PillViewHolder, position: Int) {
        throw NullPointerException()
    }

}

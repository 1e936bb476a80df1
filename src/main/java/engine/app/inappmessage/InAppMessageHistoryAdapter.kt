/*
 * Shows notification cards as RecyclerView rows, each built from one card's strings: card and
 * button colors, an HTML title, an optional icon and a button label. The adapter keeps its own
 * list, and both getItemCount and onBindViewHolder read from it by index. Every bind sets fresh
 * backgrounds, visibility and listeners, so a recycled row keeps nothing from its previous card.
 * The root tap listener receives the card itself, while the cross listener receives the holder.
 */
package engine.app.inappmessage

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.actions.InAppClickListener
import app.pnd.adshandler.R

import engine.app.inappmessage.response.NotificationCard
import engine.app.server.v2.Slave

internal class InAppMessageHistoryAdapter(
    val activity: Activity,
    cards: List<NotificationCard>,
    val dismissCallback: () -> Unit
) : RecyclerView.Adapter<InAppMessageHistoryAdapter.VH>() {

    /**
     * This is a mutable copy of the list passed in. Changes made to it leave the caller's list
     * untouched, and the row count comes from its size.
     */
    val cards = ArrayList(cards)

    class VH(view: View) : RecyclerView.ViewHolder(view) {
        val cardRoot: LinearLayout = itemView.findViewById(R.id.inapp_card_root)
        val iconView: ImageView = itemView.findViewById(R.id.inapp_icon)
        val titleView: TextView = itemView.findViewById(R.id.inapp_title)
        val checkView: TextView = itemView.findViewById(R.id.inapp_check)
        val crossView: ImageView = itemView.findViewById(R.id.inapp_cross)
    }

    override fun getItemCount(): Int = cards.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        // When the holder has no binding position (a negative value), index 0 is used. An empty
        // list would then fail on the lookup below.
        val adapterPosition = holder.bindingAdapterPosition.takeIf { it >= 0 } ?: 0
        val card = cards[adapterPosition]

        // A blank or unparseable color string falls back to white.
        val cardBgColor = InAppMessageManager.parseColorOrDefault(Color.WHITE, card.card_bg_color)
        holder.cardRoot.background = InAppMessageManager.createRoundedBackground(
            activity,
            cardBgColor,
            16f
        )

        Slave.setTextWithHTML(holder.titleView, card.title)

        if (card.icon.isBlank()) {
            holder.iconView.visibility = View.GONE
        } else {
            holder.iconView.visibility = View.VISIBLE
            InAppMessageManager.loadIcon(card.icon, holder.iconView)
        }

        // A blank label shows "Check" instead of an empty button.
        val buttonText = card.button_text.ifBlank { "Check" }
        holder.checkView.text = buttonText

        val buttonTextColor = InAppMessageManager.parseColorOrDefault(Color.WHITE, card.button_text_color)
        holder.checkView.setTextColor(buttonTextColor)

        val buttonBgColorDefault = Color.parseColor("#1E1E1E")
        val buttonBgColor = InAppMessageManager.parseColorOrDefault(buttonBgColorDefault, card.button_bg_color)
        holder.checkView.background = InAppMessageManager.createRoundedBackground(
            activity,
            buttonBgColor,
            24f
        )

        holder.cardRoot.setOnClickListener(InAppClickListener(0, this, card))

        // The cross closes the card for good and drops it from the stored history; closing the last
        // remaining card dismisses the whole host.
        holder.crossView.setOnClickListener(InAppClickListener(1, this, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.engine_inapp_message_history_item, parent, false)
        return VH(view)
    }
}

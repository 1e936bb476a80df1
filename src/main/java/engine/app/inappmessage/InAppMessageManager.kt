/*
 * Builds and styles the single on-screen card and the shared helpers that the history rows reuse.
 * Whether a card is closed and which cards are in the history are both tracked in SlavePrefs by
 * cardKey strings, so every lookup and dedupe compares keys rather than card objects. showCards
 * reads the closed keys, picks the first open card, records it in the history and then wraps its
 * row in a SwipeDismissLayout. The color, background and icon helpers fall back to defaults
 * instead of throwing, so a bad server value only changes how a card looks.
 */
package engine.app.inappmessage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import app.actions.DialogClickListener
import app.actions.InAppClickListener
import app.actions.ThunkFunction
import app.actions.ViewRunnable
import app.pnd.adshandler.R

import com.squareup.picasso.Picasso

import engine.app.inappmessage.response.NotificationCard
import engine.app.server.v2.DataHubConstant
import engine.app.server.v2.Slave
import engine.app.server.v2.SlavePrefs

internal object InAppMessageManager {
    /**
     * The on-screen message: the first configured card (notification_cards) that is not closed yet, in the host
     * screen's container. It slides in and is kept in the history; a tap opens its link, and the tap, the cross or a
     * sideways swipe close it for good.
     */
    fun showCards(activity: Activity, container: LinearLayout) {
        val closedKeys = SlavePrefs.inappClosedKeys
        // Closed keys are read once before the search. When every card is closed or none is
        // configured, nothing is added and the container is left as it was.
        val card = SlavePrefs.getNotification_cards().firstOrNull { cardKey(it) !in closedKeys } ?: return
        val history = SlavePrefs.inappHistoryCards
        // The history gets a card only once per key, so showing the same card on later screens
        // does not repeat it.
        if (history.none { cardKey(it) == cardKey(card) }) {
            history.add(card)
            SlavePrefs.inappHistoryCards = history
        }
        val layout = SwipeDismissLayout(activity)
        val holder = InAppMessageHistoryAdapter.VH(
            LayoutInflater.from(activity).inflate(R.layout.engine_inapp_message_history_item, layout, false)
        )
        holder.cardRoot.background =
            createRoundedBackground(activity, parseColorOrDefault(Color.WHITE, card.card_bg_color), 16f)
        Slave.setTextWithHTML(holder.titleView, card.title)
        if (card.icon.isBlank()) holder.iconView.visibility = View.GONE else loadIcon(card.icon, holder.iconView)
        holder.checkView.text = card.button_text.ifBlank { "Check" }
        holder.checkView.setTextColor(parseColorOrDefault(Color.WHITE, card.button_text_color))
        holder.checkView.background = createRoundedBackground(
            activity, parseColorOrDefault(Color.parseColor("#1E1E1E"), card.button_bg_color), 24f
        )
        // A swipe, the cross and a tap on the root are each wired to their own handler, and all of
        // them receive the card.
        layout.onDismissed = { ThunkFunction(1, card, container).invoke() }
        holder.cardRoot.setOnClickListener(DialogClickListener(activity, 0, card, container))
        holder.crossView.setOnClickListener(InAppClickListener(2, container, card))
        layout.addView(holder.itemView)
        container.addView(layout)
        container.visibility = View.VISIBLE
        // The runnable is posted so it runs after the layout has been attached and measured.
        layout.post(ViewRunnable(0, layout, activity))
    }

    /**
     * For example, title "Sale", click_value "x" and a blank button text give "Sale|x|". Cards
     * whose three fields match share one key, so closing one also counts as closing the other.
     */
    fun cardKey(card: NotificationCard): String = "${card.title}|${card.click_value}|${card.button_text}"

    /**
     * Only exceptions thrown while the request is being set up are caught here, and they hide the
     * view. Loading itself runs asynchronously, outside this try.
     */
    fun loadIcon(url: String, imageView: ImageView) {
        try {
            Picasso.get()
                .load(url.trim())
                .into(imageView)
        } catch (e: Exception) {
            imageView.visibility = View.GONE
        }
    }

    /**
     * This is a read-modify-write of the stored set. A key that is already present leaves storage
     * untouched.
     */
    fun saveClosedCard(card: NotificationCard) {
        val key = cardKey(card)
        val current = SlavePrefs.inappClosedKeys
        if (!current.contains(key)) {
            current.add(key)
            SlavePrefs.inappClosedKeys = current
        }
    }

    /**
     * A null or blank link does nothing. A "deeplink" type (any case) sends the custom action with
     * the trimmed value as an extra, and any other type opens the link as a URI. NEW_TASK lets a
     * non-Activity context start it. A failure to start is logged, not thrown.
     */
    fun openLink(context: Context, link: String?, clickType: String?) {
        if (link.isNullOrBlank()) return

        try {
            when {
                clickType?.equals("deeplink", ignoreCase = true) == true -> {
                    val intent = Intent(DataHubConstant.CUSTOM_ACTION).apply {
                        addCategory(Intent.CATEGORY_DEFAULT)
                        putExtra("click_type", clickType)
                        putExtra("isFrominappMessage", true)
                        putExtra("click_value", link.trim())
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                }
                else -> {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link.trim()))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    context.startActivity(intent)
                }
            }
        } catch (e: Exception) {
            android.util.Log.e("InAppMessageManager", "openLink failed: ${e.message}")
        }
    }

    /**
     * The value is trimmed and then parsed. "#FF0000" gives red. "#FFF" and other malformed
     * strings throw inside parseColor, so the default is returned.
     */
    fun parseColorOrDefault(default: Int, hex: String?): Int {
        return try {
            if (hex.isNullOrBlank()) default else Color.parseColor(hex.trim())
        } catch (e: Exception) {
            default
        }
    }

    /**
     * Corner size is given in dp and converted to pixels: 16dp at density 2.0 gives a 32px radius.
     */
    fun createRoundedBackground(context: Context, color: Int, cornerDp: Float): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = cornerDp * context.resources.displayMetrics.density
            setColor(color)
        }
    }
}

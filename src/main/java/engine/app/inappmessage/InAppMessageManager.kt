package engine.app.inappmessage

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView

import com.squareup.picasso.Picasso

import engine.app.inappmessage.response.NotificationCard
import engine.app.server.v2.DataHubConstant
import engine.app.server.v2.SlavePrefs

internal object InAppMessageManager {
    fun cardKey(card: NotificationCard): String = "${card.title}|${card.click_value}|${card.button_text}"

    fun loadIcon(url: String, imageView: ImageView) {
        // Only exceptions thrown while starting the load hide the view. Download failures happen
        // later and are not caught here.
        try {
            Picasso.get()
                .load(url.trim())
                .into(imageView)
        } catch (e: Exception) {
            imageView.visibility = View.GONE
        }
    }

    fun saveClosedCard(card: NotificationCard) {
        val key = cardKey(card)
        val current = SlavePrefs.inappClosedKeys
        // The set is written back only when the key is new, so it never holds duplicates.
        if (!current.contains(key)) {
            current.add(key)
            SlavePrefs.inappClosedKeys = current
        }
    }

    fun openLink(context: Context, link: String?, clickType: String?) {
        // A null or blank link does nothing.
        if (link.isNullOrBlank()) return

        try {
            when {
                // "deeplink" in any letter case uses the custom action. Any other type, including
                // null, opens the link as a URI.
                clickType?.equals("deeplink", ignoreCase = true) == true -> {
                    val intent = Intent(DataHubConstant.CUSTOM_ACTION).apply {
                        addCategory(Intent.CATEGORY_DEFAULT)
                        putExtra("click_type", clickType)
                        putExtra("isFrominappMessage", true)
                        putExtra("click_value", link.trim())
                        // NEW_TASK allows starting from a context that is not an Activity.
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
            // Failures, such as having no matching activity, are logged and not rethrown.
            android.util.Log.e("InAppMessageManager", "openLink failed: ${e.message}")
        }
    }

    fun parseColorOrDefault(default: Int, hex: String?): Int {
        return try {
            // A null, blank or unparseable color returns the default.
            if (hex.isNullOrBlank()) default else Color.parseColor(hex.trim())
        } catch (e: Exception) {
            default
        }
    }

    fun createRoundedBackground(context: Context, color: Int, cornerDp: Float): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // Converts dp to pixels. For example, 16dp at density 2.0 gives 32px.
            cornerRadius = cornerDp * context.resources.displayMetrics.density
            setColor(color)
        }
    }
}

/*
 * Shows a rate-us dialog as the activity's only content and styles it from the SlavePrefs values
 * whenever they are set. The dialog is kept in a field so onDestroy can detach its dismiss
 * listener and close it, which keeps DialogDismissListener from running when the dialog is
 * dismissed during teardown. The remind button goes to ActionClickListener and the submit button
 * to StatusClickListener, both given the dialog and this activity, while the rating bar decides
 * when submit turns on.
 */
package engine.app.creditsystem

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import app.pnd.adshandler.R

import com.valtetor.unseen.whatsappstatus.status11.wastatus.StatusClickListener

import engine.app.server.v2.SlavePrefs.rateAppBgColor
import engine.app.server.v2.SlavePrefs.rateAppButtonBg
import engine.app.server.v2.SlavePrefs.rateAppButtonText
import engine.app.server.v2.SlavePrefs.rateAppButtonTextColor
import engine.app.server.v2.SlavePrefs.rateAppHeaderText
import engine.app.server.v2.SlavePrefs.rateAppRateAppText
import engine.app.server.v2.SlavePrefs.rateAppTextColor

class RateUsActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Holds the shown dialog so onDestroy can reach it; it is cleared there.
     */
    private var rateDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The dialog uses R.style.BaseTheme and has no title bar, and its window background is
        // made transparent so only the layout's own background is drawn.
        val dialog = Dialog(this, R.style.BaseTheme)
        rateDialog = dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.rate_us_layout)

        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        val ratingBar = dialog.findViewById<RatingBar>(R.id.ratingBar1)
        val parent = dialog.findViewById<LinearLayout>(R.id.parent)
        val ratetext = dialog.findViewById<TextView>(R.id.tvRateDescription)
        val title = dialog.findViewById<TextView>(R.id.tv_Header)

        val submitlinear = dialog.findViewById<Button>(R.id.submitlinear)
        val remindlinear = dialog.findViewById<Button>(R.id.remindlinear)

        // Each override applies only when its value is non-null and non-empty; a color string that
        // Color.parseColor cannot read makes it throw, and onCreate fails.
        if (rateAppBgColor != null && rateAppBgColor != "") {
            val drawable = parent.background
            // The cast needs the parent layout's background to be a GradientDrawable; another
            // drawable type throws ClassCastException here.
            val gradientDrawable = drawable as GradientDrawable
            gradientDrawable.setColor(Color.parseColor(rateAppBgColor))
            parent.background = gradientDrawable

        }
        if (rateAppRateAppText != null && rateAppRateAppText != "") {
            ratetext.text = rateAppRateAppText
        }
        if (rateAppHeaderText != null && rateAppHeaderText != "") {
            title.text = rateAppHeaderText
        }
        // The one text color is applied to both the title and the description.
        if (rateAppTextColor != null && rateAppTextColor != "") {
            title.setTextColor(Color.parseColor(rateAppTextColor))
        }
        if (rateAppTextColor != null && rateAppTextColor != "") {
            ratetext.setTextColor(Color.parseColor(rateAppTextColor))
        }
        if (rateAppButtonText!= null) {
            if (rateAppButtonText?.isNotEmpty() == true){

                submitlinear.text = rateAppButtonText
            }
        }
        if (rateAppButtonTextColor!= null){
            if (rateAppButtonTextColor?.isNotEmpty() == true){
                // The button text color goes on both buttons, but the background tint below goes
                // only on submit.
                submitlinear.setTextColor(Color.parseColor(rateAppButtonTextColor))
                remindlinear.setTextColor(Color.parseColor(rateAppButtonTextColor))
            }
        }
        if (rateAppButtonBg!=null){
            if(rateAppButtonBg?.isNotEmpty()==true){

                submitlinear.backgroundTintList = ColorStateList.valueOf(Color.parseColor(rateAppButtonBg))
            }
        }

        // Remind takes code 1 with the dialog and this activity.
        val remind = ActionClickListener(1, dialog, this@RateUsActivity)
        remindlinear.setOnClickListener(remind)

        val submit = StatusClickListener(ratingBar, this@RateUsActivity, dialog, this@RateUsActivity, 1)
        submitlinear.setOnClickListener(submit)

        // A rating above zero enables the submit button; the text color is white either way.
        ratingBar.onRatingBarChangeListener = object : RatingBar.OnRatingBarChangeListener {
            override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
                if (ratingBar.rating <= 0) {
                    submitlinear.setTextColor(resources.getColor(R.color.white))
                } else {
                    submitlinear.setTextColor(resources.getColor(R.color.white))
                    submitlinear.isEnabled = true
                }
            }
        }


        // The dismiss listener takes code 1; onDestroy removes it before closing the dialog
        // itself.
        dialog.setOnDismissListener(DialogDismissListener(this@RateUsActivity, 1))
        dialog.show()
    }

    /**
     * The listener is removed before dismissing so that closing the dialog during destruction does
     * not call back into this activity.
     */
    override fun onDestroy() {
        rateDialog?.let {
            it.setOnDismissListener(null)
            if (it.isShowing) {
                it.dismiss()
            }
        }
        rateDialog = null
        super.onDestroy()
    }
}

package engine.app.exitapp

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pnd.adshandler.R
import com.bumptech.glide.Glide
import engine.app.adshandler.AHandler
import engine.app.analytics.logFirebaseEvent
import engine.app.server.v2.SlavePrefs

/**
 * The exit page of exit types 4–6 (extra ExitPageType): the configured top banner, the list of other apps, a native
 * ad and the exit message; Exit leaves the app, Cancel goes back to it.
 */
open class ExitAdsActivity : AppCompatActivity() {

    /** Types 4–6 show the banner and the app list; ExitAdsType2Activity (types 2–3) shows neither. */
    open val showsPromotion = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.exit_ads_activity)
        val pageType = intent.getStringExtra("ExitPageType")
        logFirebaseEvent("EXIT_PAGE_$pageType")
        val prefs = SlavePrefs
        val banner = findViewById<ImageView>(R.id.exit_top_banner)
        val header = findViewById<TextView>(R.id.exit_header)
        val apps = findViewById<RecyclerView>(R.id.exit_app_list)
        if (showsPromotion && !prefs.getExitTopBannerSrc().isNullOrEmpty()) {
            Glide.with(this).load(prefs.getExitTopBannerSrc()).into(banner)
            banner.setOnClickListener { openLink(prefs.getExitTopBannerClickValue()) }
            header.text = prefs.getExitTopBannerHeader()
        } else {
            banner.visibility = View.GONE
            header.visibility = View.GONE
        }
        val appList = if (showsPromotion) prefs.getExitAppList() else emptyList()
        if (appList.isEmpty()) {
            apps.visibility = View.GONE
        } else {
            apps.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            apps.adapter = ExitListAdapter(appList) { _, redirect -> openLink(redirect) }
        }
        findViewById<LinearLayout>(R.id.exit_ads).addView(AHandler.getInstance().getAdView(this, "EXIT_PAGE_"))
        prefs.getExitMszText()?.takeIf { it.isNotEmpty() }?.let { findViewById<TextView>(R.id.exit_message).text = it }
        val exit = findViewById<Button>(R.id.exit_yes)
        val cancel = findViewById<Button>(R.id.exit_no)
        prefs.getExitPosButtonText()?.takeIf { it.isNotEmpty() }?.let { exit.text = it }
        prefs.getExitNegButtonText()?.takeIf { it.isNotEmpty() }?.let { cancel.text = it }
        exit.setOnClickListener { finishAffinity() }
        cancel.setOnClickListener { finish() }
    }

    private fun openLink(link: String?) {
        if (link.isNullOrEmpty()) return
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: ActivityNotFoundException) {
        }
    }
}

package engine.app.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import engine.app.adshandler.AHandler
import engine.app.adshandler.PromptHander
import engine.app.creditsystem.DailyCreditActivity
import engine.app.fcm.MapperUtils
import engine.app.serviceprovider.Utils
import engine.app.utils.WebViewActivity

/**
 * Where notifications and in-app links land: routes click_type / click_value. A "webview" link opens in the app's web
 * page, a "url" / "browser" link in the browser; the engine's own deep links (rate, share, feedback, more apps, remove
 * ads, update, daily credits) run here; any other deep link starts the app with the same extras, and the app opens its
 * screen.
 */
class MapperActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val type = intent.getStringExtra(MapperUtils.keyType)
        val value = intent.getStringExtra(MapperUtils.keyValue)
        when {
            type.equals(MapperUtils.KEY_WEBVIEW, true) ->
                startActivity(Intent(this, WebViewActivity::class.java).putExtra("URL", value))
            type.equals(MapperUtils.keyURL, true) || type.equals(MapperUtils.KEY_BROSWER, true) -> openLink(value)
            value == MapperUtils.gcmRateApp -> PromptHander.showRatePrompt(true, this)
            value == MapperUtils.gcmShareApp -> Utils().shareUrl(this)
            value == MapperUtils.gcmFeedbackApp -> Utils().sendFeedback(this)
            value == MapperUtils.gcmMoreApp -> Utils().moreApps(this)
            value == MapperUtils.gcmForceAppUpdate -> Utils().openAppUpdate(this)
            value == MapperUtils.gcmRemoveAds -> AHandler.showInAppPage(this, value)
            value == MapperUtils.MAPPER_CREDIT_SYSTEM_NOTIFICATION -> startActivity(Intent(this, DailyCreditActivity::class.java))
            else -> packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it.putExtras(intent)) }
        }
        finish()
    }

    private fun openLink(url: String?) {
        if (url.isNullOrEmpty()) return
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(this, WebViewActivity::class.java).putExtra("URL", url))
        }
    }
}

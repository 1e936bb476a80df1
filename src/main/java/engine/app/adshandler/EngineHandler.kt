package engine.app.adshandler

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.pnd.adshandler.R
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import engine.app.PrintLog
import engine.app.creditsystem.notification.WorkManagerTask
import engine.app.fcm.MapperUtils
import engine.app.inapp.BillingPreference
import engine.app.inapp.InAppBillingManager
import engine.app.listener.InAppBillingListener
import engine.app.listener.onParseDefaultValueListener
import engine.app.listener.onVersionParsingComplete
import engine.app.receiver.DayChangedBroadcastReceiver
import engine.app.rest.request.DataRequest
import engine.app.selfnotification.SelfNotificationScheduler
import engine.app.server.v2.DataHubConstant
import engine.app.server.v2.DataHubHandler
import engine.app.server.v2.DataHubPreference
import engine.app.server.v2.Slave
import engine.app.server.v2.SlavePrefs
import engine.app.socket.EngineApiController
import engine.app.socket.Response
import engine.dynamicnotification.receiver.MasterAlarmReceiver
import engine.dynamicnotification.utils.NotificationUtils
import engine.util.OfferConfig
import engine.util.RetensionWorker
import engine.util.SubscriptionExpiryWorker
import java.util.concurrent.TimeUnit

/**
 * The engine's link to its server: the config fetch (master data) that fills SlavePrefs, and the in-app purchase
 * reports. The engine's start (initServices) counts the launch, registers the day-change receiver and fetches the
 * config; once the config is in, the master notification alarm is armed (first time, or when the config forces it),
 * the self-notification, credit and offer workers are enqueued and the plans bought before are restored from the store.
 */
class EngineHandler(context: Context) {
    private val context: Context = context.applicationContext

    fun initServices() {
        val preference = DataHubPreference(context)
        DataHubConstant.APP_LAUNCH_COUNT = preference.appLaunchCount + 1
        preference.appLaunchCount = DataHubConstant.APP_LAUNCH_COUNT
        val dayChange = IntentFilter(Intent.ACTION_TIME_CHANGED).apply {
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
            addAction(Intent.ACTION_DATE_CHANGED)
        }
        // Registered for the process's life, so the receiver compares with the day the app started.
        ContextCompat.registerReceiver(context, DayChangedBroadcastReceiver(), dayChange, ContextCompat.RECEIVER_EXPORTED)
        updateMasterData(false, AHandlerParseListener(), null)
    }

    /**
     * Fetches the config when forced (the master alarm) or not yet fetched in this process. The listeners hear when
     * the values are ready, fresh or, when the fetch fails, the stored ones.
     */
    fun updateMasterData(
        isForce: Boolean,
        parseListener: onParseDefaultValueListener?,
        versionListener: onVersionParsingComplete?
    ) {
        if (!isForce && masterDataParsed) {
            onValuesReady(parseListener, versionListener)
            return
        }
        val response = object : Response {
            override fun onResponseObtained(response: Any, requestCode: Int, fromServer: Boolean) {
                try {
                    DataHubHandler().parseMasterData(context, response.toString())
                } catch (e: Exception) {
                    onErrorObtained(e.message, requestCode)
                    return
                }
                masterDataParsed = true
                startServices()
                onValuesReady(parseListener, versionListener)
            }

            override fun onErrorObtained(errorMsg: String?, requestCode: Int) {
                PrintLog.print("EngineHandler master data not fetched: $errorMsg")
                onValuesReady(parseListener, versionListener)
            }
        }
        send(EngineApiController(context, response, EngineApiController.MASTER_DATA), DataRequest(), response)
    }

    fun reportInAppExperiment(productId: String?, pageId: String?, expType: String?, bannerId: String?, expId: String?, status: String?) =
        report(DataRequest().apply {
            product_id = productId
            page_id = pageId
            exp_type = expType
            banner_id = bannerId
            exp_id = expId
            this.status = status
        })

    fun reportInAppStatus(productId: String?, status: String?) =
        report(DataRequest().apply {
            product_id = productId
            this.status = status
        })

    private fun report(request: DataRequest) {
        val response = object : Response {
            override fun onResponseObtained(response: Any, requestCode: Int, fromServer: Boolean) =
                PrintLog.print("EngineHandler in-app report sent ${request.product_id} ${request.status}")

            override fun onErrorObtained(errorMsg: String?, requestCode: Int) =
                PrintLog.print("EngineHandler in-app report not sent: $errorMsg")
        }
        send(EngineApiController(context, response, EngineApiController.INAPP_REPORT), request, response)
    }

    private fun send(controller: EngineApiController, request: DataRequest, response: Response) {
        if (controller.canSendRequest()) {
            controller.apiClient.sendRequest(controller.requestUrl, request, controller.requestCode)
        } else {
            response.onErrorObtained(context.getString(R.string.check_internet_connections), controller.requestCode)
        }
    }

    private fun onValuesReady(parseListener: onParseDefaultValueListener?, versionListener: onVersionParsingComplete?) {
        parseListener?.onParsingCompleted()
        versionListener?.onVersionParsingCompleted()
    }

    private fun armMasterAlarm() {
        val armed = PendingIntent.getBroadcast(
            context, 100100, Intent(context, MasterAlarmReceiver::class.java),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        ) != null
        if (!armed || DataHubPreference(context).forceMasterReschedule == "true") {
            NotificationUtils.updateMasterAlarm(context)
        }
    }

    private fun startServices() {
        armMasterAlarm()
        SelfNotificationScheduler.scheduleAll(context)
        val workManager = WorkManager.getInstance(context)
        // The credit task reschedules itself on every run; KEEP leaves a running chain alone.
        workManager.enqueueUniquePeriodicWork(
            "PeriodicWork", ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<WorkManagerTask>(3, TimeUnit.MINUTES).setInitialDelay(3, TimeUnit.MINUTES).build()
        )
        restorePurchases()
        if (!Slave.isOfferAvailable() || Slave.hasPurchased(context)) return
        if (SlavePrefs.iap_retention_days_toggle != "false") {
            // Replaced on every start, so it fires a day after the user last opened the app.
            val offer = OfferConfig(
                context.getString(R.string.retention_offer_title),
                context.getString(R.string.retention_offer_description),
                MapperUtils.gcmRemoveAds
            )
            workManager.enqueueUniqueWork(
                "retension_offer", ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequestBuilder<RetensionWorker>().setInitialDelay(1, TimeUnit.DAYS).setInputData(
                    workDataOf("key_title_Retension" to offer.title, "key_description" to offer.description, "key_deep_link" to offer.deepLink)
                ).build()
            )
        }
        if (SlavePrefs.iap_subs_exp_time_toggle != "false") {
            val offer = OfferConfig(
                context.getString(R.string.subscription_offer_title),
                context.getString(R.string.subscription_offer_description),
                MapperUtils.gcmRemoveAds
            )
            // The worker refreshes its countdown every minute under this name; KEEP leaves that chain alone.
            workManager.enqueueUniqueWork(
                "subscription_expiry_timer_refresh", ExistingWorkPolicy.KEEP,
                OneTimeWorkRequestBuilder<SubscriptionExpiryWorker>().setInputData(
                    workDataOf("key_title" to offer.title, "key_description" to offer.description, "key_deep_link" to offer.deepLink)
                ).build()
            )
        }
    }

    /**
     * Asks the store for the owned purchases of the configured plans (query only, one connection a product type): each
     * verified one sets its plan's flag again.
     */
    private fun restorePurchases() {
        val restored = object : InAppBillingListener {
            override fun onPurchaseSuccess(purchases: ArrayList<Purchase>) {
                val owned = purchases.flatMap { it.products }
                val preference = BillingPreference(context)
                for (plan in SlavePrefs.billingResponseList) if (plan.product_id in owned) when (plan.billing_type) {
                    "weekly" -> preference.setWeekly(true)
                    "monthly" -> preference.setMonthly(true)
                    "quarterly" -> preference.setQuarterly(true)
                    "halfYear" -> preference.setHalfYearly(true)
                    "yearly" -> preference.setYearly(true)
                    "pro" -> preference.setPro(true)
                }
                preference.restorePlanFlags()
            }

            override fun onPurchaseUserCancel(productId: String) {}

            override fun onPurchaseFailed(productIds: ArrayList<String>) {}
        }
        SlavePrefs.billingResponseList.groupBy { Slave.getOfferProductType(it) }.forEach { (type, plans) ->
            val products = plans.map { QueryProductDetailsParams.Product.newBuilder().setProductId(it.product_id).setProductType(type).build() }
            InAppBillingManager(context, restored).startConnection(type, products, true)
        }
    }

    companion object {
        // Set once a config answer is parsed in this process.
        private var masterDataParsed = false
    }
}

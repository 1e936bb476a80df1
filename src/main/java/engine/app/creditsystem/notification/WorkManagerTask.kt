package engine.app.creditsystem.notification

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import engine.app.fcm.GCMPreferences
import java.util.concurrent.TimeUnit

/**
 * Worker that reschedules itself on each run, passing the stored daily-coin flag to the next run
 * as "wasClicked".
 */
class WorkManagerTask(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        // Retrieve input parameters
        val wasButtonClicked = inputData.keyValueMap["wasClicked"] as? Boolean ?: false

        // Log the trigger time and the button click status
        println("WorkManager Triggered at: ${System.currentTimeMillis()}, Button Clicked: $wasButtonClicked")

        // Cancel the current periodic task before scheduling the next one
        val instance = WorkManager.getInstance(applicationContext)
        instance.cancelUniqueWork("PeriodicWork")
        val gcmPreferences = GCMPreferences(applicationContext);

        // Schedule new periodic work, starting after an initial delay
        val inputData = workDataOf("wasClicked" to gcmPreferences.isDailyCoinClaimTest())
        // WorkManager raises periodic intervals below 15 minutes to 15, so runs come no more often
        // than that.
        val periodicWorkRequest =
            PeriodicWorkRequestBuilder<WorkManagerTask>(3, TimeUnit.MINUTES)
                .setInitialDelay(3, TimeUnit.MINUTES)
                .setInputData(inputData)
                .build()

        WorkManager.getInstance(applicationContext.applicationContext)
            .enqueueUniquePeriodicWork(
                "PeriodicWork",
                ExistingPeriodicWorkPolicy.REPLACE, // Replace existing work
                periodicWorkRequest
            )

        // The flag is cleared only after being copied into the new request's input, so that run
        // still receives this value.
        gcmPreferences.setDailyCoinClaimTest(false);

        // Indicate that the work was successful
        return Result.success()
    }
}

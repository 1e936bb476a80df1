/*
 * WorkManager job that posts the no-crop reminder notification when it runs.
 */
package com.valtetor.unseen.workers

import android.content.Context
import android.util.Log

import androidx.work.Worker
import androidx.work.WorkerParameters

class WANoCropWorker(context: Context, workParams: WorkerParameters) : Worker(context, workParams) {
    override fun doWork(): Result {
        Log.d("SplashActivity", "scheduleWADeleteReminder A13 : >>>> WANoCropWorker")
        // Returns success after posting, so WorkManager does not retry it.
        showReminderNotification(applicationContext, "WA_NO_CROP_NOTI_TYPE")
        return Result.success()
    }
}

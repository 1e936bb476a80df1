package engine.dynamicnotification.helper.request

import android.content.Context
import engine.app.rest.rest_utils.RestUtils
import engine.app.server.v2.DataHubConstant

// Asks for the notifications that start between start_date and end_date ("yyyy-MM-dd"); the context is not sent.
class NotificationRequest(@Transient val context: Context, val start_date: String, val end_date: String) {
    val app_id: String = DataHubConstant.APP_ID
    val country: String = RestUtils.getCountryCode(context)
    val version: String = RestUtils.getVersion(context)
}

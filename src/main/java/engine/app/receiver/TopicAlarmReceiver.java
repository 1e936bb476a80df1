/*
 * Broadcast receiver that sends a notification-data request on every broadcast, tagged with the
 * stored onboarding notification id. It builds an EngineApiController with request code 3 and a
 * TopicAlarmReceiver$1 callback, sets the id on the controller's apiClient, and sends only when
 * canSendRequest allows it. The intent is never read.
 */
package engine.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import engine.app.fcm.GCMPreferences;
import engine.app.rest.request.DataRequest;
import engine.app.socket.EngineApiController;

import java.io.PrintStream;

public class TopicAlarmReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        PrintStream printStream = System.out;
        printStream.println("response FCM topic TopicAlarmReceiver.onReceive ");
        GCMPreferences gcmPreferences = new GCMPreferences(context);
        String onBoardNotificationId = gcmPreferences.getOnBoardNotificationId();
        DataRequest request = new DataRequest();
        EngineApiController engineApiController = new EngineApiController(context, new TopicAlarmReceiver$1(this, context), 3);
        // Set before sendRequest, so the request carries the onboarding id rather than whatever
        // the controller held before.
        engineApiController.apiClient.notificationId = onBoardNotificationId;
        if (engineApiController.canSendRequest()) {
            engineApiController.apiClient.sendRequest(engineApiController.requestUrl, request, engineApiController.requestCode);
        }
    }
}

/*
 * Broadcast receiver that sends a notification-data request on every broadcast, tagged with the
 * stored FCM notification id. It builds an EngineApiController with request code 3 and a
 * FirebaseAlarmReceiver$1 callback, puts the id on the controller's apiClient, and sends only when
 * canSendRequest allows it. The incoming intent is never read, and replies arrive through the
 * callback.
 */
package engine.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import engine.app.fcm.GCMPreferences;
import engine.app.rest.request.DataRequest;
import engine.app.socket.EngineApiController;

import java.io.PrintStream;

public class FirebaseAlarmReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        PrintStream printStream = System.out;
        printStream.println("152 get FirebaseAlarmReceiver.onReceive ");
        GCMPreferences gcmPreferences = new GCMPreferences(context);
        String fcmNotificationId = gcmPreferences.getFCMNotificationId();
        DataRequest request = new DataRequest();
        EngineApiController engineApiController = new EngineApiController(context, new FirebaseAlarmReceiver$1(this, context), 3);
        // Assigned before sendRequest runs, so this request uses the id just read from
        // GCMPreferences.
        engineApiController.apiClient.notificationId = fcmNotificationId;
        if (engineApiController.canSendRequest()) {
            engineApiController.apiClient.sendRequest(engineApiController.requestUrl, request, engineApiController.requestCode);
        }
    }
}

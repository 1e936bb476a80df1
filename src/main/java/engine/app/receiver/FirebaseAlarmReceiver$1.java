/*
 * Response callback for FirebaseAlarmReceiver's request. Errors are printed to System.out.
 * A successful reply is turned into a string and handed to DataHubHandler.parseNotificationData,
 * along with a FirebaseAlarmReceiver$1$1 listener. That listener is given this object, and through
 * it the stored receiver and context.
 */
package engine.app.receiver;

import android.content.Context;

import engine.app.server.v2.DataHubHandler;
import engine.app.socket.Response;

class FirebaseAlarmReceiver$1 implements Response {
    public final FirebaseAlarmReceiver receiver;
    public final Context context;

    public FirebaseAlarmReceiver$1(FirebaseAlarmReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override // engine.app.socket.Response
    public final void onErrorObtained(String str, int i) {
        System.out.println("response on notification ERROR " + str);
    }

    @Override // engine.app.socket.Response
    public final void onResponseObtained(Object obj, int i, boolean z) {
        DataHubHandler dataHubHandler = new DataHubHandler();
        // toString is called on obj directly, so a null reply throws here instead of reaching the
        // parser.
        dataHubHandler.parseNotificationData(obj.toString(), new FirebaseAlarmReceiver$1$1(this));
    }
}

/*
 * Response callback for TopicAlarmReceiver's request. Errors are printed to System.out.
 * A successful reply is stringified and passed to DataHubHandler.parseNotificationData
 * with a TopicAlarmReceiver$1$1 listener. That listener receives this object, so it can reach the
 * stored receiver and context.
 */
package engine.app.receiver;

import android.content.Context;

import engine.app.server.v2.DataHubHandler;
import engine.app.socket.Response;

class TopicAlarmReceiver$1 implements Response {
    public final TopicAlarmReceiver receiver;
    public final Context context;

    public TopicAlarmReceiver$1(TopicAlarmReceiver receiver, Context context) {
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
        // Calling toString on obj means a null reply throws before parsing.
        dataHubHandler.parseNotificationData(obj.toString(), new TopicAlarmReceiver$1$1(this));
    }
}

package engine.app.receiver;

import java.util.List;

import engine.dynamicnotification.helper.response.NotificationListResponse;
import engine.dynamicnotification.listener.NotificationFoundData;
import engine.dynamicnotification.utils.NotificationUtils;

/**
 * Hears the parsed notification data of FirebaseAlarmReceiver's request: the rows are stored and the next
 * notification alarm is armed, as for the dynamic notifications.
 */
class FirebaseAlarmReceiver$1$1 implements NotificationFoundData {
    public final FirebaseAlarmReceiver$1 callback;

    public FirebaseAlarmReceiver$1$1(FirebaseAlarmReceiver$1 callback) {
        this.callback = callback;
    }

    @Override
    public void onNotificationFound(List<NotificationListResponse> notifications) {
        NotificationUtils.INSTANCE.saveNotifications(callback.context, notifications);
    }

    @Override
    public void onNotificationError() {
        System.out.println("response on notification no data");
    }

    @Override
    public void onNotificationNetworkError() {
        System.out.println("response on notification network error");
    }
}

package engine.app.receiver;

import java.util.List;

import engine.dynamicnotification.helper.response.NotificationListResponse;
import engine.dynamicnotification.listener.NotificationFoundData;
import engine.dynamicnotification.utils.NotificationUtils;

/**
 * Hears the parsed notification data of TopicAlarmReceiver's request: the rows are stored and the next
 * notification alarm is armed, as for the dynamic notifications.
 */
class TopicAlarmReceiver$1$1 implements NotificationFoundData {
    public final TopicAlarmReceiver$1 callback;

    public TopicAlarmReceiver$1$1(TopicAlarmReceiver$1 callback) {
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

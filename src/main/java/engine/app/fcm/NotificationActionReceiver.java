package engine.app.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import engine.app.ui.MapperActivity;

/**
 * The secondary button of an app notification (action "sec_btn", e.g. the status notification's settings button):
 * clears that notification (its id in TYPE_4) and opens the button's link (sec_btn_type / sec_btn_value) through
 * MapperActivity.
 */
public class NotificationActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"sec_btn".equals(intent.getAction())) {
            return;
        }
        NotificationManagerCompat.from(context).cancel(intent.getIntExtra("TYPE_4", -1));
        Intent open = new Intent(context, MapperActivity.class);
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        open.putExtra(MapperUtils.keyType, intent.getStringExtra("sec_btn_type"));
        open.putExtra(MapperUtils.keyValue, intent.getStringExtra("sec_btn_value"));
        context.startActivity(open);
    }
}

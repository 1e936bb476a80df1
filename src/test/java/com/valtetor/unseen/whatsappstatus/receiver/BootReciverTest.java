package com.valtetor.unseen.whatsappstatus.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.valtetor.unseen.whatsappstatus.helper.MediaPreferences;
import com.valtetor.unseen.whatsappstatus.services.MyThird;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BootReciverTest {
    private final Application context = ApplicationProvider.getApplicationContext();

    @Test
    public void bootStartsTheServiceOfTheChosenIntervalInTheForeground() {
        new MediaPreferences(context).editor.putInt("key_selected_notification", 2).commit();

        new BootReciver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));

        assertEquals(MyThird.class.getName(), shadowOf(context).getNextStartedService().getComponent().getClassName());
        MyThird service = Robolectric.buildService(MyThird.class).create().get();
        Notification ongoing = shadowOf(service).getLastForegroundNotification();
        assertNotNull(ongoing.getChannelId());
        assertNotNull(ongoing.getSmallIcon());
    }
}

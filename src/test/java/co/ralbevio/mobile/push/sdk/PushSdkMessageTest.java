package co.ralbevio.mobile.push.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ibm.mce.sdk.registration.DeliveryChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * A push message reaching the SDK is shown as a notification with its text and its action
 * buttons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(manifest = Config.NONE, application = Application.class)
public class PushSdkMessageTest {

    @Test
    public void aMessageIsShownWithItsActions() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Intent message = new Intent();
        message.putExtra("alert", "{\"subject\":\"Receipt ready\",\"message\":\"Your receipt is ready\","
                + "\"notification-action\":{\"type\":\"openApp\",\"name\":\"Open\"},"
                + "\"expandable\":{\"type\":\"text\",\"value\":\"Your receipt for pump 4 is ready\","
                + "\"expandable-actions\":[{\"type\":\"openApp\",\"name\":\"View\"},{\"type\":\"dial\",\"name\":\"Call\",\"value\":\"5551234\"}]}}");
        message.putExtra("mce", "{\"attribution\":\"receipts\",\"mailingId\":\"42\"}");

        new DeliveryChannel().handleReceivedMassages(context, message);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager shadow = Shadows.shadowOf(manager);
        assertEquals(1, shadow.getAllNotifications().size());
        Notification notification = shadow.getAllNotifications().get(0);
        assertEquals("Receipt ready", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("Your receipt is ready", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertTrue(notification.actions != null && notification.actions.length == 2);
        assertEquals("View", String.valueOf(notification.actions[0].title));
    }
}

/*
 * Robolectric tests of push handling. FCMService gets a RemoteMessage built from a Bundle and must
 * post a notification on channel "uratj" whose content intent opens MainActivity with the
 * message's "id" and "type" extras. That intent, given at launch or delivered through newIntent,
 * must route type "p" to the product screen and "c" to the category screen.
 */
package tj.ura.application.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static tj.ura.application.ui.AppHarness.waitUntil;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import tj.ura.application.R;
import tj.ura.application.network.FCMService;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /** Delivers a push to FCMService and returns the intent of the notification it posts. */
    private static Intent push(String id, String type) {
        Bundle data = new Bundle();
        // The gcm.n keys give the message a notification part with a title and body, while "id"
        // and "type" travel as plain data.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "Новинка");
        data.putString("gcm.n.body", "Смотрите скорее");
        data.putString("id", id);
        data.putString("type", type);
        Robolectric.buildService(FCMService.class).create().get().onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Robolectric resets the notification manager between tests, so the first notification is
        // the one just posted.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("uratj", notification.getChannelId());
        assertEquals("Новинка", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Смотрите скорее", notification.extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent unwraps the PendingIntent into the Intent it would launch.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void aProductPushOpensTheProductAndACategoryPushReachesTheRunningApp() {
        Intent product = push("9004", "p");
        assertEquals(MainActivity.class.getName(), product.getComponent().getClassName());

        // On a cold start with the product push intent, the app lands directly on the product
        // screen.
        ActivityController<MainActivity> controller = AppHarness.launch(product);
        MainActivity activity = controller.get();
        assertEquals(R.id.ProductFragment, AppHarness.destination(activity));
        waitUntil("the product", () -> "Телефон X".equals(((TextView) activity.findViewById(R.id.productName)).getText().toString()));

        // newIntent hands the category push to the running activity, which must navigate without
        // being recreated.
        controller.newIntent(push("200", "c"));
        AppHarness.idle();
        assertEquals(R.id.CategoryFragment, AppHarness.destination(activity));
        waitUntil("the category", () -> "Электроника".equals(((TextView) activity.findViewById(R.id.categoryName)).getText().toString()));
    }

    @Test
    public void aPushWithDataAloneIsShownUnderTheAppsName() {
        Bundle data = new Bundle();
        data.putString("id", "9004");
        data.putString("type", "p");
        Robolectric.buildService(FCMService.class).create().get().onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // Without a notification part, the title falls back to the app's name, while id and type
        // still ride in the intent.
        assertEquals("URA", notification.extras.getString(Notification.EXTRA_TITLE));
        Intent product = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("9004", product.getStringExtra("id"));
        assertEquals("p", product.getStringExtra("type"));
    }
}

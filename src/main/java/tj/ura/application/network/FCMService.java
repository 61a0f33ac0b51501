/*
 * Receives Firebase Cloud Messaging messages and turns each one into a system notification that
 * opens MainActivity. For each message, onMessageReceived looks up the NotificationManager, makes
 * sure the notification channel exists, and then builds and posts the notification. On Android 8
 * and later, the channel must exist before the notification is posted, which is why createChannel
 * runs before sendNotification. The message's id and type data values reach the activity as intent
 * extras. All notifications use one fixed ID, so a new message replaces the one still shown.
 */
package tj.ura.application.network;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import tj.ura.application.R;
import tj.ura.application.ui.MainActivity;

public class FCMService extends FirebaseMessagingService {
    private static final String CHANNEL_ID = "uratj";

    /**
     * Set on each received message before the helper methods that use it run.
     */
    NotificationManager notificationManager;
    @Override
    public void onNewToken(String token) {
        // Only the base implementation runs; the new token is not kept here.
        super.onNewToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        createChannel();
        sendNotification(remoteMessage);
    }

    private void sendNotification(RemoteMessage message) {
        Intent intent = new Intent(this, MainActivity.class);
        // SINGLE_TOP reuses MainActivity when it is already on top and hands it the extras instead
        // of starting another instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        Bundle bundle = new Bundle();
        // A key missing from the data map yields null, which is stored as a null extra.
        bundle.putString("id",message.getData().get("id"));
        bundle.putString("type",message.getData().get("type"));

        intent.putExtras(bundle);

        // Request code 0 with FLAG_UPDATE_CURRENT means all notifications share one PendingIntent,
        // and its extras are replaced by the latest message's id and type.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,0,
                intent,PendingIntent.FLAG_UPDATE_CURRENT);

        // A data-only message has no notification part: it is shown under the app's name.
        RemoteMessage.Notification notification = message.getNotification();
        // AutoCancel removes the notification from the shade once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,CHANNEL_ID)
                .setContentTitle(notification != null ? notification.getTitle() : getString(R.string.app_name))
                .setContentText(notification != null ? notification.getBody() : null)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.ic_launcher_background);

        notificationManager.notify(124123, builder.build());
    }


    private void createChannel() {
        // Channels exist only from Android 8 (API 26). Creating a channel again with the same ID
        // makes no duplicate, so it can run for every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "uratj_fcm", NotificationManager.IMPORTANCE_HIGH);

            notificationManager.createNotificationChannel(channel);
        }
    }
}

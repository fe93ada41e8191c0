/*
 * Handles Firebase messages and token updates. A message whose data payload is not empty has its
 * optional notification title and body, and each of its data key-value pairs, copied into a
 * Notification Realm object. That object is saved to the default Realm, broadcast within the app
 * from the main thread, and shown as a system notification that opens HomeActivity with the same
 * object as an extra. A message with an empty data payload is only logged. A new push token is
 * saved straight to PrefsHelper.
 */
package uk.co.pelteza.mobile.documobile.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.realm.Realm;

import java.util.Date;
import java.util.Map;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.HomeActivity;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

public class FCMService extends FirebaseMessagingService {
    private static final String TAG = "Fernwick";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // A message that carries only a notification part and no data produces nothing here.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            if (remoteMessage.getData() != null && remoteMessage.getData().size() > 0) {
                final Notification remoteMsg = new Notification();
                NotificationMessage msg = new NotificationMessage();
                RemoteMessage.Notification notification = remoteMessage.getNotification();
                // When the message has no notification part, title and body stay null and the
                // system notification is shown with no text.
                if (notification != null) {
                    msg.realmSet$title(notification.getTitle());
                    msg.realmSet$body(notification.getBody());
                }
                // The id comes from the "id" data key and is null when the sender leaves it out;
                // it later serves as the notification group.
                remoteMsg.realmSet$id(remoteMessage.getData().get("id"));
                for (Map.Entry<String, String> next : remoteMessage.getData().entrySet()) {
                    MapEntry item = new MapEntry();
                    item.setKey(next.getKey());
                    item.setValue(next.getValue());
                    // Each data pair is copied into a MapEntry so the whole payload can be stored
                    // in Realm and parceled.
                    remoteMsg.realmGet$dataMap().add(item);
                }
                remoteMsg.setNotificationMessage(msg);
                generateNotification(remoteMsg);
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        PrefsHelper.setPushToken(token);
    }

    private void generateNotification(final Notification messageBody) {
        Realm realm = Realm.getDefaultInstance();
        // executeTransaction runs synchronously on this thread. copyToRealm stores a managed copy,
        // so messageBody stays unmanaged and can still be read and parceled after realm.close().
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealm(messageBody);
            }
        });

        Handler mainHandler = new Handler(Looper.getMainLooper());

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Intent notifyIntent = new Intent();
                notifyIntent.putExtra(NotificationConstants.NOTIFICATION_EXTRA, messageBody);
                notifyIntent.setAction(NotificationConstants.UPDATE_RECEIVED_BROADCAST);
                // setPackage limits delivery of the broadcast to receivers in this app.
                notifyIntent.setPackage(getPackageName());
                sendBroadcast(notifyIntent);
            }
        });

        realm.where(Notification.class).equalTo("id", messageBody.realmGet$id()).findAll();
        // The Realm opened above is closed here. Later code reads only the unmanaged messageBody.
        realm.close();
        String title = messageBody.realmGet$notificationMessage().realmGet$title();
        String message = messageBody.realmGet$notificationMessage().realmGet$body();
        String groupID = messageBody.realmGet$id();

        Intent intent = new Intent(this, HomeActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntentWithParentStack(intent);
        intent.putExtra(NotificationConstants.NOTIFICATION_EXTRA, messageBody);
        // With request code 0 and FLAG_UPDATE_CURRENT, each new notification updates the extras of
        // the same PendingIntent, so earlier notifications also open with the latest message.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle(title)
                .setContentText(message)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);
        notificationBuilder.setGroup(groupID);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O on. Creating a channel that already
        // exists again has no effect.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, NotificationConstants.NOTIFICATION_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        // The notification id is the current time in milliseconds cut down to an int, so
        // notifications posted in different milliseconds get different ids and do not replace each
        // other.
        notificationManager.notify((int) new Date().getTime(), notificationBuilder.build());
    }
}

package uk.co.pelteza.mobile.documobile.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import io.realm.Realm;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.pelteza.mobile.documobile.fcm.FCMService;
import uk.co.pelteza.mobile.documobile.fcm.Notification;
import uk.co.pelteza.mobile.documobile.fcm.NotificationConstants;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.HomeActivity;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.forms.FormsListActivity;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/**
 * A push message delivered to FCMService as Firebase Messaging delivers it (a data payload with a
 * notification part) is stored in Realm, broadcast in the app and shown as a system notification; tapping
 * it opens Home, which opens the forms list a FORM message asks for. A new Firebase token is kept for the
 * next registration.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** Lets the calls this test's screens started come back within it, not in the next test. */
    @After
    public void letBackgroundWorkLand() {
        Screens.settle(30);
    }

    @Test
    public void aFormMessageIsStoredNotifiedAndOpensTheFormsListFromHome() {
        StandIn.signIn();
        PrefsHelper.setPreferredAuth("Passcode");
        FCMService service = Robolectric.setupService(FCMService.class);
        service.onNewToken("push-token-1");
        assertEquals("push-token-1", PrefsHelper.getPushToken());

        Bundle message = new Bundle();
        message.putString("from", "1234567890");
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "New form");
        message.putString("gcm.n.body", "Please complete the gas safety form");
        message.putString("id", "push-1");
        message.putString("type", "Form");
        service.onMessageReceived(new RemoteMessage(message));
        Screens.settle(2);

        Notification stored = Realm.getDefaultInstance().where(Notification.class).equalTo("id", "push-1").findFirst();
        assertNotNull(stored);
        assertEquals("Form", stored.getMapEntry("type"));
        boolean broadcast = false;
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            broadcast |= NotificationConstants.UPDATE_RECEIVED_BROADCAST.equals(i.getAction());
        }
        assertTrue(broadcast);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<android.app.Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("New form", shown.get(0).extras.getString(android.app.Notification.EXTRA_TITLE));

        // The user taps it: Home opens with the message, and opens the forms list for it.
        Intent tapped = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), tapped.getComponent().getClassName());
        Robolectric.buildActivity(HomeActivity.class, tapped).setup();
        Intent forms = Screens.started(FormsListActivity.class);
        assertEquals(9, forms.getIntExtra("functionType", 0));
    }
}

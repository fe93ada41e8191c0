package uk.co.pelteza.mobile.documobile.social;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.configuration.CalenderConfig;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Config;
import uk.co.pelteza.mobile.documobile.data.model.configuration.InboxConfig;
import uk.co.pelteza.mobile.documobile.data.model.tasks.Appointment;
import uk.co.pelteza.mobile.documobile.mvp.model.ExchangeMail.ExchangeMail;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.social.SocialInboxActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.social.SocialInboxDetailsActivity;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.social.SocialCalendarActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.social.SocialCalendarDetailsActivity;

/** The day's appointments in the calendar, the Exchange inbox with attachments. */
@RunWith(RobolectricTestRunner.class)
public class SocialTest {

    private Config config;

    @Before
    public void signIn() throws Exception {
        StandIn.signIn();
        config = Screens.config();
    }

    @Test
    public void calendarShowsTodaysAppointmentsAndTheirDetails() throws Exception {
        Intent extras = new Intent().putExtra("config", Screens.social(config, CalenderConfig.class));
        SocialCalendarActivity calendar = Screens.open(SocialCalendarActivity.class, extras);
        ListView list = calendar.findViewById(R.id.social_meetings_list);
        Screens.until("today's appointments", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Estate walkabout", ((Appointment) list.getAdapter().getItem(0)).Subject);

        Screens.tapRow(list, 0);
        SocialCalendarDetailsActivity details = (SocialCalendarDetailsActivity) Screens.follow(calendar);
        assertEquals("Estate walkabout", ((TextView) details.findViewById(R.id.txt_subject)).getText().toString());
        assertEquals("Sam Smith <sam.smith@example.test>", ((TextView) details.findViewById(R.id.txt_attendees)).getText().toString());
        // its attachment: REST GetAttachment, opened full screen
        ((ViewGroup) details.findViewById(R.id.ln_attachments)).getChildAt(0).performClick();
        assertEquals("1. Welcome\n2. Repairs\n", Screens.viewedFile(details));
    }

    @Test
    public void inboxListsMailAndOpensAMessageWithItsAttachment() throws Exception {
        Intent extras = new Intent().putExtra("config", Screens.social(config, InboxConfig.class));
        SocialInboxActivity inbox = Screens.open(SocialInboxActivity.class, extras);
        ListView list = inbox.findViewById(R.id.social_inbox_list);
        Screens.until("mail", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Gas safety certificate", ((ExchangeMail) list.getAdapter().getItem(1)).Subject);

        Screens.tapRow(list, 1);
        SocialInboxDetailsActivity message = (SocialInboxDetailsActivity) Screens.follow(inbox);
        assertEquals("Sam Smith", ((TextView) message.findViewById(R.id.txt_from)).getText().toString());
        assertEquals("Jo Bloggs", ((TextView) message.findViewById(R.id.txt_to)).getText().toString());
        ViewGroup attachments = message.findViewById(R.id.ln_attachments);
        assertEquals(2, attachments.getChildCount());
        attachments.getChildAt(0).performClick();
        assertEquals("Gas safety certificate: passed\n", Screens.viewedFile(message));
    }

    @Test
    public void inboxKeepsTheSendersAndRecipientsAddresses() throws Exception {
        Intent extras = new Intent().putExtra("config", Screens.social(config, InboxConfig.class));
        SocialInboxActivity inbox = Screens.open(SocialInboxActivity.class, extras);
        ListView list = inbox.findViewById(R.id.social_inbox_list);
        Screens.until("mail", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        ExchangeMail mail = (ExchangeMail) list.getAdapter().getItem(1);
        assertEquals("sam.smith@example.test", mail.From.EmailAddress);
        assertEquals("jo.bloggs@example.test", mail.ToRecipients.get(0).EmailAddress);
    }
}

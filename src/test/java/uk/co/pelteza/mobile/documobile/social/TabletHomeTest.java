package uk.co.pelteza.mobile.documobile.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.tasks.Appointment;
import uk.co.pelteza.mobile.documobile.data.model.tasks.RSS;
import uk.co.pelteza.mobile.documobile.mvp.model.ExchangeMail.ExchangeMail;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.HomeActivity;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.adapters.SocialMediaAdapter;

/** On a tablet: the home screen's pager of the config's social pages (calendar, inbox, feed, web page). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class TabletHomeTest {

    @Before
    public void signIn() {
        StandIn.signIn();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.POST_NOTIFICATIONS);
    }

    @Test
    public void socialPagesShowTodaysAppointmentsAndTheInbox() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.pager);
        Screens.until("social pages", () -> pager.getAdapter() != null);
        SocialMediaAdapter pages = (SocialMediaAdapter) pager.getAdapter();
        // the config's order: inbox, calendar, RSS feed, web page, Twitter
        assertEquals(5, pages.getCount());

        ListView mail = pages.fragmentInbox.getView().findViewById(R.id.inbox_list);
        Screens.until("mail", () -> mail.getAdapter() != null && mail.getAdapter().getCount() > 0);
        assertEquals(2, mail.getAdapter().getCount());
        assertEquals("Rota for next week", ((ExchangeMail) mail.getAdapter().getItem(0)).Subject);

        ListView meetings = pages.fragmentMeetings.getView().findViewById(R.id.social_meetings_list);
        Screens.until("today's appointments", () -> meetings.getAdapter() != null && meetings.getAdapter().getCount() > 0);
        assertEquals("Estate walkabout", ((Appointment) meetings.getAdapter().getItem(0)).Subject);
        // a tapped appointment's details show under the list; its attachment (REST GetAttachment) opens full screen
        Screens.tapRow(meetings, 0);
        View details = pages.fragmentMeetings.getView().findViewById(R.id.sv_details);
        assertTrue(details.isShown());
        assertEquals("Sam Smith <sam.smith@example.test>", ((TextView) details.findViewById(R.id.txt_attendees)).getText().toString());
        ((ViewGroup) details.findViewById(R.id.ln_attachments)).getChildAt(0).performClick();
        assertEquals("1. Welcome\n2. Repairs\n", Screens.viewedFile(home));

        pager.setCurrentItem(2);
        Screens.until("feed page", () -> pages.rssFragments.get(2) != null && pages.rssFragments.get(2).getView() != null);
        ListView feed = pages.rssFragments.get(2).getView().findViewById(R.id.social_rss_list);
        Screens.until("feed items", () -> feed.getAdapter() != null && feed.getAdapter().getCount() > 0);
        assertEquals("New repairs line", ((RSS) feed.getAdapter().getItem(0)).Title);

        pager.setCurrentItem(3);
        Screens.until("web page", () -> pages.webFragments.get(3) != null && pages.webFragments.get(3).getView() != null);
        WebView web = pages.webFragments.get(3).getView().findViewById(R.id.webview);
        assertEquals(StandIn.server().rootUrl() + "/web/team.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aMailSentWithoutAttachmentsShowsNoneOfTheMailBeforeIt() throws Exception {
        JsonObject plain = null;
        for (JsonElement m : Screens.store().array("inbox"))
            if ("E1".equals(m.getAsJsonObject().get("UniqueId").getAsString())) plain = m.getAsJsonObject().deepCopy();
        plain.addProperty("UniqueId", "E3");
        plain.addProperty("Subject", "Bin day moved");
        plain.remove("Attachments>ExchangeAttachment");
        Screens.store().array("inbox").add(plain);
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            ViewPager pager = home.findViewById(R.id.pager);
            Screens.until("social pages", () -> pager.getAdapter() != null);
            View inbox = ((SocialMediaAdapter) pager.getAdapter()).fragmentInbox.getView();
            ListView mail = inbox.findViewById(R.id.inbox_list);
            Screens.until("mail", () -> mail.getAdapter() != null && mail.getAdapter().getCount() == 3);
            ViewGroup attachments = inbox.findViewById(R.id.ln_attachments);
            for (int i = 0; i < 3; i++)
                if ("Gas safety certificate".equals(((ExchangeMail) mail.getAdapter().getItem(i)).Subject)) Screens.tapRow(mail, i);
            assertEquals(2, attachments.getChildCount());
            for (int i = 0; i < 3; i++)
                if ("Bin day moved".equals(((ExchangeMail) mail.getAdapter().getItem(i)).Subject)) Screens.tapRow(mail, i);
            assertEquals("Bin day moved", ((TextView) inbox.findViewById(R.id.sv_details).findViewById(R.id.txt_subject)).getText().toString());
            assertEquals(0, attachments.getChildCount());
        } finally {
            Screens.store().array("inbox").remove(plain);
        }
    }
}

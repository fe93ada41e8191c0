package uk.co.pelteza.mobile.documobile.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.configuration.CalenderConfig;
import uk.co.pelteza.mobile.documobile.data.model.configuration.Config;
import uk.co.pelteza.mobile.documobile.data.model.configuration.InboxConfig;
import uk.co.pelteza.mobile.documobile.data.model.configuration.RSSConfig;
import uk.co.pelteza.mobile.documobile.data.model.tasks.SectionNotesObject;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.social.SocialInboxActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.social.SocialInboxDetailsActivity;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.appointments.AppointmentTasksActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.social.SocialCalendarActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.social.SocialRSSActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.tasks.MeetingSectionsActivity;

/** The rules the social screens rest on: date ranges, note edit rules, opening attachments, feed errors. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private Config config;

    @Before
    public void signIn() throws Exception {
        StandIn.signIn();
        config = Screens.config();
    }

    @Test
    public void dateRangesRunFromTheStartDaysMidnightToTheEndOfTheEndDay() throws Exception {
        // appointment tasks: a range of one day holds that day's 10:00 task; the next day's range does not
        AppointmentTasksActivity tasks = Screens.open(AppointmentTasksActivity.class, null);
        ListView list = tasks.findViewById(R.id.task_meeting_appoint_list);
        Screens.until("first answer", () -> list.getAdapter() != null);
        Screens.pickDate(tasks, R.id.txt_from, 2030, 5, 9);
        Screens.pickDate(tasks, R.id.txt_to, 2030, 5, 9);
        assertEquals("09/05/2030", ((TextView) tasks.findViewById(R.id.txt_to)).getText().toString());
        Screens.refresh(list, tasks.findViewById(R.id.img_refresh));
        assertEquals(1, list.getAdapter().getCount());
        Screens.pickDate(tasks, R.id.txt_from, 2030, 5, 10);
        Screens.pickDate(tasks, R.id.txt_to, 2030, 5, 12);
        Screens.refresh(list, tasks.findViewById(R.id.img_refresh));
        assertEquals(0, list.getAdapter().getCount());

        // the calendar: one day at a time, today first; tomorrow has nothing
        Intent extras = new Intent().putExtra("config", Screens.social(config, CalenderConfig.class));
        SocialCalendarActivity calendar = Screens.open(SocialCalendarActivity.class, extras);
        ListView day = calendar.findViewById(R.id.social_meetings_list);
        Screens.until("today", () -> day.getAdapter() != null && day.getAdapter().getCount() == 1);
        Spinner days = calendar.findViewById(R.id.spn_date_selection);
        assertEquals(14, days.getCount());
        days.setSelection(1);
        TextView message = calendar.findViewById(R.id.txt_error_message);
        Screens.until("tomorrow", () -> day.getAdapter() == null && message.getVisibility() == View.VISIBLE);
        assertEquals(calendar.getString(R.string.lbl_no_appointments), message.getText().toString());
    }

    @Test
    public void notesOfOthersAreReadOnlyAndEmptyNotesAreRefused() throws Exception {
        MeetingSectionsActivity sections = MeetingsTest.openSections();
        ListView notes = sections.findViewById(R.id.list_notes);
        Screens.until("section notes", () -> notes.getAdapter() != null && notes.getAdapter().getCount() > 0);
        int count = notes.getAdapter().getCount();

        // the organiser's note: shown, not editable
        assertEquals("Bring the repairs list", ((SectionNotesObject) notes.getAdapter().getItem(0)).Note);
        Screens.tapRow(notes, 0);
        DialogFragment other = MeetingsTest.noteDialog(sections);
        assertFalse(other.getView().findViewById(R.id.txt_notes).isEnabled());
        assertFalse(other.getView().findViewById(R.id.chk_private).isEnabled());
        assertEquals("Sam Smith", ((TextView) other.getView().findViewById(R.id.txt_created_by)).getText().toString());
        other.getView().findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // a new note starts private; saved empty it is refused and nothing is sent
        sections.findViewById(R.id.btn_add_note).performClick();
        DialogFragment add = MeetingsTest.noteDialog(sections);
        assertTrue(((CheckBox) add.getView().findViewById(R.id.chk_private)).isChecked());
        ((EditText) add.getView().findViewById(R.id.txt_notes)).setText("");
        add.getView().findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sections.getString(R.string.lbl_invalid_notes), ShadowToast.getTextOfLatestToast());
        assertTrue(add.isAdded());
        assertNull(MeetingsTest.storedNote(""));
        assertEquals(count, notes.getAdapter().getCount());
    }

    @Test
    public void anAttachmentTheServiceNoLongerHasOpensNothing() throws Exception {
        Intent extras = new Intent().putExtra("config", Screens.social(config, InboxConfig.class));
        SocialInboxActivity inbox = Screens.open(SocialInboxActivity.class, extras);
        ListView list = inbox.findViewById(R.id.social_inbox_list);
        Screens.until("mail", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        Screens.tapRow(list, 1);
        SocialInboxDetailsActivity message = (SocialInboxDetailsActivity) Screens.follow(inbox);
        ((ViewGroup) message.findViewById(R.id.ln_attachments)).getChildAt(1).performClick();
        Screens.until("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals("Not Found", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(message).peekNextStartedActivity());
    }

    @Test
    public void aFeedThatCannotBeReadOrParsedLeavesTheListEmpty() throws Exception {
        for (String path : new String[]{"/web/broken.rss", "/web/missing.rss"}) {
            RSSConfig feed = new RSSConfig();
            feed.feedName = "Broken";
            feed.url = StandIn.server().rootUrl() + path;
            feed.limit = "5";
            SocialRSSActivity rss = Screens.open(SocialRSSActivity.class, new Intent().putExtra("config", feed));
            Field progress = SocialRSSActivity.class.getDeclaredField("_progressDialog");
            progress.setAccessible(true);
            Dialog loading = (Dialog) progress.get(rss);
            Screens.until("loading finished for " + path, () -> !loading.isShowing());
            assertNull(((ListView) rss.findViewById(R.id.social_inbox_list)).getAdapter());
        }
    }

    @Test
    public void aFeedLimitThatIsNotANumberLeavesTheListEmpty() throws Exception {
        RSSConfig feed = Screens.social(config, RSSConfig.class);
        feed.limit = "all";
        SocialRSSActivity rss = Screens.open(SocialRSSActivity.class, new Intent().putExtra("config", feed));
        Field progress = SocialRSSActivity.class.getDeclaredField("_progressDialog");
        progress.setAccessible(true);
        Dialog loading = (Dialog) progress.get(rss);
        Screens.until("loading finished", () -> !loading.isShowing());
        assertNull(((ListView) rss.findViewById(R.id.social_inbox_list)).getAdapter());
    }
}

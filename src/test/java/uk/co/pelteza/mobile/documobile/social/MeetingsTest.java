package uk.co.pelteza.mobile.documobile.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.tasks.Appointment;
import uk.co.pelteza.mobile.documobile.data.model.tasks.SectionNotesObject;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.property.StreetViewPanActivity;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.appointments.AppointmentDetailsActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.appointments.AppointmentTasksActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.forms.FormActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.tasks.MeetingDetailsActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.tasks.MeetingSectionsActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.tasks.Meetings2Activity;
import uk.co.pelteza.mobile.documobile.ui.activities.tasks.MeetingsActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.viewers.MuPDFActivity;

/** Appointment tasks, the meetings list, meeting details and agenda sections. */
@RunWith(RobolectricTestRunner.class)
public class MeetingsTest {

    @Before
    public void signIn() {
        StandIn.signIn();
    }

    @Test
    public void appointmentTasksInARangeOpenTheirDetails() throws Exception {
        AppointmentTasksActivity activity = Screens.open(AppointmentTasksActivity.class, null);
        ListView list = activity.findViewById(R.id.task_meeting_appoint_list);
        Screens.until("first answer", () -> list.getAdapter() != null);
        // the default range is today only
        assertEquals(0, list.getAdapter().getCount());
        Screens.pickDate(activity, R.id.txt_from, 2030, 5, 1);
        Screens.pickDate(activity, R.id.txt_to, 2030, 5, 31);
        Screens.refresh(list, activity.findViewById(R.id.img_refresh));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Gas safety visit", ((Appointment) list.getAdapter().getItem(0)).Subject);
        Screens.tapRow(list, 0);
        AppointmentDetailsActivity details = (AppointmentDetailsActivity) Screens.follow(activity);
        assertEquals("Gas safety visit", ((TextView) details.findViewById(R.id.txt_subject)).getText().toString());
        // the task's person and forms (GetFormsByIDs); a form opens in the form screen
        assertEquals("Gas safety visit", ((TextView) details.findViewById(R.id.txt_task_name)).getText().toString());
        assertEquals("Ms Alex Taylor\n1 High Street, Northtown, NT1 1AA", ((TextView) details.findViewById(R.id.txt_person)).getText().toString());
        ListView forms = details.findViewById(R.id.list_forms);
        Screens.until("the task's forms", () -> forms.getAdapter() != null && forms.getAdapter().getCount() > 0);
        Screens.tapRow(forms, 0);
        Intent form = Screens.started(details);
        assertEquals(FormActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("101", form.getStringExtra("formVersionID"));
    }

    /** Meetings2Activity as the Tasks dialog starts it, the range set to the seeded meeting's day, its row tapped. */
    static MeetingDetailsActivity openMeeting() throws Exception {
        Meetings2Activity activity = Screens.open(Meetings2Activity.class, null);
        ListView list = activity.findViewById(R.id.task_meeting_appoint_list);
        Screens.until("first answer", () -> list.getAdapter() != null);
        Screens.pickDate(activity, R.id.txt_from, 2030, 6, 1);
        Screens.pickDate(activity, R.id.txt_to, 2030, 6, 1);
        Screens.refresh(list, activity.findViewById(R.id.img_refresh));
        assertEquals(1, list.getAdapter().getCount());
        Screens.tapRow(list, 0);
        // each row shows its day
        assertEquals("Saturday 01 June 2030", ((TextView) list.getChildAt(0).findViewById(R.id.txt_date)).getText().toString());
        return (MeetingDetailsActivity) Screens.follow(activity);
    }

    /** Taps a row of the meeting menu (menu item 1), then the first row of the list it opens. */
    static DialogFragment meetingMenu(MeetingDetailsActivity details, int row) {
        shadowOf(details).clickMenuItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment menu = (DialogFragment) details.getFragmentManager().findFragmentByTag("dialogMeeting");
        menu.getView().findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) details.getFragmentManager().findFragmentByTag("dialogAttachments");
    }

    @Test
    public void meetingsInARangeOpenTheirDetailsDocumentsAndStreetView() throws Exception {
        MeetingDetailsActivity details = openMeeting();
        assertEquals("Residents' meeting", ((TextView) details.findViewById(R.id.txt_subject)).getText().toString());
        assertEquals("Jo Bloggs <jo.bloggs@example.test>", ((TextView) details.findViewById(R.id.txt_attendees)).getText().toString());

        // the street-view snapshot (Google's renderer) opens the panorama at the meeting's place
        details.findViewById(R.id.img_snapshot).performClick();
        Intent street = Screens.started(details);
        assertEquals(StreetViewPanActivity.class.getName(), street.getComponent().getClassName());
        assertEquals(51.51, street.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(-0.12, street.getDoubleExtra("longitude", 0), 1e-9);
        Robolectric.buildActivity(StreetViewPanActivity.class, street).setup();

        // a meeting document: GetListingItem, then REST GetDocument, then the viewer
        DialogFragment documents = meetingMenu(details, R.id.view_documents);
        Screens.tapRow((ListView) documents.getView().findViewById(R.id.list_info), 0);
        Screens.until("document viewer", () -> shadowOf(details).peekNextStartedActivity() != null);
        Intent viewer = Screens.started(details);
        assertEquals(MuPDFActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("5001", viewer.getStringExtra("id"));
        assertEquals("Welcome.txt", viewer.getStringExtra("filename"));

        // a meeting attachment: REST GetAttachment, saved and opened full screen
        DialogFragment attachments = meetingMenu(details, R.id.view_attachments);
        Screens.tapRow((ListView) attachments.getView().findViewById(R.id.list_info), 0);
        assertEquals("1. Welcome\n2. Repairs\n", Screens.viewedFile(details));
    }

    @Test
    public void meetingsPagerShowsEachDaysMeetings() throws Exception {
        MeetingsActivity activity = Screens.open(MeetingsActivity.class, null);
        ViewPager pager = activity.findViewById(R.id.pager);
        Screens.until("meetings", () -> pager.getAdapter() != null);
        // today and the next 15 days, one page each; today's page holds today's meeting only
        assertEquals(16, pager.getAdapter().getCount());
        Screens.until("today's page", () -> todaysList(activity) != null);
        ListView today = todaysList(activity);
        assertEquals(1, today.getAdapter().getCount());
        assertEquals("Team briefing", ((Appointment) today.getAdapter().getItem(0)).Subject);
        Screens.tapRow(today, 0);
        Intent details = Screens.started(activity);
        assertEquals(MeetingDetailsActivity.class.getName(), details.getComponent().getClassName());
    }

    private static ListView todaysList(MeetingsActivity activity) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeetingsActivity.MeetingFragment && f.getView() != null
                    && ((ListView) f.getView().findViewById(R.id.task_meeting_appoint_list)).getAdapter().getCount() > 0) {
                return f.getView().findViewById(R.id.task_meeting_appoint_list);
            }
        }
        return null;
    }

    static MeetingSectionsActivity openSections() throws Exception {
        MeetingDetailsActivity details = openMeeting();
        shadowOf(details).clickMenuItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment menu = (DialogFragment) details.getFragmentManager().findFragmentByTag("dialogMeeting");
        menu.getView().findViewById(R.id.view_sections).performClick();
        MeetingSectionsActivity sections = (MeetingSectionsActivity) Screens.follow(details);
        shadowOf(Looper.getMainLooper()).idle();
        return sections;
    }

    static DialogFragment noteDialog(MeetingSectionsActivity sections) {
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) sections.getFragmentManager().findFragmentByTag("DialogNote");
    }

    static JsonObject storedNote(String text) {
        for (JsonElement m : Screens.store().array("meetings")) {
            JsonObject meeting = m.getAsJsonObject().getAsJsonObject("Meeting");
            if (meeting == null) continue;
            for (JsonElement sec : meeting.getAsJsonArray("MeetingSectionsActivity>MeetingSection")) {
                for (JsonElement n : sec.getAsJsonObject().getAsJsonArray("SectionNotes>SectionNote")) {
                    if (n.getAsJsonObject().get("Note").getAsString().equals(text)) return n.getAsJsonObject();
                }
            }
        }
        return null;
    }

    @Test
    public void sectionNotesAreAddedAndEditedAndDocumentsOpenAnnotated() throws Exception {
        MeetingSectionsActivity sections = openSections();
        ListView notes = sections.findViewById(R.id.list_notes);
        Screens.until("section notes", () -> notes.getAdapter() != null && notes.getAdapter().getCount() > 0);
        int before = notes.getAdapter().getCount();

        // add a note: AddSectionNote, then the section's notes again (GetNotesForSection)
        sections.findViewById(R.id.btn_add_note).performClick();
        View add = noteDialog(sections).getView();
        ((EditText) add.findViewById(R.id.txt_notes)).setText("Ask about the lift");
        ((CheckBox) add.findViewById(R.id.chk_private)).setChecked(false);
        add.findViewById(R.id.btn_save).performClick();
        Screens.until("added note listed", () -> notes.getAdapter().getCount() == before + 1);
        assertEquals("Ask about the lift", ((SectionNotesObject) notes.getAdapter().getItem(before)).Note);
        assertEquals("false", storedNote("Ask about the lift").get("Private").getAsString());

        // edit it: UpdateSectionNote, kept by the service
        Screens.tapRow(notes, before);
        View edit = noteDialog(sections).getView();
        assertTrue(edit.findViewById(R.id.txt_notes).isEnabled());
        ((EditText) edit.findViewById(R.id.txt_notes)).setText("Ask about the lift and the stairs");
        edit.findViewById(R.id.btn_save).performClick();
        Screens.until("edited note listed", () -> "Ask about the lift and the stairs".equals(((SectionNotesObject) notes.getAdapter().getItem(before)).Note));
        assertNotNull(storedNote("Ask about the lift and the stairs"));

        // a section document with an annotated version: GetDocumentAnnotations, "view latest",
        // GetListingItem and REST GetDocumentAnnotation, then the viewer on the annotation
        ListView documents = sections.findViewById(R.id.list_documents);
        Screens.tapRow(documents, 0);
        Screens.until("versions dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.until("annotated document viewer", () -> shadowOf(sections).peekNextStartedActivity() != null);
        Intent viewer = Screens.started(sections);
        assertEquals(MuPDFActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("A1", viewer.getStringExtra("DocAnnotationID"));
    }
}

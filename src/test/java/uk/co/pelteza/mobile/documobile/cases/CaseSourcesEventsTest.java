package uk.co.pelteza.mobile.documobile.cases;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseViewEventsModel;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseViewSourceModel;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.PeopleDetailsActivity;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.PeopleSearchActivity;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.cases.CaseViewEventsActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.cases.CaseViewSourcesActivity;

/** A case's sources (list, add a person) and events (list, add). */
@RunWith(RobolectricTestRunner.class)
public class CaseSourcesEventsTest {

    @Before
    public void signIn() {
        StandIn.signIn();
    }

    @Test
    public void aPersonPickedInTheSearchIsAddedAsASource() {
        CaseViewSourcesActivity activity = Screens.open(CaseViewSourcesActivity.class, Screens.caseExtras("1001"));
        ListView list = activity.findViewById(R.id.case_view_list);
        int before = Screens.records("caseSources", "COMMUNICATION_ID", "1001").size();
        Screens.waitCount("the sources", list, before);

        shadowOf(activity).clickMenuItem(2);
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(PeopleSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(1101, search.getIntExtra("functionType", 0));
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("personReference", "PER001"));

        Screens.waitCount("the sources after the add", list, before + 1);
        List<JsonObject> sources = Screens.records("caseSources", "COMMUNICATION_ID", "1001");
        assertEquals("Alex Taylor", sources.get(sources.size() - 1).get("PERSON_NAME").getAsString());
        assertEquals("120.50", ((CaseViewSourceModel) list.getAdapter().getItem(before)).CURRENT_BALANCE);

        list.performItemClick(list.getAdapter().getView(before, null, list), before, before);
        Intent[] details = new Intent[1];
        Screens.until("the person's details", () -> (details[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(PeopleDetailsActivity.class.getName(), details[0].getComponent().getClassName());
        assertEquals("PER001", ((People) details[0].getSerializableExtra("people")).Reference);
    }

    @Test
    public void anEventIsAddedWithItsDescriptionRoleAndPerson() {
        CaseViewEventsActivity activity = Screens.open(CaseViewEventsActivity.class, Screens.caseExtras("1001"));
        ListView list = activity.findViewById(R.id.case_view_list);
        int before = Screens.records("caseEvents", "COMMUNICATION_ID", "1001").size();
        Screens.waitCount("the events", list, before);

        shadowOf(activity).clickMenuItem(2);
        View dialog = Screens.dialog(activity, "dialogAddEvent");
        Spinner description = dialog.findViewById(R.id.spn_description);
        Spinner name = dialog.findViewById(R.id.spn_name);
        Screens.waitSpinner("event descriptions", description);
        Screens.waitSpinner("roles", dialog.findViewById(R.id.spn_role));
        Screens.waitSpinner("the people in the role", name);
        Screens.pick(description, "Visit");
        Screens.pick(name, "Chris Morgan");
        ((EditText) dialog.findViewById(R.id.txt_notes)).setText("Visited the complainant.");
        dialog.findViewById(R.id.btn_add_event).performClick();
        Screens.confirm(activity, R.string.msg_case_event_added);

        Screens.waitCount("the events after the add", list, before + 1);
        CaseViewEventsModel added = null;
        for (int i = 0; i < Screens.count(list); i++) {
            CaseViewEventsModel e = (CaseViewEventsModel) list.getAdapter().getItem(i);
            if ("Visited the complainant.".equals(e.NOTES_FULL)) {
                added = e;
            }
        }
        assertEquals("Visit", added.EVENT_DESCRIPTION_DESC);
        assertEquals("PER002", added.SOURCE_REFERENCE);
        assertEquals("Chris Morgan", added.SOURCE_NAME);
    }
}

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
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseIncidentModel;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseViewSourceModel;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.cases.CaseThirdPartyActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.cases.CaseViewIncidentsActivity;

/** A case's incidents (add with the people involved, update) and third parties (add a person in a role). */
@RunWith(RobolectricTestRunner.class)
public class CaseIncidentsThirdPartiesTest {

    @Before
    public void signIn() {
        StandIn.signIn();
    }

    @Test
    public void anIncidentIsAddedWithItsPeopleThenUpdated() {
        CaseViewIncidentsActivity activity = Screens.open(CaseViewIncidentsActivity.class, Screens.caseExtras("1002"));
        ListView list = activity.findViewById(R.id.case_view_list);
        int before = Screens.records("caseIncidents", "COMMUNICATION_ID", "1002").size();
        Screens.waitCount("the incidents", list, before);

        shadowOf(activity).clickMenuItem(2);
        View add = Screens.dialog(activity, "dialogAdd");
        Spinner culpritRole = add.findViewById(R.id.spn_culprit_role);
        Screens.waitSpinner("roles", culpritRole);
        Screens.pick(culpritRole, "Perpetrator");
        add.findViewById(R.id.btn_select_culprit_contact).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, new Intent()
                .putExtra("personReference", "PER002").putExtra("name", "Mr Chris Morgan"));

        ((EditText) add.findViewById(R.id.txt_address)).setText("Tower Court bin store");
        add.findViewById(R.id.btn_add).performClick();
        Screens.until("the required postcode", () -> Screens.showing(activity.getString(R.string.lbl_invalid_postcode)));
        assertEquals(before, Screens.records("caseIncidents", "COMMUNICATION_ID", "1002").size());

        ((EditText) add.findViewById(R.id.txt_postcode)).setText("NT2 2BB");
        ((EditText) add.findViewById(R.id.txt_crime_reference)).setText("CR-1234");
        add.findViewById(R.id.btn_add).performClick();
        Screens.confirm(activity, R.string.msg_case_incident_added);
        Screens.waitCount("the incidents after the add", list, before + 1);
        List<JsonObject> stored = Screens.records("caseIncidents", "COMMUNICATION_ID", "1002");
        JsonObject incident = stored.get(stored.size() - 1);
        assertEquals("PER002", incident.get("INCIDENT_SUBJECT_REFERENCE").getAsString());
        assertEquals("2", incident.get("INCIDENT_SUBJECT_ROLE").getAsString());

        int at = -1;
        for (int i = 0; i < Screens.count(list); i++) {
            if ("CR-1234".equals(((CaseIncidentModel) list.getAdapter().getItem(i)).CRIME_REFERENCE)) {
                at = i;
            }
        }
        assertEquals("Tower Court bin store, NT2 2BB", ((CaseIncidentModel) list.getAdapter().getItem(at)).FULL_ADDRESS_FOR_GEOCODING);
        list.performItemClick(list.getAdapter().getView(at, null, list), at, at);
        View update = Screens.dialog(activity, "dialogUpdate");
        ((EditText) update.findViewById(R.id.txt_crime_reference)).setText("CR-5678");
        update.findViewById(R.id.btn_update).performClick();
        Screens.confirm(activity, R.string.msg_case_incident_updated);
        Screens.until("the updated incident", () -> {
            for (int i = 0; i < Screens.count(list); i++) {
                if ("CR-5678".equals(((CaseIncidentModel) list.getAdapter().getItem(i)).CRIME_REFERENCE)) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void aPickedPersonIsAddedAsAThirdPartyInTheChosenRole() {
        CaseThirdPartyActivity activity = Screens.open(CaseThirdPartyActivity.class, Screens.caseExtras("1002"));
        ListView list = activity.findViewById(R.id.case_view_list);
        int before = Screens.records("caseThirdParties", "COMMUNICATION_ID", "1002").size();
        Screens.waitCount("the third parties", list, before);

        shadowOf(activity).clickMenuItem(2);
        Intent search = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("personReference", "PER001"));
        View dialog = Screens.dialog(activity, "dialogShowRoleDialog");
        Spinner role = dialog.findViewById(R.id.spn_role);
        Screens.waitSpinner("third party roles", role);
        Screens.pick(role, "Social services");
        dialog.findViewById(R.id.btn_add_event).performClick();

        Screens.waitCount("the third parties after the add", list, before + 1);
        CaseViewSourceModel added = (CaseViewSourceModel) list.getAdapter().getItem(before);
        assertEquals("PER001", added.PERSON_REFERENCE);
        assertEquals("2", Screens.records("caseThirdParties", "COMMUNICATION_ID", "1002").get(before).get("ROLE_ID").getAsString());
    }
}

package uk.co.pelteza.mobile.documobile.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseModel;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.PeopleSearchActivity;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.cases.CaseNewActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.cases.CasesActivity;

/** Logging a new case, which then shows in the case list; its required fields. */
@RunWith(RobolectricTestRunner.class)
public class CaseNewTest {

    @Before
    public void signIn() {
        StandIn.signIn();
    }

    private static CaseNewActivity open() {
        return Screens.open(CaseNewActivity.class, new Intent().putExtra("userDetailsUsername", "Jo Bloggs"));
    }

    @Test
    public void aNewCaseForAPickedPersonIsCreatedWithItsAnswersAndListed() {
        CaseNewActivity activity = open();
        Spinner types = activity.findViewById(R.id.spn_case_type);
        Screens.waitSpinner("case types", types);
        Screens.waitSpinner("contact methods", activity.findViewById(R.id.spn_contact_method));
        Spinner stages = activity.findViewById(R.id.spn_stage);
        LinearLayout questions = activity.findViewById(R.id.ln_questions);
        TextView targetDate = activity.findViewById(R.id.txt_target_date);
        // the first type's stages, target date and question load first
        Screens.until("the ASB stages", () -> stages.getAdapter() != null && "Investigation".equals(stages.getAdapter().getItem(0)));
        Screens.until("the ASB question", () -> questions.getChildCount() == 3);
        Screens.until("the ASB target date", () -> !targetDate.getText().toString().isEmpty());
        String asbTarget = targetDate.getText().toString();

        Screens.pick(types, "Estate");
        Screens.until("the estate stages", () -> "Report".equals(stages.getAdapter().getItem(0)));
        Screens.until("the estate question", () -> questions.getChildCount() == 3
                && "Is the rubbish a hazard?".equals(((TextView) questions.getChildAt(0)).getText().toString()));
        Screens.until("the estate target date", () -> !targetDate.getText().toString().equals(asbTarget));

        activity.findViewById(R.id.btn_select_person).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(PeopleSearchActivity.class.getName(), search.getComponent().getClassName());
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, new Intent()
                .putExtra("personReference", "PER001").putExtra("name", "Mr Alex Taylor").putExtra("address", "1 High Street"));
        assertTrue(((TextView) activity.findViewById(R.id.txt_person)).getText().toString().startsWith("PER001"));

        ((Spinner) questions.getChildAt(1)).setSelection(1);
        ((EditText) questions.getChildAt(2)).setText("Near the bins");
        ((EditText) activity.findViewById(R.id.txt_short_description)).setText("Fly-tipping at the bins");
        ((EditText) activity.findViewById(R.id.txt_long_description)).setText("Mattresses left by the bin store.");
        activity.findViewById(R.id.btn_create).performClick();
        Screens.confirm(activity, R.string.msg_case_created);
        assertTrue(activity.isFinishing());

        JsonObject created = Screens.record("cases", "SHORT_DESCRIPTION", "Fly-tipping at the bins");
        assertNotNull(created);
        assertEquals("Estate", created.get("CALL_TYPE").getAsString());
        assertEquals("PER001", created.get("_personReference").getAsString());
        assertTrue(created.get("_questionsXml").getAsString().contains("Near the bins"));

        CasesActivity list = Screens.open(CasesActivity.class, null);
        ListView cases = list.findViewById(android.R.id.list);
        Screens.until("the new case in my cases", () -> {
            for (int i = 0; i < Screens.count(cases); i++) {
                if (((CaseModel) cases.getAdapter().getItem(i)).SHORT_DESCRIPTION.equals("Fly-tipping at the bins")) {
                    // its row shows the person's address
                    assertEquals("1 High Street", ((TextView) cases.getAdapter().getView(i, null, cases)
                            .findViewById(R.id.txt_address)).getText().toString());
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void theShortDescriptionIsRequired() {
        CaseNewActivity activity = open();
        Screens.waitSpinner("case types", activity.findViewById(R.id.spn_case_type));
        Screens.waitSpinner("contact methods", activity.findViewById(R.id.spn_contact_method));
        int cases = Screens.store().array("cases").size();

        activity.findViewById(R.id.btn_create).performClick();
        Screens.until("the required message", () -> Screens.showing(activity.getString(R.string.lbl_short_description)
                + " " + activity.getString(R.string.lbl_is_required)));
        assertEquals(cases, Screens.store().array("cases").size());
    }
}

package uk.co.pelteza.mobile.documobile.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseModel;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.cases.CaseCloseCaseActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.cases.CaseUpdateCaseActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.cases.CasesActivity;

/** Updating a case's category, sub-category, priority and assignee; closing a case. */
@RunWith(RobolectricTestRunner.class)
public class CaseUpdateCloseTest {

    @Before
    public void signIn() {
        StandIn.signIn();
    }

    /** The extras CaseDetailsActivity's menu starts the update screen with, from the loaded details. */
    private static Intent updateExtras(String caseId) {
        JsonObject c = Screens.record("cases", "COMMUNICATION_ID", caseId);
        return Screens.caseExtras(caseId).putExtra("categoryID", c.get("CATEGORY_ID").getAsString())
                .putExtra("subCategoryID", c.get("SUB_CATEGORY_ID").getAsString())
                .putExtra("priorityID", c.get("PRIORITY_ID").getAsString())
                .putExtra("assignedToID", c.get("ASSIGNED_TO").getAsString())
                .putExtra("username", c.get("USER_NAME").getAsString());
    }

    private static Intent closeExtras(String caseId) {
        return Screens.caseExtras(caseId).putExtra("note", "").putExtra("closureReasonID", "")
                .putExtra("closureTypeID", "").putExtra("responseID", "");
    }

    @Test
    public void theCasesListsArePreselectedAndTheUpdateIsKept() {
        CaseUpdateCaseActivity activity = Screens.open(CaseUpdateCaseActivity.class, updateExtras("1004"));
        Spinner category = activity.findViewById(R.id.spn_category);
        Spinner subCategory = activity.findViewById(R.id.spn_sub_category);
        Spinner priority = activity.findViewById(R.id.spn_priority);
        Spinner assignee = activity.findViewById(R.id.spn_assigned_to);
        Screens.waitSpinner("categories", category);
        Screens.waitSpinner("priorities", priority);
        Screens.waitSpinner("users", assignee);
        Screens.until("the noise sub-categories", () -> subCategory.getAdapter() != null && subCategory.getAdapter().getCount() == 2);
        assertEquals("Noise", category.getSelectedItem());
        assertEquals("Shouting", subCategory.getSelectedItem());
        assertEquals("Medium", priority.getSelectedItem());
        assertEquals("Jo Bloggs", assignee.getSelectedItem());

        Screens.pick(category, "Vandalism");
        Screens.until("the vandalism sub-categories", () -> subCategory.getAdapter().getCount() == 1);
        Screens.pick(priority, "High");
        Screens.pick(assignee, "Sam Smith");
        activity.findViewById(R.id.btn_update).performClick();
        Screens.confirm(activity, R.string.msg_case_updated);
        assertTrue(activity.isFinishing());

        JsonObject c = Screens.record("cases", "COMMUNICATION_ID", "1004");
        assertEquals("Vandalism", c.get("CATEGORY").getAsString());
        assertEquals("Graffiti", c.get("SUB_CATEGORY").getAsString());
        assertEquals("High", c.get("CALL_PRIORITY").getAsString());
        assertEquals("Sam Smith", c.get("ASSIGNED_TO").getAsString());
        assertEquals("sam.smith@example.test", c.get("USER_EMAIL").getAsString());
    }

    @Test
    public void aClosedCaseLeavesTheOpenList() {
        CaseCloseCaseActivity activity = Screens.open(CaseCloseCaseActivity.class, closeExtras("1005"));
        Spinner type = activity.findViewById(R.id.spn_closure_type);
        Screens.waitSpinner("closure reasons", activity.findViewById(R.id.spn_closure_reason));
        Screens.waitSpinner("closure types", type);
        Screens.waitSpinner("methods of response", activity.findViewById(R.id.spn_method_of_response));
        Screens.pick(type, "Resolved");
        ((EditText) activity.findViewById(R.id.txt_notes)).setText("Diary sheets show no more noise.");
        activity.findViewById(R.id.btn_close).performClick();
        Screens.confirm(activity, R.string.msg_case_closed);
        assertTrue(activity.isFinishing());
        JsonObject c = Screens.record("cases", "COMMUNICATION_ID", "1005");
        assertEquals("Closed", c.get("COMMUNICATION_STATUS").getAsString());
        assertEquals("Resolved", c.get("CLOSURE_TYPE_DESC").getAsString());

        CasesActivity list = Screens.open(CasesActivity.class, null);
        ListView cases = list.findViewById(android.R.id.list);
        Screens.until("my cases", () -> Screens.count(cases) > 0);
        Screens.pick(list.findViewById(R.id.spn_status), "Open");
        Screens.until("my open cases", () -> {
            boolean open = Screens.count(cases) > 0;
            for (int i = 0; i < Screens.count(cases); i++) {
                open &= ((CaseModel) cases.getAdapter().getItem(i)).COMMUNICATION_STATUS.equals("Open");
            }
            return open;
        });
        for (int i = 0; i < Screens.count(cases); i++) {
            assertFalse("1005".equals(((CaseModel) cases.getAdapter().getItem(i)).COMMUNICATION_ID));
        }
    }

    @Test
    public void closingNeedsAClosureNote() {
        CaseCloseCaseActivity activity = Screens.open(CaseCloseCaseActivity.class, closeExtras("1002"));
        Screens.waitSpinner("closure types", activity.findViewById(R.id.spn_closure_type));
        activity.findViewById(R.id.btn_close).performClick();
        assertEquals(activity.getString(R.string.msg_enter_closure_reason), ShadowToast.getTextOfLatestToast());
        assertEquals("Open", Screens.record("cases", "COMMUNICATION_ID", "1002").get("COMMUNICATION_STATUS").getAsString());
    }
}

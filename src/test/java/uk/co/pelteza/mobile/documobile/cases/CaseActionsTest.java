package uk.co.pelteza.mobile.documobile.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseViewActionModel;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.cases.CaseViewActionsActivity;

/** A case's actions: add one, add an action plan's actions, complete one. */
@RunWith(RobolectricTestRunner.class)
public class CaseActionsTest {

    @Before
    public void signIn() {
        StandIn.signIn();
    }

    private static CaseViewActionModel action(ListView list, String description) {
        CaseViewActionModel found = null;
        for (int i = 0; i < Screens.count(list); i++) {
            CaseViewActionModel a = (CaseViewActionModel) list.getAdapter().getItem(i);
            if (description.equals(a.ACTION_DESCRIPTION)) {
                found = a;
            }
        }
        return found;
    }

    @Test
    public void anActionAndAnActionPlanAreAddedAndAnActionIsCompleted() {
        CaseViewActionsActivity activity = Screens.open(CaseViewActionsActivity.class, Screens.caseExtras("1002"));
        ListView list = activity.findViewById(R.id.case_view_list);
        int before = Screens.records("caseActions", "COMMUNICATION_ID", "1002").size();
        Screens.waitCount("the actions", list, before);

        shadowOf(activity).clickMenuItem(2);
        Screens.answer(activity.getString(R.string.msg_which_action), DialogAction.POSITIVE);
        View add = Screens.dialog(activity, "dialogAddAction");
        Spinner type = add.findViewById(R.id.spn_action);
        Spinner assignee = add.findViewById(R.id.spn_assigned_to);
        Screens.waitSpinner("action types", type);
        Screens.waitSpinner("users", assignee);
        Screens.pick(type, "Visit complainant");
        Screens.pick(assignee, "Sam Smith");
        add.findViewById(R.id.btn_plus).performClick();
        add.findViewById(R.id.btn_plus).performClick();
        add.findViewById(R.id.btn_minus).performClick();
        ((EditText) add.findViewById(R.id.txt_stage)).setText("12345678901");
        add.findViewById(R.id.btn_minus).performClick();
        ((EditText) add.findViewById(R.id.txt_stage)).setText("");
        add.findViewById(R.id.btn_minus).performClick();
        add.findViewById(R.id.btn_plus).performClick();
        ((EditText) add.findViewById(R.id.txt_notes)).setText("Take the diary sheets.");
        add.findViewById(R.id.btn_add_action).performClick();
        Screens.confirm(activity, R.string.msg_case_action_created);
        Screens.waitCount("the actions after the add", list, before + 1);
        assertEquals("Sam Smith", action(list, "Visit complainant").ASSIGNED_TO_DESC);
        assertEquals("1", action(list, "Visit complainant").STAGE);

        shadowOf(activity).clickMenuItem(2);
        Screens.answer(activity.getString(R.string.msg_which_action), DialogAction.NEGATIVE);
        View plan = Screens.dialog(activity, "dialogAddActionPlan");
        Screens.waitSpinner("action plans", plan.findViewById(R.id.spn_action_plans));
        plan.findViewById(R.id.btn_add_action).performClick();
        Screens.confirm(activity, R.string.msg_case_action_plan_created);
        Screens.waitCount("the plan's actions", list, before + 3);
        assertNotNull(action(list, "Review diary sheets"));

        int at = -1;
        for (int i = 0; i < Screens.count(list); i++) {
            if ("Send diary sheets".equals(((CaseViewActionModel) list.getAdapter().getItem(i)).ACTION_DESCRIPTION)) {
                at = i;
            }
        }
        list.performItemClick(list.getAdapter().getView(at, null, list), at, at);
        View update = Screens.dialog(activity, "dialogUpdateAction");
        Screens.waitSpinner("users", update.findViewById(R.id.spn_assigned_to));
        ((EditText) update.findViewById(R.id.txt_completed_date)).setText("21/05/2024 10:00");
        update.findViewById(R.id.btn_update_action).performClick();
        Screens.confirm(activity, R.string.msg_case_action_updated);
        String id = action(list, "Send diary sheets").ACTION_ID;
        JsonObject stored = Screens.record("caseActions", "ACTION_ID", id);
        assertEquals("21/05/2024 10:00", stored.get("ACTION_COMPLETED_DATE").getAsString());
    }

    @Test
    public void theActionPlansStillFillTheirListAfterAnActionsUpdateWasOpenedAndClosed() {
        CaseViewActionsActivity activity = Screens.open(CaseViewActionsActivity.class, Screens.caseExtras("1002"));
        ListView list = activity.findViewById(R.id.case_view_list);
        int before = Screens.records("caseActions", "COMMUNICATION_ID", "1002").size();
        Screens.waitCount("the actions", list, before);

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        View update = Screens.dialog(activity, "dialogUpdateAction");
        Screens.waitSpinner("users", update.findViewById(R.id.spn_assigned_to));
        update.findViewById(R.id.btn_cancel).performClick();

        shadowOf(activity).clickMenuItem(2);
        Screens.answer(activity.getString(R.string.msg_which_action), DialogAction.NEGATIVE);
        View plan = Screens.dialog(activity, "dialogAddActionPlan");
        Screens.waitSpinner("action plans", plan.findViewById(R.id.spn_action_plans));
        plan.findViewById(R.id.btn_add_action).performClick();
        Screens.confirm(activity, R.string.msg_case_action_plan_created);
        Screens.waitCount("the plan's actions", list, before + 2);
    }

    @Test
    public void theActionTypesArrivingAfterTheAddDialogClosedAndTheUpdateDialogOpenedAreDropped() {
        CaseViewActionsActivity activity = Screens.open(CaseViewActionsActivity.class, Screens.caseExtras("1001"));
        ListView list = activity.findViewById(R.id.case_view_list);
        Screens.waitCount("the actions", list, 1);
        View update;
        synchronized (Screens.store()) { // the stand-in answers no case request until the update dialog is open
            shadowOf(activity).clickMenuItem(2);
            Screens.answer(activity.getString(R.string.msg_which_action), DialogAction.POSITIVE);
            Screens.dialog(activity, "dialogAddAction").findViewById(R.id.btn_cancel).performClick();
            list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
            update = Screens.dialog(activity, "dialogUpdateAction");
        }
        Screens.waitSpinner("users", update.findViewById(R.id.spn_assigned_to));
        ((EditText) update.findViewById(R.id.txt_completed_date)).setText("24/05/2024 13:00");
        update.findViewById(R.id.btn_update_action).performClick();
        Screens.confirm(activity, R.string.msg_case_action_updated);
    }

    @Test
    public void anActionIsUpdatedWhenTheUsersListComesBackEmpty() {
        JsonArray users = Screens.store().data().getAsJsonObject("caseLookups").getAsJsonArray("GetUsers");
        Screens.store().data().getAsJsonObject("caseLookups").add("GetUsers", new JsonArray());
        try {
            CaseViewActionsActivity activity = Screens.open(CaseViewActionsActivity.class, Screens.caseExtras("1001"));
            ListView list = activity.findViewById(R.id.case_view_list);
            Screens.waitCount("the actions", list, 1);

            list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
            View update = Screens.dialog(activity, "dialogUpdateAction");
            Spinner assignee = update.findViewById(R.id.spn_assigned_to);
            Screens.until("the empty users list", () -> assignee.getAdapter() != null);
            ((EditText) update.findViewById(R.id.txt_completed_date)).setText("22/05/2024 11:00");
            update.findViewById(R.id.btn_update_action).performClick();
            Screens.confirm(activity, R.string.msg_case_action_updated);
            assertEquals("22/05/2024 11:00", Screens.record("caseActions", "ACTION_ID", "AC1").get("ACTION_COMPLETED_DATE").getAsString());
        } finally {
            Screens.store().data().getAsJsonObject("caseLookups").add("GetUsers", users);
        }
    }

    @Test
    public void theUpdateDialogStillShowsAndUpdatesItsActionAfterTheScreenTurns() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaseViewActionsActivity.class).putExtras(Screens.caseExtras("1001"));
        ActivityController<CaseViewActionsActivity> screen = Robolectric.buildActivity(CaseViewActionsActivity.class, intent).setup();
        ListView list = screen.get().findViewById(R.id.case_view_list);
        Screens.waitCount("the actions", list, 1);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Screens.dialog(screen.get(), "dialogUpdateAction");

        screen.recreate();
        CaseViewActionsActivity activity = screen.get();
        View update = Screens.dialog(activity, "dialogUpdateAction");
        assertEquals("Visit complainant", ((TextView) update.findViewById(R.id.txt_action)).getText().toString());
        assertEquals("Investigation", ((TextView) update.findViewById(R.id.txt_stage)).getText().toString());
        Spinner assignee = update.findViewById(R.id.spn_assigned_to);
        Screens.waitSpinner("users", assignee);
        ((EditText) update.findViewById(R.id.txt_completed_date)).setText("23/05/2024 12:00");
        update.findViewById(R.id.btn_update_action).performClick();
        Screens.confirm(activity, R.string.msg_case_action_updated);
        assertEquals("23/05/2024 12:00", Screens.record("caseActions", "ACTION_ID", "AC1").get("ACTION_COMPLETED_DATE").getAsString());
    }
}

package uk.co.pelteza.mobile.documobile.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseModel;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.cases.CaseDetailsActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.cases.CasesActivity;
import uk.co.pelteza.mobile.documobile.utils.preferences.PrefsHelper;

/** The case list filtered by user, type and status, and a person's cases. */
@RunWith(RobolectricTestRunner.class)
public class CasesListTest {

    @Before
    public void signIn() {
        StandIn.signIn();
    }

    private static List<CaseModel> cases(ListView list) {
        List<CaseModel> cases = new ArrayList<>();
        for (int i = 0; i < Screens.count(list); i++) {
            cases.add((CaseModel) list.getAdapter().getItem(i));
        }
        return cases;
    }

    private static List<String> ids(ListView list) {
        List<String> ids = new ArrayList<>();
        for (CaseModel c : cases(list)) {
            ids.add(c.COMMUNICATION_ID);
        }
        return ids;
    }

    /** Other case tests add and close cases at the same stand-in, so the lists are checked by rule. */
    private static boolean all(ListView list, java.util.function.Predicate<CaseModel> rule) {
        return Screens.count(list) > 0 && cases(list).stream().allMatch(rule);
    }

    @Test
    public void myCasesLoadThenTheFiltersNarrowTheListAndACaseOpens() {
        CasesActivity activity = Screens.open(CasesActivity.class, null);
        ListView list = activity.findViewById(android.R.id.list);
        Screens.until("my cases", () -> Screens.count(list) > 0);
        assertTrue(ids(list).containsAll(List.of("1001", "1002")));
        assertTrue(all(list, c -> c.ASSIGNED_TO.equals("Jo Bloggs")));

        Spinner users = activity.findViewById(R.id.spn_users);
        Screens.pick(users, activity.getString(R.string.lbl_all_users_groups));
        Screens.until("every user's cases", () -> ids(list).contains("1003"));
        Screens.pick(users, "Jo Bloggs");
        Screens.until("Jo Bloggs's cases", () -> !ids(list).contains("1003") && all(list, c -> c.ASSIGNED_TO.equals("Jo Bloggs")));
        Screens.pick(users, activity.getString(R.string.lbl_all_users_groups));
        Screens.until("every user's cases again", () -> ids(list).contains("1003"));

        Spinner status = activity.findViewById(R.id.spn_status);
        Screens.pick(status, "Closed");
        Screens.until("closed cases", () -> all(list, c -> c.COMMUNICATION_STATUS.equals("Closed")));
        assertTrue(ids(list).contains("1003"));

        Screens.pick(status, "Open");
        Screens.until("open cases", () -> all(list, c -> c.COMMUNICATION_STATUS.equals("Open")) && ids(list).contains("1001"));
        Spinner types = activity.findViewById(R.id.spn_type);
        Screens.pick(types, "Estate");
        Screens.until("open estate cases", () -> all(list, c -> c.COMMUNICATION_STATUS.equals("Open") && c.CALL_TYPE.equals("Estate")));
        int at = ids(list).indexOf("1002");
        assertTrue(at >= 0);

        list.performItemClick(list.getAdapter().getView(at, null, list), at, at);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(CaseDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1002", ((CaseModel) details.getSerializableExtra("case")).COMMUNICATION_ID);
    }

    @Test
    public void anotherUsersSecureCaseOpensOnlyWithAnOpenActionOfTheUser() {
        PrefsHelper.setFullName("Jo Bloggs");
        CasesActivity activity = Screens.open(CasesActivity.class, null);
        ListView list = activity.findViewById(android.R.id.list);
        Screens.until("my cases", () -> Screens.count(list) > 0);
        Screens.pick(activity.findViewById(R.id.spn_users), activity.getString(R.string.lbl_all_users_groups));
        Screens.until("the secure cases", () -> ids(list).containsAll(List.of("1006", "1007")));

        int closed = ids(list).indexOf("1007");
        list.performItemClick(list.getAdapter().getView(closed, null, list), closed, closed);
        Screens.until("the refusal", () -> Screens.showing(activity.getString(R.string.msg_no_more_actions)));
        assertNull(shadowOf(activity).getNextStartedActivity());

        int open = ids(list).indexOf("1006");
        list.performItemClick(list.getAdapter().getView(open, null, list), open, open);
        Intent[] details = new Intent[1];
        Screens.until("the case details", () -> (details[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals("1006", ((CaseModel) details[0].getSerializableExtra("case")).COMMUNICATION_ID);
    }

    @Test
    public void aPersonsCasesAreListedWithoutFilters() {
        Intent extras = new Intent().putExtra("functionType", 16).putExtra("personReference", "PER001")
                .putExtra("address", "1 High Street").putExtra("name", "Alex Taylor");
        CasesActivity activity = Screens.open(CasesActivity.class, extras);
        ListView list = activity.findViewById(android.R.id.list);
        Screens.until("the person's cases", () -> ids(list).containsAll(List.of("1002", "1003")));
        assertTrue(!ids(list).contains("1001"));
    }
}

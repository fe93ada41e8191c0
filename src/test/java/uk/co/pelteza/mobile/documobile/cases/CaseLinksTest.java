package uk.co.pelteza.mobile.documobile.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseJobModel;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseUnlinkedModel;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseViewLinkedCasesModel;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.cases.CaseViewJobsActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.cases.CaseViewLinkedCasesActivity;

/** Linking jobs and cases to a case, and unlinking; a case is never offered for linking to itself or twice. */
@RunWith(RobolectricTestRunner.class)
public class CaseLinksTest {

    @Before
    public void signIn() {
        StandIn.signIn();
    }

    private static void tap(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void aJobIsLinkedAndUnlinked() {
        CaseViewJobsActivity activity = Screens.open(CaseViewJobsActivity.class, Screens.caseExtras("1002"));
        ListView available = activity.findViewById(R.id.list_availabe_jobs);
        ListView linked = activity.findViewById(R.id.list_linked_jobs);
        Screens.waitCount("the available jobs", available, 2);
        assertEquals(0, Screens.count(linked));

        tap(available, 0);
        Screens.confirm(String.format(activity.getString(R.string.msg_linked_job), "R1001"));
        Screens.until("the linked job", () -> Screens.count(linked) == 1 && Screens.count(available) == 1);
        assertEquals("R1001", ((CaseJobModel) linked.getAdapter().getItem(0)).JOBNO);

        tap(linked, 0);
        Screens.confirm(String.format(activity.getString(R.string.msg_remove_job), "R1001"));
        Screens.until("the job back in the available list", () -> Screens.count(available) == 2);
    }

    private static List<String> unlinked(ListView list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < Screens.count(list); i++) {
            ids.add(((CaseUnlinkedModel) list.getAdapter().getItem(i)).COMMUNICATION_ID);
        }
        return ids;
    }

    @Test
    public void aFoundCaseIsLinkedOnceAndNeverToItself() {
        CaseViewLinkedCasesActivity activity = Screens.open(CaseViewLinkedCasesActivity.class, Screens.caseExtras("1001"));
        ListView found = activity.findViewById(R.id.list_unlinked_cases);
        ListView linked = activity.findViewById(R.id.list_linked_cases);
        EditText search = activity.findViewById(R.id.txt_search);

        search.setText("100");
        activity.findViewById(R.id.btn_search).performClick();
        Screens.until("the found cases", () -> unlinked(found).contains("1003"));
        assertFalse("the case itself is not offered", unlinked(found).contains("1001"));

        int at = unlinked(found).indexOf("1003");
        tap(found, at);
        Screens.confirm(String.format(activity.getString(R.string.msg_link_case), "1003"));
        Screens.until("the linked case", () -> Screens.count(linked) == 1);
        assertEquals("1003", ((CaseViewLinkedCasesModel) linked.getAdapter().getItem(0)).CaseId);
        Screens.until("the search without the linked case", () -> !unlinked(found).contains("1003") && Screens.count(found) > 0);
        assertTrue(Screens.record("cases", "COMMUNICATION_ID", "1003").get("_linkedCases").toString().contains("1001"));

        tap(linked, 0);
        Screens.confirm(String.format(activity.getString(R.string.msg_unlink_case), "1003"));
        Screens.until("the case offered again", () -> unlinked(found).contains("1003"));
    }

    @Test
    public void aSearchWithoutMatchesLeavesNoEarlierRowsToLink() {
        CaseViewLinkedCasesActivity activity = Screens.open(CaseViewLinkedCasesActivity.class, Screens.caseExtras("1001"));
        ListView found = activity.findViewById(R.id.list_unlinked_cases);
        EditText search = activity.findViewById(R.id.txt_search);

        search.setText("100");
        activity.findViewById(R.id.btn_search).performClick();
        Screens.until("the found cases", () -> Screens.count(found) > 0);

        search.setText("no such case");
        activity.findViewById(R.id.btn_search).performClick();
        AtomicBoolean answered = new AtomicBoolean();
        AsyncTask.SERIAL_EXECUTOR.execute(() -> answered.set(true));
        Screens.until("the search's answer", answered::get);
        Screens.waitCount("the search without matches", found, 0);
    }
}

package uk.co.pelteza.mobile.documobile.cases;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseViewSourceModel;
import uk.co.pelteza.mobile.documobile.mvp.view.activities.People.PeopleSearchActivity;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.cases.CaseSubjectsActivity;

/** A case's subjects: list, add a person picked in the search. */
@RunWith(RobolectricTestRunner.class)
public class CaseSubjectsTest {

    @Before
    public void signIn() {
        StandIn.signIn();
    }

    @Test
    public void aPickedPersonIsAddedAsASubjectAndShowsOnReload() {
        CaseSubjectsActivity activity = Screens.open(CaseSubjectsActivity.class, Screens.caseExtras("1001"));
        ListView list = activity.findViewById(R.id.case_view_list);
        int before = Screens.records("caseSubjects", "COMMUNICATION_ID", "1001").size();
        Screens.waitCount("the subjects", list, before);

        shadowOf(activity).clickMenuItem(2);
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(PeopleSearchActivity.class.getName(), search.getComponent().getClassName());
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("personReference", "PER001"));
        Screens.confirm(activity, R.string.msg_case_subject_added);

        Screens.waitCount("the subjects after the add", list, before + 1);
        CaseViewSourceModel added = (CaseViewSourceModel) list.getAdapter().getItem(before);
        assertEquals("PER001", added.PERSON_REFERENCE);
        assertEquals("Alex Taylor", added.PERSON_NAME);
    }
}

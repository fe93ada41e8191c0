package uk.co.pelteza.mobile.documobile.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.cases.CaseDetailsActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.cases.CaseViewEventsActivity;

/** A case's details with its ASB answers, its document, and the menu to the case's sub-screens. */
@RunWith(RobolectricTestRunner.class)
public class CaseDetailsTest {

    @Before
    public void signIn() {
        StandIn.signIn();
    }

    private static View caseMenu(CaseDetailsActivity activity) {
        shadowOf(activity).clickMenuItem(1);
        return Screens.dialog(activity, "dialogViewer");
    }

    @Test
    public void detailsAndAsbAnswersShowAndTheCaseDocumentOpens() {
        CaseDetailsActivity activity = Screens.open(CaseDetailsActivity.class, Screens.caseExtras("1001"));
        TextView reference = activity.findViewById(R.id.txt_case_reference);
        Screens.until("the details", () -> "1001".equals(reference.getText().toString()));
        assertEquals("Noise", ((TextView) activity.findViewById(R.id.txt_category)).getText().toString());
        assertEquals("Loud music late at night from the flat above.", ((TextView) activity.findViewById(R.id.txt_case_description)).getText().toString());
        LinearLayout questions = activity.findViewById(R.id.ln_questions);
        Screens.until("the ASB answers", () -> questions.getChildCount() == 4);
        assertEquals("How often does the noise happen?", ((TextView) questions.getChildAt(0)).getText().toString());
        assertTrue(((TextView) questions.getChildAt(1)).getText().toString().startsWith("Every night"));

        caseMenu(activity).findViewById(R.id.view_document).performClick();
        Intent[] viewer = new Intent[1];
        Screens.until("the document viewer", () -> (viewer[0] = shadowOf(activity).getNextStartedActivity()) != null);
        String file = viewer[0].getStringExtra("filename");
        assertEquals("Noise diary.txt", file);
        assertTrue(new java.io.File(activity.getFilesDir(), "Temp/Noise diary.txt").length() > 0);

        caseMenu(activity).findViewById(R.id.view_events).performClick();
        Intent events = shadowOf(activity).getNextStartedActivity();
        assertEquals(CaseViewEventsActivity.class.getName(), events.getComponent().getClassName());
        assertTrue(events.getBooleanExtra("enableUpdateCase", false));
    }

    @Test
    public void aClosedCaseShowsItsClosureAndOffersNoUpdateOrClose() {
        CaseDetailsActivity activity = Screens.open(CaseDetailsActivity.class, Screens.caseExtras("1003"));
        Screens.until("the closure", () -> activity.findViewById(R.id.ln_closure).getVisibility() == View.VISIBLE);
        View menu = caseMenu(activity);
        assertEquals(View.GONE, menu.findViewById(R.id.update_case).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.close_case).getVisibility());
    }
}

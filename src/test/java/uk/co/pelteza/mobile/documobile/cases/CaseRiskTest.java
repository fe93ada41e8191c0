package uk.co.pelteza.mobile.documobile.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.pelteza.mobile.documobile.R;
import uk.co.pelteza.mobile.documobile.data.model.cases.CaseRiskAssessmentModel;
import uk.co.pelteza.mobile.documobile.testing.StandIn;
import uk.co.pelteza.mobile.documobile.ui.activities.cases.CaseRiskAssessmentActivity;
import uk.co.pelteza.mobile.documobile.ui.activities.cases.CaseRiskAssessmentDetailsActivity;

/**
 * A case's risk assessments: create one for a person in a case role, answer it, see the score,
 * save it; the answers and score are kept. The total score's bands.
 */
@RunWith(RobolectricTestRunner.class)
public class CaseRiskTest {

    /** Question ids of the seeded survey (stubs/server/seed.json caseRiskTemplate). */
    private static final int THREATS = 101;
    private static final int CHILDREN = 102;
    private static final int OTHER = 103;

    @Before
    public void signIn() {
        StandIn.signIn();
    }

    private static CaseRiskAssessmentDetailsActivity openSurvey(String surveyId) {
        CaseRiskAssessmentActivity list = Screens.open(CaseRiskAssessmentActivity.class, Screens.caseExtras("1001"));
        ListView surveys = list.findViewById(R.id.case_view_list);
        int[] at = {-1};
        Screens.until("the survey " + surveyId, () -> {
            for (int i = 0; i < Screens.count(surveys); i++) {
                if (((CaseRiskAssessmentModel) surveys.getAdapter().getItem(i)).RISK_ASSESSMENT_SURVEY_ID.equals(surveyId)) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        });
        surveys.performItemClick(surveys.getAdapter().getView(at[0], null, surveys), at[0], at[0]);
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(CaseRiskAssessmentDetailsActivity.class.getName(), details.getComponent().getClassName());
        CaseRiskAssessmentDetailsActivity activity = Screens.open(CaseRiskAssessmentDetailsActivity.class, details);
        Screens.until("the questions", () -> activity.findViewById(THREATS) != null);
        return activity;
    }

    private static String total(CaseRiskAssessmentDetailsActivity activity) {
        return ((TextView) activity.findViewById(R.id.txt_total_score)).getText().toString();
    }

    @Test
    public void aNewAssessmentIsAnsweredScoredAndSaved() {
        CaseRiskAssessmentActivity activity = Screens.open(CaseRiskAssessmentActivity.class, Screens.caseExtras("1001"));
        ListView list = activity.findViewById(R.id.case_view_list);
        int before = Screens.records("caseRiskAssessments", "COMMUNICATION_ID", "1001").size();
        Screens.waitCount("the risk assessments", list, before);

        shadowOf(activity).clickMenuItem(2);
        View add = Screens.dialog(activity, "dialogAddRiskAssessment");
        Spinner name = add.findViewById(R.id.spn_name);
        Screens.waitSpinner("roles", add.findViewById(R.id.spn_role));
        Screens.waitSpinner("the people in the role", name);
        Screens.pick(name, "Chris Morgan");
        add.findViewById(R.id.btn_add).performClick();
        Screens.confirm(activity, R.string.msg_case_risk_assessment_created);
        Screens.waitCount("the risk assessments after the add", list, before + 1);
        List<JsonObject> stored = Screens.records("caseRiskAssessments", "COMMUNICATION_ID", "1001");
        String surveyId = stored.get(stored.size() - 1).get("RISK_ASSESSMENT_SURVEY_ID").getAsString();

        CaseRiskAssessmentDetailsActivity details = openSurvey(surveyId);
        assertEquals("Chris Morgan", ((TextView) details.findViewById(R.id.txt_name)).getText().toString());
        assertEquals(details.getString(R.string.lbl_score, "0"), total(details));
        Screens.pick(details.findViewById(THREATS), "Yes");
        Screens.pick(details.findViewById(CHILDREN), "Yes");
        assertEquals(details.getString(R.string.lbl_score, "70"), total(details));
        LinearLayout questions = details.findViewById(R.id.ln_questions);
        LinearLayout other = (LinearLayout) questions.getChildAt(questions.getChildCount() - 1);
        ((EditText) other.getChildAt(0)).setText("Dog in the flat");
        ((EditText) details.findViewById(R.id.txt_outcome)).setText("High risk: visit in pairs");
        shadowOf(details).clickMenuItem(1);
        Screens.confirm(details, R.string.lbl_form_submit_success);
        assertTrue(details.isFinishing());

        JsonObject survey = Screens.record("caseRiskAssessments", "RISK_ASSESSMENT_SURVEY_ID", surveyId);
        assertEquals("70", survey.get("TOTAL_SCORE").getAsString());
        assertEquals("High risk: visit in pairs", survey.get("OUTCOME").getAsString());
        CaseRiskAssessmentDetailsActivity again = openSurvey(surveyId);
        assertEquals("Yes", ((Spinner) again.findViewById(THREATS)).getSelectedItem());
        assertEquals(again.getString(R.string.lbl_score, "70"), total(again));
        boolean otherKept = false;
        for (JsonElement q : survey.getAsJsonArray("Questions>RiskAssessmentSurveyQuestion")) {
            otherKept |= q.getAsJsonObject().get("Answer").getAsString().equals("Dog in the flat");
        }
        assertTrue(otherKept);
    }

    @Test
    public void theTotalIsTheSumOfTheAnswerScoresColouredByBand() {
        CaseRiskAssessmentDetailsActivity details = openSurvey("RA1");
        TextView total = details.findViewById(R.id.txt_total_score);
        int green = ContextCompat.getColor(details, android.R.color.holo_green_dark);
        int orange = ContextCompat.getColor(details, android.R.color.holo_orange_dark);
        int red = ContextCompat.getColor(details, android.R.color.holo_red_dark);

        Screens.pick(details.findViewById(THREATS), "Sometimes");
        Screens.pick(details.findViewById(CHILDREN), "No");
        assertEquals(details.getString(R.string.lbl_score, "10"), total.getText().toString());
        assertEquals(green, total.getCurrentTextColor());

        Screens.pick(details.findViewById(CHILDREN), "Yes");
        assertEquals(details.getString(R.string.lbl_score, "40"), total.getText().toString());
        assertEquals(orange, total.getCurrentTextColor());

        Screens.pick(details.findViewById(THREATS), "Yes");
        assertEquals(details.getString(R.string.lbl_score, "70"), total.getText().toString());
        assertEquals(red, total.getCurrentTextColor());

        Screens.pick(details.findViewById(THREATS), "");
        assertEquals(details.getString(R.string.lbl_score, "30"), total.getText().toString());
    }
}

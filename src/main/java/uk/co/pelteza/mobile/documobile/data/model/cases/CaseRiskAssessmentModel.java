package uk.co.pelteza.mobile.documobile.data.model.cases;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID; adding or removing fields changes the computed
 * one and breaks reading instances serialized earlier.
 */
public class CaseRiskAssessmentModel implements Serializable {

    /*
     * CHECKED_BY,COMPLETED_BY,COMPLETED_BY_ID,CHECKED_BY_ID name,role,roleId,date completed,outcome,
     * post visit meeting, comments, review date, survey reference, total score, notes, id, insert date,
     * insert user, update date, site id, communication id, survey reference type
     * */

    public String COMPLETED_BY;

    public String SITE_ID;

    public String TOTAL_SCORE_COLOR;

    public String NOTES;

    public String ROLE;

    public String DATE_COMPLETED;

    public String COMMENTS;

    public String RISK_ASSESSMENT_SURVEY_ID;

    public String POST_VISIT_MEETING;

    public String RISK_ASSESSMENT_SURVEY_USER_CREATED;

    public String COMMUNICATION_ID;

    public String CHECKED_BY_ID;

    public String RISK_ASSESSMENT_SURVEY_CREATED_DATE;

    public String NEXT_REVIEW_DATE;

    public String COMPLETED_BY_ID;

    public String SURVEY_REFERENCE_TYPE;

    public String CHECKED_BY;

    public String ROLE_ID;

    public String RISK_ASSESSMENT_SURVEY_UPDATED_DATE;

    public String SURVEY_REFERENCE;

    public String OUTCOME;

    /**
     * TOTAL_SCORE is text; parse it before comparing, as "9" sorts after "10" as strings.
     */
    public String TOTAL_SCORE;

    public String NAME;
}

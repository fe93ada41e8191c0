/*
 * Carries the summary of one completed risk survey: who completed and checked it, the total score
 * and its colour, the outcome, the review date and notes. Every field is a String, so numbers and
 * dates arrive unparsed.
 */
package uk.co.pelteza.mobile.documobile.data.model.cases.risk;

public class RiskDetailsHeader {

    public String NAME;
    public String DATE_COMPLETED;
    public String COMPLETED_BY;
    public String COMPLETED_BY_ID;
    public String CHECKED_BY;
    public String CHECKED_BY_ID;
    public String ROLE;
    public String ROLE_ID;
    public String TOTAL_SCORE;
    public String NEXT_REVIEW_DATE;
    public String OUTCOME;
    public String COMMUNICATION_ID;
    public String COMMENTS;
    public String NOTES;
    public String POST_VISIT_MEETING;
    /**
     * TOTAL_SCORE and TOTAL_SCORE_COLOR are separate strings; nothing in this class keeps them in
     * step.
     */
    public String TOTAL_SCORE_COLOR;
    public String SURVEY_REFERENCE_TYPE;
    public String RISK_ASSESSMENT_SURVEY_ID;
    public String SURVEY_REFERENCE;
    public String SITE_ID;
    public String RISK_ASSESSMENT_SURVEY_CREATED_DATE;
    public String RISK_ASSESSMENT_SURVEY_UPDATED_DATE;
    public String RISK_ASSESSMENT_SURVEY_USER_CREATED;
    public String RISK_ASSESSMENT_SURVEY_USER_UPDATED;
}

/*
 * Holds one allowable answer of a risk question as plain String fields; the score, number, enabled
 * flag and dates are text too, so callers must parse them.
 */
package uk.co.pelteza.mobile.documobile.data.model.cases.risk;

public class RiskDetailsAllowableAnswer {

    public String RISK_ASSESSMENT_ALLOWABLE_ANSWER_ID;
    /**
     * Links the answer back to its question through RISK_ASSESSMENT_QUESTION_ID.
     */
    public String RISK_ASSESSMENT_QUESTION_ID;
    public String ALLOWABLE_ANSWER_TYPE_ID;
    public String ALLOWABLE_ANSER_TEXT;
    public String ALLOWABLE_ANSER_DATE;
    public String ALLOWABLE_ANSWER_NUMBER;
    public String SCORE;
    public String ENABLED;
    public String RISK_ASSESSMENT_ALLOWABLE_ANSWER_CREATED_DATE;
    public String RISK_ASSESSMENT_ALLOWABLE_ANSWER_UPDATED_DATE;
    public String RISK_ASSESSMENT_ALLOWABLE_ANSWER_USER_CREATED;
    public String RISK_ASSESSMENT_ALLOWABLE_ANSWER_USER_UPDATED;
}

/*
 * Describes one question of a risk survey together with the answer given, its score and its
 * comment, and the answers it may take.
 */
package uk.co.pelteza.mobile.documobile.data.model.cases.risk;

import java.util.ArrayList;

public class RiskDetailsQuestion {

    public String Survey_Id;
    public String Question_Name;
    public String Question_Id;
    public String Answer_Type;
    public String Answer;
    public String Question_Sequence;
    public String QUESTION_SEQUENCE;
    public String RISK_ASSESSMENT_SURVEY_ANSWERS_ID;
    public String QUESTION_TYPE_ID;
    public String ANSWER_TEXT;
    public String RISK_ASSESSMENT_ALLOWABLE_ANSWER_ID;
    public String SCORE;
    public String COMMENT;

    public String MAX_SCORE;
    public String ENABLED;
    public String ALLOWABLE_ANSWER;
    public String ANSWER_NUMERIC;
    public String ANSWER_DATE;

    /**
     * The nested list of allowable answers is not created here, so it stays null until a caller
     * assigns one.
     */
    public ArrayList<RiskDetailsAllowableAnswer> riskDetailsAllowableAnswersArrayList;
    public String ALLOWABLE_ANSWERS;
}

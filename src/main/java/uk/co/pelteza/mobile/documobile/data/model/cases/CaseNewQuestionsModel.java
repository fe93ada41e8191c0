/*
 * Holds one question as public String fields plus a list of its answer options.
 */
package uk.co.pelteza.mobile.documobile.data.model.cases;

import java.util.ArrayList;

public class CaseNewQuestionsModel {

        /*
        * QUESTION_USER_CREATED, QUESTION_CREATED_DATE, QUESTION_USER_UPDATED, QUESTION_UPDATED_DATE,
        * QUESTION_ID, QUESTION_TEXT, RELATED_LOOKUP_TYPE_ID, SEQUENCE, ENABLED [Repeat for each answer]
        * */

    public String QUESTION_UPDATED_DATE;

    public String RELATED_LOOKUP_TYPE_ID;

    public String QUESTION_CREATED_DATE;

    public String SEQUENCE;

    /**
     * The list is never created here, so it stays null until assigned, and code adding options
     * must create it first.
     */
    public ArrayList<CaseNewQuestionsAnswerModel> caseNewQuestionsAnswerModels;

    public String ENABLED;

    public String QUESTION_TEXT;

    public String QUESTION_USER_CREATED;

    /**
     * ANSWER_COMMENT and ANSWER_ID sit on the question itself, apart from the option list.
     */
    public String ANSWER_COMMENT;

    public String QUESTION_USER_UPDATED;

    public String QUESTION_ID;

    public String ANSWER_ID;
}

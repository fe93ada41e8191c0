/*
 * Holds one answer option of a question as public String fields with no behaviour.
 */
package uk.co.pelteza.mobile.documobile.data.model.cases;

public class CaseNewQuestionsAnswerModel {

    /*
     * QUESTION_ANSWER_OPTION_USER_CREATED, QUESTION_ANSWER_OPTION_CREATED_DATE, QUESTION_ANSWER_OPTION_USER_UPDATED, QUESTION_ANSWER_OPTION_UPDATED_DATE,
     * QUESTION_ANSWER_OPTION_ID, QUESTION_ID, QUESTION_ANSWER_OPTION_TEXT, SEQUENCE, ENABLED
     * */

    public String QUESTION_ANSWER_OPTION_TEXT;

    public String QUESTION_ANSWER_OPTION_USER_UPDATED;

    public String QUESTION_ANSWER_OPTION_USER_CREATED;

    /**
     * SEQUENCE is text, so sorting options on it as strings puts "10" before "9". Parse it first
     * to get numeric order.
     */
    public String SEQUENCE;

    public String ENABLED;

    public String QUESTION_ANSWER_OPTION_ID;

    public String QUESTION_ANSWER_OPTION_UPDATED_DATE;

    public String QUESTION_ANSWER_OPTION_CREATED_DATE;

    /**
     * QUESTION_ID shares its name with the field in CaseNewQuestionsModel, which holds options in
     * a list. Nothing here checks that the two match.
     */
    public String QUESTION_ID;
}

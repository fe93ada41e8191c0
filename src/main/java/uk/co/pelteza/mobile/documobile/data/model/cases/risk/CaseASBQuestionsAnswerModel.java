/*
 * Plain holder for one question-and-answer row, with every value, including the ids and the
 * sequence, kept as a String.
 */
package uk.co.pelteza.mobile.documobile.data.model.cases.risk;

public class CaseASBQuestionsAnswerModel {

    public String COMMUNICATION_QUESTION_ID;
    public String QUESTION_DESCRIPTION_ID;
    public String ANSWER_TEXT;
    public String SEQUENCE;
    public String QUESTION_TEXT;
    public String ANSWER_ID;
    public String COMMUNICATION_ID;
    public String COMMENTS;
}

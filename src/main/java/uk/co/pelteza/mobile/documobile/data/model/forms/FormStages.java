package uk.co.pelteza.mobile.documobile.data.model.forms;

import java.util.ArrayList;

/**
 * One stage of a form: its fields, endpoints, status display values and the repeat-until,
 * terminate-when and move-next conditions. Private fields with accessors sit beside public
 * capitalised fields, and callers reach each kind only through its own style.
 */
public class FormStages {
    private boolean stageSubmitted;

    private ArrayList<LocalFormEndpoint> localFormEndPoints;

    private String repeatUntilAnswer;
    /**
     * Each condition is held as field id, answer text, answer id and operator, all set separately,
     * so callers must set the four together to keep one condition consistent.
     */
    private int repeatUntilAnswerId;
    private String repeatUntilFieldId;
    /**
     * Held as an int; LogicalOperators.getLogicalOperatorsNum turns it into an operator and gives
     * null for anything outside 1 to 6, including the default 0.
     */
    private int repeatUntilLogicalOperator;

    private String terminateWhenAnswer;
    private int terminateWhenAnswerId;
    private String terminateWhenFieldId;
    private int terminateWhenLogicalOperator;

    private String statusColorHexCode;
    private String statusDescription;
    private boolean statusIsBlocking;
    private boolean statusCanSuspend;

    public String StageGuid;
    public String MoveNextWhenFieldID;
    public int MoveNextWhenAnswerID;
    public String MoveNextWhenAnswer;
    /**
     * A String, unlike the int operators above; LogicalOperators.getLogicalOperators maps it and
     * gives null for a name it does not match exactly.
     */
    public String MoveNextLogicalOperator;
    public  String ShowPreviousFields;

    public long liteID;

    public ArrayList<FormFields> fields;

    /**
     * Returns the held list itself, so changes made through it change this stage; null until set.
     */
    public ArrayList<LocalFormEndpoint> getLocalFormEndPoints() {
        return localFormEndPoints;
    }

    public void setLocalFormEndPoints(ArrayList<LocalFormEndpoint> localFormEndPoints) {
        this.localFormEndPoints = localFormEndPoints;
    }


    public boolean isStageSubmitted() {
        return stageSubmitted;
    }

    public void setStageSubmitted(boolean stageSubmitted) {
        this.stageSubmitted = stageSubmitted;
    }

    public String getRepeatUntilAnswer() {
        return repeatUntilAnswer;
    }

    public void setRepeatUntilAnswer(String repeatUntilAnswer) {
        this.repeatUntilAnswer = repeatUntilAnswer;
    }

    public int getRepeatUntilAnswerId() {
        return repeatUntilAnswerId;
    }

    public void setRepeatUntilAnswerId(int repeatUntilAnswerId) {
        this.repeatUntilAnswerId = repeatUntilAnswerId;
    }

    public String getRepeatUntilFieldId() {
        return repeatUntilFieldId;
    }

    public void setRepeatUntilFieldId(String repeatUntilFieldId) {
        this.repeatUntilFieldId = repeatUntilFieldId;
    }

    public int getRepeatUntilLogicalOperator() {
        return repeatUntilLogicalOperator;
    }

    public void setRepeatUntilLogicalOperator(int repeatUntilLogicalOperator) {
        this.repeatUntilLogicalOperator = repeatUntilLogicalOperator;
    }

    public String getTerminateWhenAnswer() {
        return terminateWhenAnswer;
    }

    public void setTerminateWhenAnswer(String terminateWhenAnswer) {
        this.terminateWhenAnswer = terminateWhenAnswer;
    }

    public int getTerminateWhenAnswerId() {
        return terminateWhenAnswerId;
    }

    public void setTerminateWhenAnswerId(int terminateWhenAnswerId) {
        this.terminateWhenAnswerId = terminateWhenAnswerId;
    }

    public String getTerminateWhenFieldId() {
        return terminateWhenFieldId;
    }

    public void setTerminateWhenFieldId(String terminateWhenFieldId) {
        this.terminateWhenFieldId = terminateWhenFieldId;
    }

    public int getTerminateWhenLogicalOperator() {
        return terminateWhenLogicalOperator;
    }

    public void setTerminateWhenLogicalOperator(int terminateWhenLogicalOperator) {
        this.terminateWhenLogicalOperator = terminateWhenLogicalOperator;
    }

    public String getStatusColorHexCode() {
        return statusColorHexCode;
    }

    public void setStatusColorHexCode(String statusColorHexCode) {
        this.statusColorHexCode = statusColorHexCode;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public boolean isStatusIsBlocking() {
        return statusIsBlocking;
    }

    public void setStatusIsBlocking(boolean statusIsBlocking) {
        this.statusIsBlocking = statusIsBlocking;
    }

    public boolean isStatusCanSuspend() {
        return statusCanSuspend;
    }

    public void setStatusCanSuspend(boolean statusCanSuspend) {
        this.statusCanSuspend = statusCanSuspend;
    }
}

package uk.co.pelteza.mobile.documobile.data.model.forms;

import java.io.Serializable;

/**
 * Condition for running an endpoint, tied to it by localEndpointLiteId and formLiteId.
 * Serializable, so every field must stay Serializable.
 */
public class LocalFormEndpointExecuteWhen implements Serializable {

    private String executeWhenGuid;
    private boolean runForEveryRowInSegment;
    private String segmentGuid;
    private String variableGuid;
    /**
     * May be null, since LogicalOperators.getLogicalOperators returns null for an unmatched name.
     */
    private LogicalOperators variableLogicalOperator;
    private String variableAnswerGuid;
    /**
     * Kept as a String here, while the answer ids in FormStages and Stages are numeric.
     */
    private String variableAnswerId;

    private long localEndpointLiteId;
    private long formLiteId;

    public long getLocalEndpointLiteId() {
        return localEndpointLiteId;
    }

    public void setLocalEndpointLiteId(long localEndpointLiteId) {
        this.localEndpointLiteId = localEndpointLiteId;
    }

    public long getFormLiteId() {
        return formLiteId;
    }

    public void setFormLiteId(long formLiteId) {
        this.formLiteId = formLiteId;
    }

    public String getExecuteWhenGuid() {
        return executeWhenGuid;
    }

    public void setExecuteWhenGuid(String executeWhenGuid) {
        this.executeWhenGuid = executeWhenGuid;
    }

    public boolean isRunForEveryRowInSegment() {
        return runForEveryRowInSegment;
    }

    public void setRunForEveryRowInSegment(boolean runForEveryRowInSegment) {
        this.runForEveryRowInSegment = runForEveryRowInSegment;
    }

    public String getSegmentGuid() {
        return segmentGuid;
    }

    public void setSegmentGuid(String segmentGuid) {
        this.segmentGuid = segmentGuid;
    }

    public String getVariableGuid() {
        return variableGuid;
    }

    public void setVariableGuid(String variableGuid) {
        this.variableGuid = variableGuid;
    }

    public LogicalOperators getVariableLogicalOperator() {
        return variableLogicalOperator;
    }

    public void setVariableLogicalOperator(LogicalOperators variableLogicalOperator) {
        this.variableLogicalOperator = variableLogicalOperator;
    }

    public String getVariableAnswerGuid() {
        return variableAnswerGuid;
    }

    public void setVariableAnswerGuid(String variableAnswerGuid) {
        this.variableAnswerGuid = variableAnswerGuid;
    }

    public String getVariableAnswerId() {
        return variableAnswerId;
    }

    public void setVariableAnswerId(String variableAnswerId) {
        this.variableAnswerId = variableAnswerId;
    }
}

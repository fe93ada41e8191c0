package uk.co.pelteza.mobile.documobile.data.model.forms;

import java.util.ArrayList;

/**
 * An execute-when condition with its stages; formStages is null until assigned.
 */
public class Stages {
    public String ExecuteWhenFieldGuid;
    public int ExecuteWhenLogicalOperator;
    public long ExecuteWhenAnswerId;
    public String ExecuteWhenAnswerGuid;
    public ArrayList<FormStages> formStages;
}

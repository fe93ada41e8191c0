package uk.co.pelteza.mobile.documobile.data.model.forms;

import java.io.Serializable;

/**
 * Endpoint belonging to a stage, tied to it and its form by stageLiteId and formLiteId. Being
 * Serializable, any field added must also be Serializable or Java serialization throws
 * NotSerializableException.
 */
public class LocalFormEndpoint implements Serializable {
    private long stageLiteId;
    private long formLiteId;
    private int formEndPointID;
    private String name;
    private String endPoint;
    private String constructedReceipt;
    private boolean executable;
    private EndpointTypeEnum endpointTypeEnum;
    private LocalFormEndpointExecuteWhen executeWhen;

    /**
     * Null until set; holds SUCCESS, FAILED or UNUSED.
     */
    private PrintStatus executedSuccessfully;

    public long getFormLiteId() {
        return formLiteId;
    }

    public void setFormLiteId(long formLiteId) {
        this.formLiteId = formLiteId;
    }

    public long getStageLiteId() {
        return stageLiteId;
    }

    public void setStageLiteId(long stageLiteId) {
        this.stageLiteId = stageLiteId;
    }

    public PrintStatus getExecutedSuccessfully() {
        return executedSuccessfully;
    }

    public void setExecutedSuccessfully(PrintStatus executedSuccessfully) {
        this.executedSuccessfully = executedSuccessfully;
    }

    public boolean isExecutable() {
        return executable;
    }

    public void setExecutable(boolean executable) {
        this.executable = executable;
    }

    public String getConstructedReceipt() {
        return constructedReceipt;
    }

    public void setConstructedReceipt(String constructedReceipt) {
        this.constructedReceipt = constructedReceipt;
    }

    public int getFormEndPointID() {
        return formEndPointID;
    }

    public void setFormEndPointID(int formEndPointID) {
        this.formEndPointID = formEndPointID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public EndpointTypeEnum getEndpointTypeEnum() {
        return endpointTypeEnum;
    }

    public void setEndpointTypeEnum(EndpointTypeEnum endpointTypeEnum) {
        this.endpointTypeEnum = endpointTypeEnum;
    }

    public LocalFormEndpointExecuteWhen getExecuteWhen() {
        return executeWhen;
    }

    public void setExecuteWhen(LocalFormEndpointExecuteWhen executeWhen) {
        this.executeWhen = executeWhen;
    }


    public enum PrintStatus {SUCCESS, FAILED, UNUSED;

        PrintStatus() {}

    /**
     * Matches exact upper-case names only; anything else, such as "success", gives UNUSED. A null
     * name throws NullPointerException, as any switch on a null String does.
     */
    public static PrintStatus getPrintStatus(String name) {
        switch (name) {
            case "SUCCESS":
                return SUCCESS;
            case "FAILED":
                return FAILED;
            default:
                return UNUSED;
        }
    }
}

    /**
     * Returns the same value as getExecutedSuccessfully.
     */
    public PrintStatus isExecutedSuccessfully() {
        return executedSuccessfully;
    }

}

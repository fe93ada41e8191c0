/*
 * Lists form endpoint types and maps a type name string to its constant.
 */
package uk.co.pelteza.mobile.documobile.data.model.forms;

public enum EndpointTypeEnum {
    SQL, Email, D4, Code, Task, Chained, NetworkShare, Printer, Templated;

    /**
     * Matching is exact and case-sensitive: "SQL" returns SQL, but "sql" or any unlisted name
     * returns null. A null argument throws NullPointerException, because a switch on a String
     * calls hashCode.
     */
    public static EndpointTypeEnum getEndPointTypeEnum(String endPointType) {
        switch (endPointType) {
            case "SQL":
                return SQL;
            case "Email":
                return Email;
            case "D4":
                return D4;
            case "Code":
                return Code;
            case "Task":
                return Task;
            case "Templated":
                return Templated;
            case "Chained":
                return Chained;
            case "NetworkShare":
                return NetworkShare;
            case "Printer":
                return Printer;
            default:
                return null;
        }
    }
}

package uk.co.pelteza.mobile.documobile.data.model.forms;

import java.io.Serializable;

public enum LogicalOperators implements Serializable {
    /**
     * These numbers are what getLogicalOperatorsNum maps back; change both together.
     */
    Equals(1), NotEquals(2), GreaterThan(3), LessThan(4), GreaterThanOrEqualTo(5), LessThanOrEqualTo(6);

    private final int logicalOperatorNumVal;

    LogicalOperators(int logicalOperatorNumVal) {
        this.logicalOperatorNumVal = logicalOperatorNumVal;
    }

    /**
     * Case-sensitive match on the constant names; an unmatched name gives null, and a null name
     * throws NullPointerException.
     */
    public static LogicalOperators getLogicalOperators(String name) {
        switch (name) {
            case "Equals":
                return Equals;
            case "NotEquals":
                return NotEquals;
            case "GreaterThan":
                return GreaterThan;
            case "LessThan":
                return LessThan;
            case "GreaterThanOrEqualTo":
                return GreaterThanOrEqualTo;
            case "LessThanOrEqualTo":
                return LessThanOrEqualTo;
            default:
                return null;
        }
    }
    /**
     * Inverse of getLogicalOperatorNumVal for 1 to 6; any other number gives null.
     */
    public static LogicalOperators getLogicalOperatorsNum(int num) {
        switch (num) {
            case 1:
                return Equals;
            case 2:
                return NotEquals;
            case 3:
                return GreaterThan;
            case 4:
                return LessThan;
            case 5:
                return GreaterThanOrEqualTo;
            case 6:
                return LessThanOrEqualTo;
            default:
                return null;
        }
    }

    public int getLogicalOperatorNumVal() {
        return logicalOperatorNumVal;
    }
}

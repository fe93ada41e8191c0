/*
 * Holds eight public String fields with no constructor or methods, so every field is null until
 * assigned.
 */
package uk.co.pelteza.mobile.documobile.data.model.appointments;

public class DDTasksModel {
    public String DataDrivenTaskLogID;
    public String Created;
    public String Forms;
    public String Priority;
    public String Processed;
    public String Status;
    public String UniqueKey;
    public String UserName;
}

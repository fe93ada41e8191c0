/*
 * Plain holder of one history entry, all strings: when it happened, its module, subject and
 * message, and the application, machine and account it came from.
 */
package uk.co.pelteza.mobile.documobile.data.model.explorer;

public class DocHistory
{
    public String HistoryDate;
    public String ModuleName;
    public String Subject;
    public String Message;
    public String ApplicationName;
    public String ApplicationVersion;
    public String MachineName;
    public String MachineIP;
    public String AccountName;
}

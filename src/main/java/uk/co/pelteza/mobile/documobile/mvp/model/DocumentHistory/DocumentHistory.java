/*
 * Holds one history entry that the Simple XML framework reads from a DocumentHistory element. Each
 * public field is bound to the child element of the same name, and the getters and setters only
 * read and write those same fields. The root is non-strict, so unknown elements in the input are
 * skipped instead of failing the parse. Every element is optional, so any field whose element is
 * absent stays null.
 */
package uk.co.pelteza.mobile.documobile.mvp.model.DocumentHistory;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "DocumentHistory", strict = false)
public class DocumentHistory {
    /**
     * Kept as the raw text of the element. Nothing here parses it into a date, so its format is
     * whatever the XML supplies.
     */
    @Element(name = "HistoryDate", required = false)
    public String HistoryDate;
    @Element(name = "MachineName", required = false)
    public String MachineName;
    /**
     * Stored as text exactly as received. No check that it forms an address is done here or in its
     * setter.
     */
    @Element(name = "MachineIP", required = false)
    public String MachineIP;
    @Element(name = "AccountName", required = false)
    public String AccountName;
    @Element(name = "ApplicationName", required = false)
    public String ApplicationName;
    @Element(name = "ModuleName", required = false)
    public String ModuleName;
    @Element(name = "ApplicationVersion", required = false)
    public String ApplicationVersion;
    @Element(name = "Subject", required = false)
    public String Subject;
    @Element(name = "Message", required = false)
    public String Message;

    public String getHistoryDate() {
        return HistoryDate;
    }

    public void setHistoryDate(String historyDate) {
        HistoryDate = historyDate;
    }

    public String getMachineName() {
        return MachineName;
    }

    public void setMachineName(String machineName) {
        MachineName = machineName;
    }

    public String getMachineIP() {
        return MachineIP;
    }

    public void setMachineIP(String machineIP) {
        MachineIP = machineIP;
    }

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String accountName) {
        AccountName = accountName;
    }

    public String getApplicationName() {
        return ApplicationName;
    }

    public void setApplicationName(String applicationName) {
        ApplicationName = applicationName;
    }

    public String getModuleName() {
        return ModuleName;
    }

    public void setModuleName(String moduleName) {
        ModuleName = moduleName;
    }

    public String getApplicationVersion() {
        return ApplicationVersion;
    }

    public void setApplicationVersion(String applicationVersion) {
        ApplicationVersion = applicationVersion;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}

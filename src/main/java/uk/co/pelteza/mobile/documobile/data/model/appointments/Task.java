/*
 * Holds the details of one appointment task as a mutable record whose state sits in public fields
 * and is also reachable through matching getters and setters, so both routes read and write the
 * same values. It carries the person and property both as reference strings and as People and
 * Property objects, and the forms both as strings and as a list of Form objects. No method derives
 * one field from another or checks its input; each accessor only returns or assigns its field.
 */
package uk.co.pelteza.mobile.documobile.data.model.appointments;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import uk.co.pelteza.mobile.documobile.data.model.forms.Form;
import uk.co.pelteza.mobile.documobile.mvp.model.People.People;
import uk.co.pelteza.mobile.documobile.mvp.model.Property.Property;

/**
 * Task object holding the details of an appointment.
 * Contains all the reference info including People and Property objects where applicable.
 */

public class Task implements Serializable{
    /**
     * None of the fields has an initialiser, so until set the strings, objects and lists are null,
     * the ints and taskLiteID are 0 and every boolean is false.
     */
    public String appointmentID;
    /**
     * Nothing keeps personReference and propertyReference in step with the person and property
     * objects, so setting one leaves the matching one unchanged.
     */
    public String personReference;
    public String propertyReference;
    /**
     * Serializing a Task also serializes the People, Property and Form objects it holds, and Java
     * serialization throws NotSerializableException if any non-null one of them is not
     * Serializable.
     */
    public People person;
    public Property property;
    public String description;
    public String adapterID;
    public String userName;
    public String taskName;
    public int formPackID;
    public String formPackName;
    public int priority;
    /**
     * forms and completedForms are plain strings kept apart from formObjs; nothing here builds one
     * from the other, so changing the list leaves these strings as they were.
     */
    public String forms;
    public String appointmentDate;
    public String dueDate;
    public String created;
    /**
     * processed and completed are separate flags; setProcessed leaves completed unchanged, and
     * setCompleted leaves processed unchanged.
     */
    public boolean processed;
    public String completedForms;
    public String linkedTask;
    public String taskID;
    public String uniqueKey;
    public String uniquePersonReference;
    public String uniquePropertyReference;
    /**
     * The two status texts and their two colours are four independent strings; the class never
     * picks a pair based on processed, so the caller chooses which pair to show.
     */
    public String unprocessedStatus;
    public String processedStatus;
    public String unprocessedStatusColor;
    public String processedStatusColor;
    public String latestFormCurrentStageGUID;
    /**
     * As a primitive long this reads 0 when never set, so a 0 cannot be told apart from an unset
     * id.
     */
    public long taskLiteID;
    public boolean loaded;
    /**
     * isBlocking and isBlockingTask are two separate booleans; isBlocking() reads only this one
     * and isBlockingTask() reads only the other, so setting one does not change the other.
     */
    public boolean isBlocking;
    public boolean taskStarted;
    public boolean canClose;

    /**
     * This field has the same name as the MetaData class, so inside this class the bare name in an
     * expression means the field; the accessors write the list's element type with its full
     * package name.
     */
    public ArrayList<MetaData> MetaData;
    /**
     * Both lists are kept by reference: the setters store the caller's list itself, so later
     * changes to that list show through the getters.
     */
    public List<Form> formObjs;
    public boolean completed;
    public boolean isBlockingTask;


    /**
     * Like every date in this class, these are raw strings with no parsing or format check, so
     * ordering or comparing them depends on the format the caller stored.
     */
    public String lastUpdateDate;
    public String lastExpectedUpdate;
    public boolean isSuspended;

    /**
     * These two strings are free text with no link to processed or to the status fields.
     */
    public String taskRequestStatus;
    public String taskServiceError;

    public boolean isCanClose() {
        return canClose;
    }

    public void setCanClose(boolean canClose) {
        this.canClose = canClose;
    }

    public String getTaskRequestStatus() {
        return taskRequestStatus;
    }

    public void setTaskRequestStatus(String taskRequestStatus) {
        this.taskRequestStatus = taskRequestStatus;
    }

    public String getTaskServiceError() {
        return taskServiceError;
    }

    public void setTaskServiceError(String taskServiceError) {
        this.taskServiceError = taskServiceError;
    }

    public String getUniquePersonReference() {
        return uniquePersonReference;
    }

    public void setUniquePersonReference(String uniquePersonReference) {
        this.uniquePersonReference = uniquePersonReference;
    }

    public String getUniquePropertyReference() {
        return uniquePropertyReference;
    }

    public void setUniquePropertyReference(String uniquePropertyReference) {
        this.uniquePropertyReference = uniquePropertyReference;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public String getLastExpectedUpdate() {
        return lastExpectedUpdate;
    }

    public void setLastExpectedUpdate(String lastExpectedUpdate) {
        this.lastExpectedUpdate = lastExpectedUpdate;
    }

    public long getTaskLiteID() {
        return taskLiteID;
    }

    public void setTaskLiteID(long taskLiteID) {
        this.taskLiteID = taskLiteID;
    }

    public boolean isTaskStarted() {
        return taskStarted;
    }

    public void setTaskStarted(boolean taskStarted) {
        this.taskStarted = taskStarted;
    }

    public String getLatestFormCurrentStageGUID() {
        return latestFormCurrentStageGUID;
    }

    public void setLatestFormCurrentStageGUID(String latestFormCurrentStageGUID) {
        this.latestFormCurrentStageGUID = latestFormCurrentStageGUID;
    }

    public String getAdapterID() {
        return adapterID;
    }

    public void setAdapterID(String adapterID) {
        this.adapterID = adapterID;
    }

    public String getTaskID() {
        return taskID;
    }

    public void setTaskID(String taskID) {
        this.taskID = taskID;
    }

    public String getUnprocessedStatus() {
        return unprocessedStatus;
    }

    public void setUnprocessedStatus(String unprocessedStatus) {
        this.unprocessedStatus = unprocessedStatus;
    }

    public String getProcessedStatus() {
        return processedStatus;
    }

    public void setProcessedStatus(String processedStatus) {
        this.processedStatus = processedStatus;
    }

    public String getUnprocessedStatusColor() {
        return unprocessedStatusColor;
    }

    public void setUnprocessedStatusColor(String unprocessedStatusColor) {
        this.unprocessedStatusColor = unprocessedStatusColor;
    }

    public String getProcessedStatusColor() {
        return processedStatusColor;
    }

    public void setProcessedStatusColor(String processedStatusColor) {
        this.processedStatusColor = processedStatusColor;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isBlockingTask() {
        return isBlockingTask;
    }

    public void setIsBlockingTask(boolean isBlockingTask) {
        this.isBlockingTask = isBlockingTask;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getFormPackID() {
        return formPackID;
    }

    public void setFormPackID(int formPackID) {
        this.formPackID = formPackID;
    }

    public String getFormPackName() {
        return formPackName;
    }

    public void setFormPackName(String formPackName) {
        this.formPackName = formPackName;
    }

    public String getForms() {
        return forms;
    }

    public void setForms(String forms) {
        this.forms = forms;
    }

    public String getCompletedForms() {
        return completedForms;
    }

    public void setCompletedForms(String completedForms) {
        this.completedForms = completedForms;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public boolean isProcessed() {
        return processed;
    }

    public void setProcessed(boolean processed) {
        this.processed = processed;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public String getLinkedTask() {
        return linkedTask;
    }

    public void setLinkedTask(String linkedTask) {
        this.linkedTask = linkedTask;
    }

    /**
     * This boolean getter is named getLoaded, not isLoaded, so code that looks it up by name must
     * use that form.
     */
    public boolean getLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public String getPersonReference() {
        return personReference;
    }

    public void setPersonReference(String personReference) {
        this.personReference = personReference;
    }

    public String getPropertyReference() {
        return propertyReference;
    }

    public void setPropertyReference(String propertyReference) {
        this.propertyReference = propertyReference;
    }

    public People getPerson() {
        return person;
    }

    public void setPerson(People person) {
        this.person = person;
    }

    public Property getProperty() {
        return property;
    }

    public void setProperty(Property property) {
        this.property = property;
    }

    public String getAppointmentID() {
        return appointmentID;
    }

    public void setAppointmentID(String appointmentID) {
        this.appointmentID = appointmentID;
    }

    public List<Form> getFormObjs() {
        return formObjs;
    }

    public void setFormObjs(List<Form> formObjs) {
        this.formObjs = formObjs;
    }

    /**
     * Returns the stored list itself, not a copy, and null if setMetaData was never called.
     */
    public ArrayList<uk.co.pelteza.mobile.documobile.data.model.appointments.MetaData> getMetaData() {
        return MetaData;
    }

    public void setMetaData(ArrayList<uk.co.pelteza.mobile.documobile.data.model.appointments.MetaData> metaData) {
        MetaData = metaData;
    }

    public boolean isBlocking() {
        return isBlocking;
    }

    /**
     * Writes isBlocking only; setIsBlockingTask is the separate writer for isBlockingTask.
     */
    public void setIsBlocking(boolean blocking) {
        isBlocking = blocking;
    }

    public boolean isSuspended() {
        return isSuspended;
    }

    /**
     * Only stores the flag; suspending a task changes neither processed, completed nor any status
     * string.
     */
    public void setIsSuspended(boolean suspended) {
        isSuspended = suspended;
    }
}

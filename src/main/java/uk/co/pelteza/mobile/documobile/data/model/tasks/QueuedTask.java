/*
 * Holds one queued outgoing task: its id, notes, timestamp, stage GUID, event code, suspended flag
 * and adapter id. It is built either from values or from a Cursor already moved onto a row, and
 * each field stays writable through its setter.
 */
package uk.co.pelteza.mobile.documobile.data.model.tasks;

import android.database.Cursor;

import org.joda.time.DateTime;

import uk.co.pelteza.mobile.documobile.network.soap.Utils;
import uk.co.pelteza.mobile.documobile.utils.Shared;

/**
 * Basic structure need to store a task on the OutgoingTasks table.
 * 
 */
public class QueuedTask {
	private int taskId;
	private String notes;
	private DateTime date;
	private String stageGUID;
	private String eventCode;
	private boolean suspended;
	private String adapterId;
	
public QueuedTask(int taskId, String notes, DateTime date, String stageGUID, String eventCode, boolean suspended, String adapterId) {
	this.taskId = taskId;
	this.notes = notes;
	this.date = date;
	this.stageGUID = stageGUID;
	this.eventCode = eventCode;
	this.suspended = suspended;
	this.adapterId = adapterId;
}

/**
 * Each column is looked up by name, and getColumnIndexOrThrow throws IllegalArgumentException when
 * that name is absent from the query.
 */
public QueuedTask(Cursor cursor){
	// TaskID is read as text and then parsed, so a null or non-numeric value throws
	// NumberFormatException.
	this.taskId = Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("TaskID")));
	this.notes = cursor.getString(cursor.getColumnIndexOrThrow("Notes"));
	// The stored text is reformatted by Utils.getFormatDate before parsing, so it must come out in
	// the shape the standardDateTimeSeconds formatter expects.
	this.date = Shared.standardDateTimeSeconds.parseDateTime(Utils.getFormatDate(cursor.getString(cursor.getColumnIndexOrThrow("Date")), 2));
    this.stageGUID = cursor.getString(cursor.getColumnIndexOrThrow("stageGUID"));
    this.eventCode = cursor.getString(cursor.getColumnIndexOrThrow("Event_Code"));
    // Boolean.parseBoolean gives true only for "true" in any letter case; any other text, or null,
    // gives false.
    this.suspended = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("Suspended")));
    this.adapterId = cursor.getString(cursor.getColumnIndexOrThrow("AdapterID"));
}



public int getTaskId() {
	return taskId;
}

public void setTaskId(int taskId) {
	this.taskId = taskId;
}

public String getNotes() {
	return notes;
}

public void setNotes(String notes) {
	this.notes = notes;
}

public DateTime getDate() {
	return date;
}

public void setDate(DateTime date) {
	this.date = date;
}

public String getStageGUID() {
	return stageGUID;
}

public void setStageGUID(String stageGUID) {
	this.stageGUID = stageGUID;
}

public String getEventCode() {
	return eventCode;
}

public void setEventCode(String eventCode) {
	this.eventCode = eventCode;
}

public boolean isSuspended() {
	return suspended;
}

public void setSuspended(boolean suspended) {
	this.suspended = suspended;
}

public String getAdapterId() {
	return adapterId;
}

public void setAdapterId(String adapterId) {
	this.adapterId = adapterId;
}


}

/*
 * Simple XML mapping of two lists of TaskUpdateEventEntity, read from wrapper elements named
 * suspend and resume; either list may be null when its wrapper is missing.
 */
package uk.co.pelteza.mobile.documobile.data.model.configuration;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class TaskUpdatedEvents
{
    @ElementList(name = "suspend", required = false)
    public List<TaskUpdateEventEntity> suspendList;

    @ElementList(name = "resume", required = false)
    public List<TaskUpdateEventEntity> resumeList;
}

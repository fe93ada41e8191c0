/*
 * Simple XML mapping of a code and description pair, read from child elements rather than
 * attributes, with each null when absent.
 */
package uk.co.pelteza.mobile.documobile.data.model.configuration;

import org.simpleframework.xml.Element;

public class TaskUpdateEventEntity
{
    @Element(name = "code", required = false)
    public String code;

    @Element(name = "description", required = false)
    public String description;
}

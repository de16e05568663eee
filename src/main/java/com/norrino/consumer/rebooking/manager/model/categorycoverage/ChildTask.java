/*
 * Holds a task's numeric oid, description and display name, plus a map that collects any further
 * named values passed to setAdditionalProperty.
 */
package com.norrino.consumer.rebooking.manager.model.categorycoverage;

import java.util.HashMap;
import java.util.Map;

public class ChildTask {

    private Integer taskOid;
    private String description;
    private String xmTaskName;
    /**
     * Starts as an empty map and is never replaced, so getAdditionalProperties never returns null.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * Boxed, so it stays null until setTaskOid is called.
     */
    public Integer getTaskOid() {
        return taskOid;
    }

    public void setTaskOid(Integer taskOid) {
        this.taskOid = taskOid;
    }

	public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getXmTaskName() {
        return xmTaskName;
    }

    public void setXmTaskName(String xmTaskName) {
        this.xmTaskName = xmTaskName;
    }

    /**
     * Returns the map itself, not a copy, so changes made by a caller show up in this object.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * A repeated name replaces the earlier value, and a null value is stored like any other.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}

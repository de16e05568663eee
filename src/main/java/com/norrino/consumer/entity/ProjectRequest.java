/*
 * Read-only view of a project request: its task name, its start date, and its address rendered on
 * a single line, with or without the country.
 */
package com.norrino.consumer.entity;

import java.util.Date;

public interface ProjectRequest extends IdHolder{
    String getTaskName();
    String getAddressOnSingleLine(boolean includeCountry);
    String getAddressOnSingleLine();
    Date getStartDate();
}

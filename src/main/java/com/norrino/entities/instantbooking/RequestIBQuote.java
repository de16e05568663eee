/*
 * Carries srOid and activityTypeId for an instant booking quote request; the empty constructor
 * leaves both at zero.
 */
package com.norrino.entities.instantbooking;

public class RequestIBQuote {

    private long srOid;
    private int activityTypeId;

    public RequestIBQuote() {
    }

    public RequestIBQuote(long srOid, int activityTypeId) {
        this.srOid = srOid;
        this.activityTypeId = activityTypeId;
    }

    public int getActivityTypeId() {
        return activityTypeId;
    }

    public long getSrOid() {
        return srOid;
    }

    public void setActivityTypeId(int activityTypeId) {
        this.activityTypeId = activityTypeId;
    }

    public void setSrOid(long srOid) {
        this.srOid = srOid;
    }
}

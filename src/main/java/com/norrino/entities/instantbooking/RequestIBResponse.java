/*
 * Holds the leadId returned for an instant booking request; it reads 0 until set.
 */
package com.norrino.entities.instantbooking;

public class RequestIBResponse {

    private long leadId;

    public long getLeadId() {
        return leadId;
    }

    public void setLeadId(long leadId) {
        this.leadId = leadId;
    }
}

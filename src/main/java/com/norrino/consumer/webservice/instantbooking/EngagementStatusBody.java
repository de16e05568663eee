/*
 * Body for InstantBookingWebservice.updateEngagementStatus holding one status id; the no-argument
 * constructor leaves it at 0, and the other sets it in one step.
 */
package com.norrino.consumer.webservice.instantbooking;

public class EngagementStatusBody {
    int engagementStatusId;

    public EngagementStatusBody() {
    }

    public EngagementStatusBody(int engagementStatusId) {
        this.engagementStatusId = engagementStatusId;
    }

    public int getEngagementStatusId() {
        return engagementStatusId;
    }

    public void setEngagementStatusId(int engagementStatusId) {
        this.engagementStatusId = engagementStatusId;
    }
}

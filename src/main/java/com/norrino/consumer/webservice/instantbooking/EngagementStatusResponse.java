/*
 * Result of InstantBookingWebservice.updateEngagementStatus, filled by Gson. Gson matches each
 * JSON key to a field of the same spelling and leaves the field at 0 when the key is missing.
 */
package com.norrino.consumer.webservice.instantbooking;

public class EngagementStatusResponse {
    int displaySeq;
    /**
     * Spelled with a lower-case t, so a JSON key written leadTypeId would not fill it.
     */
    int leadtypeId;
    int matchTypeId;
    int potentialLeadId;
    /**
     * spId and srOid are longs, matching the long path values the request is sent with.
     */
    long spId;
    long srOid;

    public int getDisplaySeq() {
        return displaySeq;
    }

    public int getLeadtypeId() {
        return leadtypeId;
    }

    public int getMatchTypeId() {
        return matchTypeId;
    }

    public int getPotentialLeadId() {
        return potentialLeadId;
    }

    public long getSpId() {
        return spId;
    }

    public long getSrOid() {
        return srOid;
    }

    public void setDisplaySeq(int displaySeq) {
        this.displaySeq = displaySeq;
    }

    public void setLeadtypeId(int leadtypeId) {
        this.leadtypeId = leadtypeId;
    }

    public void setMatchTypeId(int matchTypeId) {
        this.matchTypeId = matchTypeId;
    }

    public void setPotentialLeadId(int potentialLeadId) {
        this.potentialLeadId = potentialLeadId;
    }

    public void setSpId(long spId) {
        this.spId = spId;
    }

    public void setSrOid(long srOid) {
        this.srOid = srOid;
    }
}

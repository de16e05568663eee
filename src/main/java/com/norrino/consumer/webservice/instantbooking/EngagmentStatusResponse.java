/*
 * Holds the ids returned for an engagement status change: display order, lead type, potential
 * lead, match type, spId and srOid. Each field has a plain getter and setter. Fields left unset
 * read as 0.
 */
package com.norrino.consumer.webservice.instantbooking;

public class EngagmentStatusResponse {
	int displaySeq;
	int leadtypeId;
	int potentialLeadId;
	int matchTypeId;
	/**
	 * spId and srOid are long while the other ids are int, so they can hold values past the int
	 * range.
	 */
	long spId;
	long srOid;
	public long getSrOid() {
		return srOid;
	}
	public void setSrOid(long srOid) {
		this.srOid = srOid;
	}
	public int getMatchTypeId() {
		return matchTypeId;
	}
	public void setMatchTypeId(int matchTypeId) {
		this.matchTypeId = matchTypeId;
	}
	public long getSpId() {
		return spId;
	}
	public void setSpId(long spId) {
		this.spId = spId;
	}
	public int getPotentialLeadId() {
		return potentialLeadId;
	}
	public void setPotentialLeadId(int potentialLeadId) {
		this.potentialLeadId = potentialLeadId;
	}
	public int getLeadtypeId() {
		return leadtypeId;
	}
	public void setLeadtypeId(int leadtypeId) {
		this.leadtypeId = leadtypeId;
	}
	public int getDisplaySeq() {
		return displaySeq;
	}
	public void setDisplaySeq(int displaySeq) {
		this.displaySeq = displaySeq;
	}
	
	
}

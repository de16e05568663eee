/*
 * Request body holding a single engagement status id. It is set through the constructor or the
 * setter, and the no-argument constructor leaves it at 0.
 */
package com.norrino.consumer.webservice.instantbooking;

public class EngagmentStatusBody {
	int engagementStatusId;
	
	public EngagmentStatusBody() {}

	public EngagmentStatusBody(int engagementStatusId) {
		super();
		this.engagementStatusId = engagementStatusId;
	}

	public int getEngagementStatusId() {
		return engagementStatusId;
	}

	public void setEngagementStatusId(int engagementStatusId) {
		this.engagementStatusId = engagementStatusId;
	}

	
}

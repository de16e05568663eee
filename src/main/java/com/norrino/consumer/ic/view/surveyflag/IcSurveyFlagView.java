/*
 * View callbacks to show a survey when needed or open one for a service request.
 */
package com.norrino.consumer.ic.view.surveyflag;

import com.norrino.consumer.entity.ServiceRequest;

public interface IcSurveyFlagView {
	
	void showSurveyIfNeeded();
	void navigateToSurvey(ServiceRequest serviceRequest, boolean refreshSRList);	

}

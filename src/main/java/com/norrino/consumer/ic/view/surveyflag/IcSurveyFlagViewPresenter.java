/*
 * Presenter contract with a single call that shows the survey when needed.
 */
package com.norrino.consumer.ic.view.surveyflag;

public interface IcSurveyFlagViewPresenter {
	
	void showSurveyIfNeeded();

}

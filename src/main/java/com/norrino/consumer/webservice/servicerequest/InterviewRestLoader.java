/*
 * Fetches the interview for the task of the project that NewProjectManager currently holds, by
 * building a ServiceRequestSubmitWebservice from the loader's context in runRestRequest and
 * returning its result directly.
 */
package com.norrino.consumer.webservice.servicerequest;

import android.content.Context;

import com.norrino.consumer.entity.Interview;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.loader.AbstractRestEntityLoader;
import com.norrino.library.webservice.WebserviceFactory;

/**
 * loads interview object for the current task. depends on current project task id from
 * {@link NewProjectManager} .
 */
public class InterviewRestLoader extends AbstractRestEntityLoader<Interview> {

	public InterviewRestLoader(Context context) {
		super(context);
	}

	@Override
	public Interview runRestRequest() {
		ServiceRequestSubmitWebservice webservice = new WebserviceFactory<ServiceRequestSubmitWebservice>().createWebservice(getContext(), ServiceRequestSubmitWebservice.class);
		// The task id is read when the request runs, not when the loader is built, so it follows
		// whatever project the manager holds at that moment.
		return webservice.getInterviewForTask(NewProjectManager.getInstance().getProject().getTaskID());
	}
}

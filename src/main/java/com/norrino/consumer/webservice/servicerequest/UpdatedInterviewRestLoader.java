package com.norrino.consumer.webservice.servicerequest;

import android.content.Context;

import com.norrino.consumer.entity.NewProject;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.entity.UpdatedInterviewWrapper;
import com.norrino.consumer.loader.AbstractRestEntityLoader;

/**
 * loads UpdatedInterview object for the current task. depends on current project's task id and question set id from
 * {@link NewProjectManager} .
 */
public class UpdatedInterviewRestLoader extends AbstractRestEntityLoader<UpdatedInterviewWrapper> {

	public UpdatedInterviewRestLoader(Context context) {
		super(context);
	}

	@Override
	public UpdatedInterviewWrapper runRestRequest() {
        // The project is fetched once, so the ids in the request below come from the same project
        // even if the manager's project changes in between.
        NewProject newProject = NewProjectManager.getInstance().getProject();
		ServiceRequestSubmitWebservice resource = new ServiceRequestSubmitWebservice.Factory().
				createWebservice(getContext());
		// Both the task id and the question set id come from that one project.
		return resource.updateInterview(newProject.getTaskID(), newProject.getQuestionSetID());
	}

}

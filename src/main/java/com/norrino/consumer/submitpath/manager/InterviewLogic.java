/*
 * Answers each InterviewBackgroundService lookup with one web-service call wrapped in
 * NetworkCall.Util.performNetworkCall. Each lambda reads the task ID from the NewProject, plus the
 * postal code or question set ID where needed. Each call first builds a fresh web service from the
 * stored factory and Context and stores it in webService, so that field always holds the service
 * built most recently.
 */
package com.norrino.consumer.submitpath.manager;

import android.content.Context;

import com.norrino.consumer.entity.Interview;
import com.norrino.consumer.entity.NewProject;
import com.norrino.consumer.entity.UpdatedInterviewWrapper;
import com.norrino.consumer.fixedpricepath.model.HandyTaskCoverage;
import com.norrino.consumer.webservice.servicerequest.ServiceRequestSubmitWebservice;
import com.norrino.webservice.NetworkCall;

public class InterviewLogic implements InterviewBackgroundService {

    /**
     * Reason ID sent with every V2 coverage request; only getHandyTaskCoverageV2 uses it.
     */
    private static final String BOOK_NOW_TASKS_REASON_ID = "12";

    private ServiceRequestSubmitWebservice webService;
    private Context context;
    private ServiceRequestSubmitWebservice.Factory factory;

    public InterviewLogic(Context context, ServiceRequestSubmitWebservice.Factory factory) {
        this.context = context;
        this.factory = factory;
    }

    public HandyTaskCoverage getHandyTaskCoverage(final NewProject newProject) {
        return NetworkCall.Util.performNetworkCall(() -> {
            webService = factory.createWebservice(context);
            return webService.getHandyTaskCoverage(newProject.getTaskID(), newProject.getPostalCode());
        });
    }

    @Override
    public Boolean getHandyTaskCoverageV2(NewProject newProject) {
        return NetworkCall.Util.performNetworkCall(() -> {
            webService = factory.createWebservice(context);
            // Same task and postal code as the first coverage call, plus the fixed reason ID, but
            // the answer comes back as a Boolean rather than a HandyTaskCoverage model.
            return webService.getHandyTaskCoverageV2(newProject.getTaskID(), newProject.getPostalCode(), BOOK_NOW_TASKS_REASON_ID);
        });
    }

    @Override
    public Interview getInterview(final NewProject newProject) {
        return NetworkCall.Util.performNetworkCall(() -> {
            webService = factory.createWebservice(context);
            return webService.getInterviewForTask(newProject.getTaskID());
        });
    }

    @Override
    public UpdatedInterviewWrapper getUpdatedInterview(final NewProject newProject) {
        return NetworkCall.Util.performNetworkCall(() -> {
            webService = factory.createWebservice(context);
            // The question set ID is read from the project alongside the task ID, so both must be
            // set before this call.
            return webService.updateInterview(newProject.getTaskID(), newProject.getQuestionSetID());
        });
    }
}

/*
 * Declares lookups keyed by a NewProject: task coverage as a model or as a Boolean, the interview
 * for the project, and the updated interview for the second page.
 */
package com.norrino.consumer.submitpath.manager;

import com.norrino.consumer.entity.Interview;
import com.norrino.consumer.entity.NewProject;
import com.norrino.consumer.entity.UpdatedInterviewWrapper;
import com.norrino.consumer.fixedpricepath.model.HandyTaskCoverage;

public interface InterviewBackgroundService {
    public HandyTaskCoverage getHandyTaskCoverage(NewProject project);

    Boolean getHandyTaskCoverageV2(NewProject project);

    Interview getInterview(NewProject project);

    /**
     * The second page, for the project's task and question set.
     */
    UpdatedInterviewWrapper getUpdatedInterview(NewProject project);
}

package com.norrino.consumer.costguide.model.task;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One cost-guide project in full: the project, related projects and its article (HTML). */
public class CostGuideTaskDetailsResponse implements Serializable {
    public CostGuideTask cgTask;
    public List<CostGuideTask> relatedTasks = new ArrayList<>();
    public String article;
}

package com.norrino.consumer.costguide.model.task;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Cost-guide projects found by a search or listed for a category, with their costs. */
public class CostGuideTaskSearchResponse implements Serializable {
    private List<ExpandedTask> expandedTask = new ArrayList<>();

    public List<ExpandedTask> getExpandedTask() {
        return expandedTask;
    }
}

package com.norrino.consumer.rebooking.manager.model.categorycoverage;

import java.util.ArrayList;
import java.util.List;

/**
 * A category a pro covers at a ZIP code, with the tasks of it the pro does. emcOid is the
 * category's id (it picks the category's icon).
 */
public class CoverageCategory {

    private Integer emcOid;
    private String description;
    private List<ChildTask> childTasks = new ArrayList<ChildTask>();

    public Integer getEmcOid() {
        return emcOid;
    }

    public String getDescription() {
        return description;
    }

    public List<ChildTask> getChildTasks() {
        return childTasks;
    }
}

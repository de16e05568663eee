/*
 * Gives an empty body to each of twelve CostGuideManagerObserver callbacks. They form six pairs of
 * a loaded and a load-failed method, for categories, category tasks, popular tasks, search, task
 * details and task costs. A listener can extend this class and override only the callbacks it
 * needs; the rest are silently ignored.
 */
package com.norrino.consumer.costguide.manager;

import com.norrino.consumer.costguide.model.categories.CostGuideCategories;
import com.norrino.consumer.costguide.model.task.CostGuideTaskDetailsResponse;
import com.norrino.consumer.costguide.model.task.CostGuideTaskSearchResponse;
import com.norrino.consumer.costguide.model.task.ExpandedTask;
import com.norrino.consumer.costguide.model.taskcost.TaskCostResponse;

import java.util.List;

/**
 * The failure callbacks receive the RuntimeException but drop it here, so a failure that is not
 * overridden leaves no log or trace.
 */
public class DefaultCostGuideManagerObserver implements CostGuideManagerObserver {

    @Override
    public void onAllCategoriesLoaded(CostGuideCategories response) {

    }

    @Override
    public void onAllCategoriesLoadFailed(RuntimeException exception) {

    }

    /**
     * Unlike the other success callbacks, this one also receives a long groupId alongside the
     * response.
     */
    @Override
    public void onTasksForCategoryLoaded(long groupId, CostGuideTaskSearchResponse response) {

    }

    @Override
    public void onTasksForCategoryLoadFailed(RuntimeException exception) {

    }

    @Override
    public void onPopularTasksLoaded(List<ExpandedTask> taskSearchResponse) {

    }

    @Override
    public void onPopularTasksLoadFailed(RuntimeException exception) {

    }

    @Override
    public void onTaskSearchLoaded(CostGuideTaskSearchResponse response) {

    }

    @Override
    public void onTaskSearchLoadFailed(RuntimeException exception) {

    }

    @Override
    public void onTaskDetailsLoaded(CostGuideTaskDetailsResponse response) {

    }

    @Override
    public void onTaskDetailsLoadFailed(RuntimeException exception) {

    }

    @Override
    public void onTaskCostsLoaded(TaskCostResponse response) {

    }

    @Override
    public void onTaskCostsLoadFailed(RuntimeException exception) {

    }
}

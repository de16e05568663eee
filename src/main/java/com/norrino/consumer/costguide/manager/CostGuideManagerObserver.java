/*
 * Declares the callbacks CostGuideManager fires as its loads finish, with one success method and
 * one failure method for each kind of load. Failures carry the RuntimeException caught in
 * CostGuideLogic. Bitmap loads have no method here because they are applied directly to the
 * ImageView.
 */
package com.norrino.consumer.costguide.manager;

import com.norrino.consumer.costguide.model.categories.CostGuideCategories;
import com.norrino.consumer.costguide.model.task.CostGuideTaskDetailsResponse;
import com.norrino.consumer.costguide.model.task.CostGuideTaskSearchResponse;
import com.norrino.consumer.costguide.model.task.ExpandedTask;
import com.norrino.consumer.costguide.model.taskcost.TaskCostResponse;
import com.norrino.library.basemanager.NotifyObserver;

import java.util.List;

public interface CostGuideManagerObserver extends NotifyObserver {

    void onAllCategoriesLoaded(CostGuideCategories allCategories);

    void onAllCategoriesLoadFailed(RuntimeException error);

    void onPopularTasksLoaded(List<ExpandedTask> tasks);

    void onPopularTasksLoadFailed(RuntimeException error);

    /**
     * The category id comes with the response so a listener can tell which category's request
     * answered.
     */
    void onTasksForCategoryLoaded(long categoryId, CostGuideTaskSearchResponse tasksForCategory);

    void onTasksForCategoryLoadFailed(RuntimeException error);

    void onTaskSearchLoaded(CostGuideTaskSearchResponse costGuideTaskSearchResponse);

    void onTaskSearchLoadFailed(RuntimeException error);

    /**
     * Only the response arrives here; the zip code that keyed the request stays inside the
     * manager's cache.
     */
    void onTaskCostsLoaded(TaskCostResponse taskCostResponse);

    void onTaskCostsLoadFailed(RuntimeException error);

    void onTaskDetailsLoaded(CostGuideTaskDetailsResponse taskDetails);

    void onTaskDetailsLoadFailed(RuntimeException error);

}

/*
 * Lists the cost guide loads the manager can start. Every method returns nothing, so in
 * CostGuideLogic results come back through CostGuideManager callbacks instead.
 */
package com.norrino.consumer.costguide.manager;

import android.widget.ImageView;

import com.norrino.consumer.costguide.model.task.CostGuideTask;

public interface CostGuideBackgroundService {

    void getAllCategories();

    void getTasksForCategory(final long categoryId);

    void getPopularTasks();

    void searchTasks(final String searchText, final String ids);

    void getTaskCosts(final long cgTaskOid, final String zipCode);

    void getTaskDetails(final long cgTaskOid);

    void loadBitmapForProject(final CostGuideTask cgTask, final ImageView imageView);

}

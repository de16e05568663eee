/*
 * Runs cost guide requests on a background thread pool. Each public method wraps the matching
 * CostGuideLogic call in a lambda, hands it to the inherited threadPoolExecutor and returns at
 * once. A single shared instance is built lazily by getInstance. Its one CostGuideLogic, created
 * in the constructor with CostGuideManager.getInstance(), handles all queued work.
 */
package com.norrino.consumer.costguide.manager;

import android.content.Context;
import android.widget.ImageView;

import com.norrino.consumer.costguide.model.task.CostGuideTask;
import com.norrino.library.session.HABaseBackgroundThreadPoolImpl;

public class DefaultCostGuideBackgroundServiceImpl
        extends HABaseBackgroundThreadPoolImpl
        implements CostGuideBackgroundService {

    private final CostGuideLogic logic;
    /**
     * Set on the first getInstance call and reused on every later call.
     */
    private static DefaultCostGuideBackgroundServiceImpl instance;

    public static DefaultCostGuideBackgroundServiceImpl getInstance(Context context) {
        if (instance == null) {
            // The application context is stored instead of the caller's, so the shared instance
            // does not keep an Activity alive.
            instance = new DefaultCostGuideBackgroundServiceImpl(context.getApplicationContext());
        }
        return instance;
    }

    public DefaultCostGuideBackgroundServiceImpl(Context context) {
        super(context);
        logic = new CostGuideLogic(context, CostGuideManager.getInstance());
    }

    @Override
    public void getAllCategories() {
        // Only queues the work and returns nothing; any result comes from the logic call running
        // on a pool thread.
        threadPoolExecutor.execute(() -> logic.getAllCategories());
    }

    @Override
    public void getTasksForCategory(final long categoryId) {
        threadPoolExecutor.execute(() -> logic.getTasksForCategory(categoryId));
    }

    @Override
    public void getPopularTasks() {
        threadPoolExecutor.execute(() -> logic.getPopularTasks());
    }

    @Override
    public void searchTasks(final String searchQuery, final String searchPageType) {
        threadPoolExecutor.execute(() -> logic.searchTasks(searchQuery, searchPageType));
    }

    @Override
    public void getTaskDetails(final long cgTaskOid) {
        threadPoolExecutor.execute(() -> logic.getTaskDetails(cgTaskOid));
    }

    @Override
    public void getTaskCosts(long cgTaskOid, final String zipCode) {
        threadPoolExecutor.execute(() -> logic.getTaskCosts(cgTaskOid, zipCode));
    }

    @Override
    public void loadBitmapForProject(final CostGuideTask task, final ImageView acceptedView) {
        // The ImageView reaches the logic call on a pool thread, not the main thread.
        threadPoolExecutor.execute(() -> logic.loadBitmapForProject(task, acceptedView));
    }
}

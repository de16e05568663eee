/*
 * Performs the cost guide web requests and image download for CostGuideManager and reports each
 * outcome back to it. Each data method calls the web service and waits for its return value, then
 * passes the response to the matching manager onXLoaded callback. On a RuntimeException it logs
 * the error and calls the matching onXLoadFailed callback instead. The image loader stores the
 * decoded bitmap on the task object, so repeat requests skip the network.
 */
package com.norrino.consumer.costguide.manager;

import android.content.Context;
import android.widget.ImageView;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;
import com.norrino.consumer.costguide.model.categories.CostGuideCategories;
import com.norrino.consumer.costguide.model.task.CostGuideTask;
import com.norrino.consumer.costguide.model.task.CostGuideTaskDetailsResponse;
import com.norrino.consumer.costguide.model.task.CostGuideTaskSearchResponse;
import com.norrino.consumer.costguide.model.taskcost.TaskCostResponse;
import com.norrino.consumer.costguide.webservice.CostGuideWebservice;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import timber.log.Timber;

public class CostGuideLogic implements CostGuideBackgroundService {

    /**
     * A fixed comma-separated list of twelve ids that getPopularTasks passes as the ids argument,
     * with no search text.
     */
    private static final String POPULAR_TASKS = "80,97,280,139,156,125,115,215,122,229,24,51";

    private Context context;
    private CostGuideManager costGuideManager;
    /**
     * An optional override set through setWebservice. While it is null, getWebservice calls the
     * factory again on every request because the result is not stored.
     */
    private CostGuideWebservice webService;

    public CostGuideLogic(Context context, CostGuideManager costGuideManager) {
        this.context = context;
        this.costGuideManager = costGuideManager;
    }

    @Override
    public void getAllCategories() {
        try {
            final CostGuideCategories allCostGuideCategories = getWebservice().getAllCostGuideCategories();
            costGuideManager.onAllCostGuideCategoriesLoaded(allCostGuideCategories);
        } catch (RuntimeException e) {
            // Only RuntimeException is caught here and in the sibling methods. Any other throwable
            // reaches the caller, and no failure callback fires.
            Timber.e(e, e.toString());
            costGuideManager.onAllCostGuideCategoriesLoadFailed(e);
        }
    }

    @Override
    public void getTasksForCategory(final long categoryId) {
        try {
            final CostGuideTaskSearchResponse tasksForCategory = getWebservice().getTasksForCategory(categoryId, true, false, false);
            costGuideManager.onTasksForCategoryLoaded(categoryId, tasksForCategory);
        } catch (RuntimeException e) {
            Timber.e(e, e.toString());
            costGuideManager.onTasksForCategoryLoadFailed(e);
        }
    }

    @Override
    public void getPopularTasks() {
        try {
            final CostGuideTaskSearchResponse searchResults = getWebservice().searchCostGuideTasks(null, POPULAR_TASKS, null, true, false, false);
            // A null search response throws on getExpandedTask, so it ends in
            // onPopularTasksLoadFailed rather than in a loaded callback with no list.
            costGuideManager.onPopularTasksLoaded(searchResults.getExpandedTask());
        } catch (RuntimeException e) {
            Timber.e(e, e.toString());
            costGuideManager.onPopularTasksLoadFailed(e);
        }
    }

    @Override
    public void searchTasks(final String searchText, final String ids) {
        try {
            final CostGuideTaskSearchResponse searchResults = getWebservice().searchCostGuideTasks(searchText, ids, null, true, false, false);
            costGuideManager.onTaskSearchLoaded(searchResults);
        } catch (RuntimeException e) {
            Timber.e(e, e.toString());
            costGuideManager.onTaskSearchLoadFailed(e);
        }
    }

    @Override
    public void getTaskCosts(long cgTaskOid, String zipCode) {
        try {
            final TaskCostResponse taskCosts = getWebservice().getTaskCosts(cgTaskOid, zipCode);
            // The zip code travels with the response so the manager can key its cost cache on it.
            costGuideManager.onTaskCostsLoaded(zipCode, taskCosts);
        } catch (RuntimeException e) {
            Timber.e(e, e.toString());
            costGuideManager.onTaskCostsLoadFailed(e);
        }
    }

    @Override
    public void getTaskDetails(long cgTaskOid) {
        try {
            final CostGuideTaskDetailsResponse taskDetails = getWebservice().getTaskDetails(cgTaskOid, true, true);
            costGuideManager.onTaskDetailsLoaded(taskDetails);
        } catch (RuntimeException e) {
            Timber.e(e, e.toString());
            costGuideManager.onTaskDetailsLoadFailed(e);
        }
    }

    @Override
    public void loadBitmapForProject(final CostGuideTask project, final ImageView imageView) {
        // A bitmap already stored on the task skips the download and goes straight to the manager,
        // which still checks that the view wants this task.
        if (project.bitmap != null) {
            costGuideManager.onTaskBitmapLoaded(project, imageView);
        } else {
            String picUrl = project.largeImage;
            // The kept path starts 16 characters past where the searched domain marker begins,
            // which is four characters past the marker's end. A null largeImage throws here and
            // lands in the catch below.
            try {
                // Rewrite the image path onto the CDN host
                String cdnUrl = "https://cdn.obridex.com/" + picUrl.substring(picUrl.indexOf("obridex.com/") + 16);
                Timber.v("Fetching " + cdnUrl);
                URL url = new URL(cdnUrl);
                // The connection is passed through both Firebase Performance and New Relic
                // instrumentation before any data is read.
                URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(URLConnectionInstrumentation.openConnection(url.openConnection()));
                // try-with-resources closes the stream once decoding finishes, before the manager
                // callback runs.
                try (InputStream inputStream = connection.getInputStream()) {
                    project.bitmap = BitmapFactoryInstrumentation.decodeStream(inputStream);
                }
                costGuideManager.onTaskBitmapLoaded(project, imageView);
            } catch (Exception e) {
                // Failures here are only logged and no manager callback fires. The view keeps its
                // earlier image, and its imageViewToTaskId entry stays until that view is
                // requested again.
                Timber.e("Error loading bitmap " + picUrl, e);
            }
        }
    }

    public CostGuideWebservice getWebservice() {
        if (webService != null) {
            return webService;
        }
        return CostGuideWebservice.Util.createWebService(context);
    }

    public void setWebservice(CostGuideWebservice webService) {
        this.webService = webService;
    }
}

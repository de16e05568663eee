/*
 * Routes a view intent whose URL path has a cost-related segment to the matching cost guide
 * screen, then finishes itself. processDeepLink counts the path segments after the first one
 * containing "cost". A URL containing "all-categories" goes to search, one trailing segment is
 * looked up as a category, and two are looked up as a category and a task. Anything else, and any
 * exception, falls back to the home screen. Lookups run asynchronously through the shared
 * CostGuideManager, using an observer kept in a field so onDestroy can detach it. The category,
 * task and all-categories starts log a deep link event unless the intent carries the reporting
 * extra; the home start always logs.
 */
package com.norrino.consumer.costguide.view;

import android.content.Intent;
import android.os.Bundle;

import com.norrino.consumer.R;
import com.norrino.consumer.SMBaseActivity;
import com.norrino.consumer.costguide.manager.CostGuideManager;
import com.norrino.consumer.costguide.manager.DefaultCostGuideManagerObserver;
import com.norrino.consumer.costguide.model.categories.CostGuideCategories;
import com.norrino.consumer.costguide.model.categories.CostGuideCategory;
import com.norrino.consumer.costguide.model.task.CostGuideTaskSearchResponse;
import com.norrino.consumer.costguide.model.task.ExpandedTask;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.library.logging.EventLogger;

import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class CostGuideDeepLinkLauncherActivity extends SMBaseActivity {


    /**
     * Holds the latest lookup observer so onDestroy can unregister it if the activity is destroyed
     * before a callback arrives.
     */
    private DefaultCostGuideManagerObserver costGuideManagerObserver;
    private EventLogger eventLogger;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before processDeepLink runs, because every start method uses it.
        eventLogger = ManagerFactory.Companion.getInstance().getEventLogger();
        processDeepLink();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so processDeepLink, which reads getIntent, handles the new
        // link rather than the one that first launched the activity.
        setIntent(intent);
        processDeepLink();
    }

    @Override
    protected void onDestroy() {
        if (costGuideManagerObserver != null) {
            CostGuideManager.getInstance().unregisterObserver(costGuideManagerObserver);
        }
        super.onDestroy();
    }

    public void processDeepLink() {
        try {
            Intent intent = getIntent();
            String intentDataString = intent.getDataString();
            // If the action is not ACTION_VIEW or there is no data string, nothing is started.
            if (Intent.ACTION_VIEW.equals(intent.getAction()) && intentDataString != null) {
                URI uri = URI.create(intentDataString);
                // Example: path "/cost-guide/plumbing/fix-leak" splits into ["", "cost-guide",
                // "plumbing", "fix-leak"], because the leading slash yields an empty first
                // element; split also drops a trailing empty element from a final slash.
                String[] pathSegments = uri.getPath().split("/");
                // The loop stops at the first segment containing "cost". If no segment contains
                // it, the index ends equal to the segment count.
                int costGuideSegment = 0;
                int cgLength = pathSegments.length;
                for (String segment : pathSegments) {
                    if(segment.contains("cost")){
                        break;
                    }
                    costGuideSegment++;
                }
                // Counts the segments after the cost segment. In the example, 4 - 1 - 1 = 2, so
                // "plumbing" is the category and "fix-leak" the task. With no cost segment the
                // result is -1, which lands in the home branch.
                int cgPathLength = cgLength - costGuideSegment - 1;
                // Checked against the whole URL string before the segment count, so it takes
                // precedence over any path depth.
                if (intentDataString.contains("all-categories")) {
                    startCostGuideAllCategoriesActivity();
                } else if (cgPathLength == 1) {
                    String categoryUrlName = pathSegments[costGuideSegment + 1];
                    processCgCategoryUrl(categoryUrlName);
                } else if (cgPathLength == 2) {
                    String categoryUrlName = pathSegments[costGuideSegment + 1];
                    String taskUrlName = pathSegments[costGuideSegment + 2];
                    processCgTaskUrl(categoryUrlName, taskUrlName);
                } else {
                    startCostGuideHomeActivity();
                }
            }
        }catch (Exception e) {
            Timber.e(e,"Exception processing url");
            startCostGuideHomeActivity();
        }
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_my_projects_launcher;
    }

    private void processCgCategoryUrl(final String categoryUrlName) {
        // This one-shot observer reacts to the next all-categories load. It is stored in the field
        // so onDestroy can unregister it if it never fires.
        costGuideManagerObserver = new DefaultCostGuideManagerObserver() {
            @Override
            public void onAllCategoriesLoaded(CostGuideCategories categories) {
                CostGuideManager.getInstance().unregisterObserver(this);
                boolean taskFound = false;
                List<CostGuideCategory> costGuideCategoryList = categories.getCostGuideCategories();
                for (CostGuideCategory category : costGuideCategoryList) {
                    // The match is exact and case-sensitive against the category's URL name, and
                    // the first match wins.
                    if (categoryUrlName.equals(category.getUrlName())) {
                        taskFound = true;
                        startCostGuideCategoryActivity(category);
                        break;
                    }
                }
                if (!taskFound) {
                    CostGuideManager.getInstance().unregisterObserver(this);
                    startCostGuideHomeActivity();
                }
            }

            @Override
            public void onAllCategoriesLoadFailed(RuntimeException error) {
                CostGuideManager.getInstance().unregisterObserver(this);
                startCostGuideHomeActivity();
            }
        };
        CostGuideManager.getInstance().registerObserver(costGuideManagerObserver);
        CostGuideManager.getInstance().getAllCategoriesInBackground();
    }

    private void processCgTaskUrl(final String categoryUrlName, final String taskUrlName) {
        costGuideManagerObserver = new DefaultCostGuideManagerObserver() {
            @Override
            public void onAllCategoriesLoaded(CostGuideCategories categories) {
                // This observer stays registered after it requests tasks, because the same object
                // must also receive onTasksForCategoryLoaded.
                boolean taskFound = false;
                List<CostGuideCategory> costGuideCategoryList = categories.getCostGuideCategories();
                for (CostGuideCategory category : costGuideCategoryList) {
                    if (categoryUrlName.equals(category.getUrlName())) {
                        taskFound = true;
                        // The category id is narrowed to an int for the request. The result comes
                        // back through onTasksForCategoryLoaded below.
                        CostGuideManager.getInstance().getTasksForCategoryInBackground(category.getId().intValue());
                        break;
                    }
                }
                if (!taskFound) {
                    CostGuideManager.getInstance().unregisterObserver(this);
                    startCostGuideHomeActivity();
                }
            }

            @Override
            public void onAllCategoriesLoadFailed(RuntimeException error) {
                CostGuideManager.getInstance().unregisterObserver(this);
                startCostGuideHomeActivity();
            }

            @Override
            public void onTasksForCategoryLoaded(long categoryId, CostGuideTaskSearchResponse cogCogiSearchResponse) {
                // The task lookup is the final step, so the observer detaches before it searches.
                CostGuideManager.getInstance().unregisterObserver(this);
                boolean taskFound = false;
                List<ExpandedTask> expandedTaskList = cogCogiSearchResponse.getExpandedTask();
                for (ExpandedTask task : expandedTaskList) {
                    // Compares the task URL name exactly. The category id passed on comes from the
                    // callback, not from the URL.
                    if (taskUrlName.equals(task.cgTask.urlName)) {
                        taskFound = true;
                        startCostGuideProjectActivity(categoryId, task, categoryUrlName, task.cgTask.urlName);
                        break;
                    }
                }
                if (!taskFound) {
                    CostGuideManager.getInstance().unregisterObserver(this);
                    startCostGuideHomeActivity();
                }
            }

            @Override
            public void onTasksForCategoryLoadFailed(RuntimeException error) {
                CostGuideManager.getInstance().unregisterObserver(this);
                startCostGuideHomeActivity();
            }

        };
        CostGuideManager.getInstance().registerObserver(costGuideManagerObserver);
        CostGuideManager.getInstance().getAllCategoriesInBackground();
    }

    /**
     * Used as the fallback for every failure path. It logs regardless of the reporting extra, and
     * finish closes this launcher.
     */
    private void startCostGuideHomeActivity() {
        eventLogger.event("Deep Link: CG Home Page");
        startCostGuideActivity(CostGuideHomeActivity.createDeepLinkIntent(this));
        finish();
    }

    private void startCostGuideAllCategoriesActivity() {
        // The page event is skipped when the intent has "REPORTING_OPEN_EVENT_NAME_EXTRA"; the
        // same rule holds in the category and project starts.
        if (!getIntent().hasExtra("REPORTING_OPEN_EVENT_NAME_EXTRA")) {
            eventLogger.event("Deep Link: CG All Categories Page");
        }
        // Opens the search screen with an empty query for the all-categories link.
        startCostGuideActivity(CostGuideSearchActivity.createDeepLinkIntent(this, ""));
        finish();
    }

    private void startCostGuideCategoryActivity(CostGuideCategory category) {
        if (!getIntent().hasExtra("REPORTING_OPEN_EVENT_NAME_EXTRA")) {
            Map<String, String> eventProperties = new HashMap<>();
            eventProperties.put("categoryId", String.valueOf(category.getId()));
            eventLogger.event("Deep Link: CG Category Page", eventProperties);
        }
        startCostGuideActivity(CostGuideTasksActivity.createDeepLinkIntent(this, category.getId().intValue(), category.getName(), category.getUrlName()));
        finish();
    }

    private void startCostGuideProjectActivity(long categoryId, ExpandedTask task, String categoryUrlName, String taskUrlName) {
        if (!getIntent().hasExtra("REPORTING_OPEN_EVENT_NAME_EXTRA")) {
            Map<String, String> eventProperties = new HashMap<>();
            eventProperties.put("categoryId", String.valueOf(categoryId));
            eventProperties.put("taskId", String.valueOf(task.cgTask.id));
            eventLogger.event("Deep Link: CG Project Page", eventProperties);
        }
        startCostGuideActivity(CostGuideProjectActivity.createDeepLinkIntent(this, task.cgTask.id, categoryUrlName, taskUrlName));
        finish();
    }

    private void startCostGuideActivity(Intent intent) {
        // Unless opened from a notification, the target starts as a new task and clears that task
        // first, so Back does not return to screens that were there before. Notification launches
        // keep the current task.
        if (!isFromNotification()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        // Every target opens without a transition animation.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }
}

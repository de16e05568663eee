/*
 * Coordinates cost guide loading as a process-wide singleton that screens observe, and init must
 * run before getInstance. The public InBackground methods hand work to a
 * CostGuideBackgroundService, which reports back through the on callbacks; those callbacks notify
 * the registered CostGuideManagerObserver instances. Popular tasks and task costs are cached in
 * memory until clearData runs. imageViewToTaskId lets a late bitmap be dropped when its ImageView
 * has since been asked to show another task.
 */
package com.norrino.consumer.costguide.manager;

import android.content.Context;
import android.widget.ImageView;

import com.norrino.consumer.costguide.model.categories.CostGuideCategories;
import com.norrino.consumer.costguide.model.task.CostGuideTask;
import com.norrino.consumer.costguide.model.task.CostGuideTaskDetailsResponse;
import com.norrino.consumer.costguide.model.task.CostGuideTaskSearchResponse;
import com.norrino.consumer.costguide.model.task.ExpandedTask;
import com.norrino.consumer.costguide.model.taskcost.TaskCostResponse;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.library.basemanager.BaseManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CostGuideManager extends BaseManager<CostGuideManagerObserver> {

    private static CostGuideManager instance;
    /**
     * Both currency formats start as US currency formats, and the static block lowers their
     * minimum fraction digits to zero. As a result, 1500 prints as "$1,500" and 1500.5 prints as
     * "$1,500.5", because the two-digit maximum is kept.
     */
    public static final DecimalFormat CURRENCY_FORMAT_WITH_DOLLAR_SIGN = (DecimalFormat) NumberFormat.getCurrencyInstance(Locale.US);
    public static final DecimalFormat CURRENCY_FORMAT_NO_DOLLAR_SIGN = (DecimalFormat) NumberFormat.getCurrencyInstance(Locale.US);
    /**
     * Groups thousands and prints no decimals. For example, 12345 gives "12,345" and 12345.6
     * rounds to "12,346".
     */
    public static final DecimalFormat REPORT_COUNT_FORMAT = new DecimalFormat("#,###");

    static {
        CURRENCY_FORMAT_WITH_DOLLAR_SIGN.setMinimumFractionDigits(0);
        CURRENCY_FORMAT_NO_DOLLAR_SIGN.setMinimumFractionDigits(0);

        // getDecimalFormatSymbols returns a copy, so the emptied symbol only takes effect through
        // the setDecimalFormatSymbols call below. After it, 1500 prints as "1,500".
        DecimalFormatSymbols formatSymbols = CURRENCY_FORMAT_NO_DOLLAR_SIGN.getDecimalFormatSymbols();
        formatSymbols.setCurrencySymbol("");
        CURRENCY_FORMAT_NO_DOLLAR_SIGN.setDecimalFormatSymbols(formatSymbols);
    }

    private CostGuideBackgroundService backgroundService;

    private List<ExpandedTask> popularTasks = new ArrayList<>();
    private Map<String, TaskCostResponse> costs = new HashMap<>();
    /**
     * Maps each view to the id of the task it last requested, so onTaskBitmapLoaded can tell a
     * current result from a stale one.
     */
    public Map<ImageView, Integer> imageViewToTaskId = new HashMap<>();

    protected CostGuideManager(Context context) {
        super(context);
    }

    /**
     * Throws IllegalStateException until init has run, and again after destroy.
     */
    public static CostGuideManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Must call init before calling getInstance()");
        }
        return instance;
    }

    /**
     * Only the first call's Context is used. Later calls return the existing instance and ignore
     * their argument.
     */
    public static CostGuideManager init(Context context) {
        if (instance == null) {
            instance = new CostGuideManager(context);
        }
        return instance;
    }

    protected CostGuideBackgroundService getBackgroundService() {
        if (backgroundService == null) {
            // Created lazily on first use, unless setBackgroundService supplied a service
            // beforehand.
            backgroundService = DefaultCostGuideBackgroundServiceImpl.getInstance(context);
        }
        return backgroundService;
    }

    public String getEntityHash() {
        return ManagerFactory.getInstance().getAuthenticationRepository().getCachedAuthEntity().getEntityHash();
    }

    public long getEntityId() {
        // Returns -1 when no authenticated entity is cached.
        return ManagerFactory.getInstance().getAuthenticationRepository().getCachedAuthEntity() != null ?
                ManagerFactory.getInstance().getAuthenticationRepository().getCachedAuthEntity().entityId : -1;
    }

    public void getAllCategoriesInBackground() {
        getBackgroundService().getAllCategories();
    }

    public void getTasksForCategoryInBackground(final long categoryId) {
        getBackgroundService().getTasksForCategory(categoryId);
    }

    public void getPopularTasksInBackground() {
        // A non-empty cache answers synchronously through onPopularTasksLoaded without touching
        // the service. An empty list triggers a new request every time.
        if (popularTasks.size() > 0) {
            onPopularTasksLoaded(popularTasks);
        } else {
            getBackgroundService().getPopularTasks();
        }
    }

    public void searchTasksInBackground(final String searchText, final String ids) {
        getBackgroundService().searchTasks(searchText, ids);
    }

    public void getTaskCostsInBackground(final int cgTaskOid, final String zipCode) {
        // The cache key joins id and zip code with a space: for example, 42 and "60601" give "42
        // 60601". A cache hit re-runs onTaskCostsLoaded, which stores the same entry again before
        // notifying.
        final String costKey = generateCostKey(cgTaskOid, zipCode);

        if (costs.containsKey(costKey)) {
            onTaskCostsLoaded(zipCode, costs.get(costKey));
        } else {
            getBackgroundService().getTaskCosts(cgTaskOid, zipCode);
        }
    }

    public void getTaskDetailsInBackground(final long cgTaskOid) {
        getBackgroundService().getTaskDetails(cgTaskOid);
    }

    public void loadTaskBitmapInBackground(final CostGuideTask cgTask, final ImageView imageView) {
        // The mapping is recorded before the load starts. A later request for the same view
        // overwrites it, which marks this load as stale.
        imageViewToTaskId.put(imageView, cgTask.id);
        getBackgroundService().loadBitmapForProject(cgTask, imageView);
    }

    protected void onAllCostGuideCategoriesLoaded(final CostGuideCategories allCostGuideCategories) {
        notifyObservers(observer -> observer.onAllCategoriesLoaded(allCostGuideCategories));
    }

    protected void onAllCostGuideCategoriesLoadFailed(final RuntimeException error) {
        notifyObservers(observer -> observer.onAllCategoriesLoadFailed(error));
    }

    public void onPopularTasksLoaded(final List<ExpandedTask> tasks) {
        // The incoming list becomes the cache itself, so clearData later empties the same list
        // object that observers received.
        this.popularTasks = tasks;
        notifyObservers(observer -> observer.onPopularTasksLoaded(tasks));
    }

    protected void onPopularTasksLoadFailed(final RuntimeException error) {
        notifyObservers(observer -> observer.onPopularTasksLoadFailed(error));
    }

    protected void onTasksForCategoryLoaded(final long categoryId, final CostGuideTaskSearchResponse tasksForCategory) {
        notifyObservers(observer -> observer.onTasksForCategoryLoaded(categoryId, tasksForCategory));
    }

    protected void onTasksForCategoryLoadFailed(final RuntimeException error) {
        notifyObservers(observer -> observer.onTasksForCategoryLoadFailed(error));
    }

    protected void onTaskSearchLoaded(final CostGuideTaskSearchResponse costGuideTaskSearchResponse) {
        notifyObservers(observer -> observer.onTaskSearchLoaded(costGuideTaskSearchResponse));
    }

    protected void onTaskSearchLoadFailed(final RuntimeException error) {
        notifyObservers(observer -> observer.onTaskSearchLoadFailed(error));
    }

    protected void onTaskDetailsLoaded(final CostGuideTaskDetailsResponse costGuideTaskSearchResponse) {
        notifyObservers(observer -> observer.onTaskDetailsLoaded(costGuideTaskSearchResponse));
    }

    protected void onTaskDetailsLoadFailed(final RuntimeException error) {
        notifyObservers(observer -> observer.onTaskDetailsLoadFailed(error));
    }

    protected void onTaskCostsLoaded(String zipCode, final TaskCostResponse taskCostResponse) {
        // The stored key uses the response's id rather than the requested one, so a later hit in
        // getTaskCostsInBackground needs the two ids to match.
        costs.put(generateCostKey(taskCostResponse.getId(), zipCode), taskCostResponse);

        notifyObservers(observer -> observer.onTaskCostsLoaded(taskCostResponse));
    }

    protected void onTaskCostsLoadFailed(final RuntimeException error) {
        notifyObservers(observer -> observer.onTaskCostsLoadFailed(error));
    }

    /**
     * Proceeds only when the view's recorded task id equals this task's id; an absent entry also
     * fails the check. The entry is removed on success, so each request updates its view at most
     * once.
     */
    protected void onTaskBitmapLoaded(final CostGuideTask project, final ImageView imageView) {
        // Skip if the image view has since been reassigned to another task
        if (!project.id.equals(imageViewToTaskId.get(imageView))) {
            return;
        } else {
            imageViewToTaskId.remove(imageView);
        }
        // The lambda ignores its observer argument and only sets the bitmap stored on the task, so
        // the view update runs through notifyObservers' dispatch rather than through an observer
        // method.
        notifyObservers(observer -> imageView.setImageBitmap(project.bitmap));
    }

    /**
     * imageViewToTaskId is left untouched, so pending bitmap loads can still reach their views
     * after a clear.
     */
    public void clearData() {
        popularTasks.clear();
        costs.clear();
    }

    private String generateCostKey(final int id, final String zipCode) {
        return id + " " + zipCode;
    }

    /**
     * Drops only the static reference. A later getInstance fails until init or setInstance runs
     * again.
     */
    public static void destroy() {
        instance = null;
    }

    public static void setInstance(CostGuideManager instance) {
        CostGuideManager.instance = instance;
    }

    public void setBackgroundService(CostGuideBackgroundService backgroundService) {
        this.backgroundService = backgroundService;
    }
}

/*
 * Screen listing the tasks of one cost guide category, identified by the id and name passed in the
 * launch Intent. onCreate reads the extras, registers a lazily created observer with the
 * CostGuideManager singleton and asks it to load the category's tasks in the background; the
 * observer then fills the RecyclerView or shows the error view. The observer is registered again
 * in onResume and removed in onPause, and a swipe refresh clears the manager's data and requests
 * the tasks again. The page view is logged from the first successful load rather than on creation,
 * and tapping a task opens its project cost screen.
 */
package com.norrino.consumer.costguide.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norrino.consumer.R;
import com.norrino.consumer.SMBaseActivity;
import com.norrino.consumer.bottomnav.BottomNavigationView2020;
import com.norrino.consumer.conversioneventmanager.ConversionEventManager;
import com.norrino.consumer.conversioneventmanager.model.ConversionEvent;
import com.norrino.consumer.costguide.manager.CostGuideManager;
import com.norrino.consumer.costguide.manager.CostGuideManagerObserver;
import com.norrino.consumer.costguide.manager.DefaultCostGuideManagerObserver;
import com.norrino.consumer.costguide.model.task.CostGuideTaskSearchResponse;
import com.norrino.consumer.costguide.model.task.ExpandedTask;
import com.norrino.consumer.navigation.NavigationHelper;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.library.utils.UiUtility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class CostGuideTasksActivity extends SMBaseActivity implements CostGuideTasksAdapter.Callbacks{
    public static final String CATEGORY_URL_NAME = "CATEGORY_URL_NAME";
    public static final String DEEP_LINK = "DEEP_LINK";
    /**
     * Created once by getCostGuideManagerObserver and reused, so the register, unregister and
     * re-register calls all refer to the same instance.
     */
    private CostGuideManagerObserver costGuideManagerObserver;
    private View loadingSpinner;
    private View errorTextView;
    private RecyclerView recyclerView;
    public static final String CATEGORY_NAME = "CATEGORY_NAME";
    private static final String CATEGORY_ID = "CATEGORY_ID";
    private long categoryId;
    private String categoryName;
    /**
     * Last successful response; showMainView shows the error view while it is still null.
     */
    private CostGuideTaskSearchResponse tasksForCategory;
    private SwipeRefreshLayout swipeRefreshLayout;
    private boolean loggedPage;
    /**
     * Set from the DEEP_LINK extra; decides what the action-bar home button does in
     * onOptionsItemSelected.
     */
    private boolean isDeepLink;

    /**
     * Puts the category id and name into the extras that onCreate reads back.
     */
    public static Intent createIntent(Context context, long categoryId, String categoryName) {
        return new Intent(context, CostGuideTasksActivity.class)
            .putExtra(CATEGORY_ID, categoryId)
            .putExtra(CATEGORY_NAME, categoryName);
    }

    /**
     * Same extras as createIntent plus the URL name and the deep-link flag, which makes the home
     * button open the cost guide instead of just closing this screen.
     */
    public static Intent createDeepLinkIntent(Context context, long categoryId, String categoryName, String categoryUrlName) {
        return createIntent(context, categoryId, categoryName)
            .putExtra(CATEGORY_URL_NAME, categoryUrlName)
            .putExtra(DEEP_LINK, true);
    }

    public CostGuideTasksActivity() {
        super(BottomNavigationView2020.State.NO_SELECTION);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_cost_guide_tasks;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id falls back to 0 when the extra is absent, and the name to null.
        categoryId = getIntent().getLongExtra(CATEGORY_ID, 0);
        categoryName = getIntent().getStringExtra(CATEGORY_NAME);
        isDeepLink = getIntent().getBooleanExtra(DEEP_LINK, false);
        CostGuideManager.getInstance().registerObserver(getCostGuideManagerObserver());
        // The result arrives through the observer registered on the line above, so registration
        // must come before the load request.
        loadData();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setHeaderText(categoryName);
        loadingSpinner = findViewById(R.id.loading_spinner);
        errorTextView = findViewById(R.id.tv_error);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeRefreshLayout = findViewById(R.id.swipe_container);
        swipeRefreshLayout.setColorSchemeResources(R.color.primary_1, R.color.haGrey, R.color.haLightBlue, R.color.primary_dark);
        swipeRefreshLayout.setOnRefreshListener(createSwipeRefreshListener());

        ConversionEventManager.getInstance(this)
                              .logEvent(ConversionEvent.VISIT_COST_GUIDE_CATEGORY,
                                        this);
        // continue to highlight 'More' bottom nav item
        setSelectedBottomNavState(BottomNavigationView2020.State.MORE);
        // Replaces the category-name header set above with the project-costs title; the category
        // name is shown instead as the first row of the list.
        setHeaderText(R.string.project_costs);

        ImageView upArrow = findViewById(R.id.iv_up_arrow);
        upArrow.setVisibility(View.VISIBLE);
        // This arrow always closes the screen, unlike the action-bar home button, which depends on
        // isDeepLink.
        upArrow.setOnClickListener((v) -> finish());
    }

    @Override
    public void logPageOmniture() {
        //Page view is logged once the tasks load, since it needs the categoryId
    }

    private void loadData() {
        CostGuideManager.getInstance().getTasksForCategoryInBackground(categoryId);
    }

    private SwipeRefreshLayout.OnRefreshListener createSwipeRefreshListener() {
        // The manager's data is cleared before the same background load is requested again; the
        // result comes back through the observer, which also stops the refresh indicator.
        return () -> {
            CostGuideManager.getInstance().clearData();
            loadData();
        };
    }

    private void showMainView() {
        dismissLoadingDialog();
        // A null response means no load has succeeded yet, so the error view is shown in place of
        // the list.
        if (tasksForCategory == null)
            showErrorView();
        else {
            loadingSpinner.setVisibility(View.GONE);
            errorTextView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //Unregister and re-register to avoid duplicates
        CostGuideManager.getInstance().clearObservers();
        CostGuideManager.getInstance().registerObserver(getCostGuideManagerObserver());
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED);
        UiUtility.hideKeyboard(this);
    }

    @Override
    protected void onPause() {
        // With the observer removed while paused, loads that finish in that time do not update
        // this screen; onResume registers it again.
        CostGuideManager.getInstance().unregisterObserver(getCostGuideManagerObserver());
        super.onPause();
    }

    private void showErrorView() {
        loadingSpinner.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        errorTextView.setVisibility(View.VISIBLE);
    }

    private CostGuideManagerObserver getCostGuideManagerObserver() {
        if (costGuideManagerObserver == null) {
            // Extends DefaultCostGuideManagerObserver and overrides only the two task-for-category
            // callbacks.
            costGuideManagerObserver = new DefaultCostGuideManagerObserver() {
                @Override
                public void onTasksForCategoryLoaded(long categoryId, CostGuideTaskSearchResponse costGuideTaskSearchResponse) {
                    //Log page view only once
                    if (!loggedPage) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("costGuideCategoryID", String.valueOf(categoryId));

                        ManagerFactory.getInstance().getEventLogger().onPageView("Cost Guide Category Page", map);
                        loggedPage = true;
                    }
                    CostGuideTasksActivity.this.tasksForCategory = costGuideTaskSearchResponse;
                    dismissLoadingDialog();
                    swipeRefreshLayout.setRefreshing(false);
                    List<ExpandedTask> filteredTasks = new ArrayList<>();
                    // Only active tasks are kept, then sorted by name with String.compareTo, which
                    // is case-sensitive, so names starting in uppercase sort before those starting
                    // in lowercase.
                    for (ExpandedTask expandedTask : costGuideTaskSearchResponse.getExpandedTask())
                        if (expandedTask.cgTask.active)
                            filteredTasks.add(expandedTask);
                    Collections.sort(filteredTasks, (o1, o2) -> o1.cgTask.name.compareTo(o2.cgTask.name));
                    List<Object> list = new ArrayList<>(filteredTasks);
                    // The adapter treats a non-empty String as the header and the empty string as
                    // the footer; for active tasks B and A and inactive C the list becomes
                    // [categoryName, A, B, ""].
                    list.add(0, categoryName);
                    list.add("");
                    // A new adapter is built on every successful load, refreshes included, rather
                    // than updating the current one.
                    recyclerView.setAdapter(new CostGuideTasksAdapter(list, CostGuideTasksActivity.this));
                    showMainView();
                }

                @Override
                public void onTasksForCategoryLoadFailed(RuntimeException exception) {
                    dismissLoadingDialog();
                    swipeRefreshLayout.setRefreshing(false);
                    showErrorView();
                }
            };
        }
        return costGuideManagerObserver;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Deep-linked launches go to the cost guide through NavigationHelper; normal launches
            // just finish.
            if (isDeepLink)
                NavigationHelper.launchCostGuideAction(this);
            else
                finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewProjectCostsClicked(ExpandedTask expandedTask) {
        ManagerFactory.getInstance().getEventLogger().event("Cost Guide Category Page_Select a Task");
        // Only the task's id is passed into the project screen's intent.
        startActivity(CostGuideProjectActivity.createIntent(this, expandedTask.cgTask.id));
    }
}

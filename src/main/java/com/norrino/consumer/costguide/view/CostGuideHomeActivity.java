/*
 * Shows the cost guide home screen: a pull-to-refresh list of popular tasks loaded through the
 * shared CostGuideManager. onResume clears all manager observers, registers this screen's lazily
 * created observer and requests popular tasks; onPause unregisters that observer. On success the
 * observer rebuilds listItems and pushes them into CostGuideHomeAdapter; on failure it shows the
 * error view. Adapter callbacks log an event and open the project or search screen.
 */
package com.norrino.consumer.costguide.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norrino.consumer.R;
import com.norrino.consumer.SMBaseActivity;
import com.norrino.consumer.costguide.manager.CostGuideManager;
import com.norrino.consumer.costguide.manager.CostGuideManagerObserver;
import com.norrino.consumer.costguide.manager.DefaultCostGuideManagerObserver;
import com.norrino.consumer.costguide.model.task.ExpandedTask;
import com.norrino.consumer.bottomnav.BottomNavigationView2020;
import com.norrino.library.logging.EventLoggerImpl;
import com.norrino.library.utils.ActivityStack;
import com.norrino.library.utils.UiUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class CostGuideHomeActivity extends SMBaseActivity implements CostGuideHomeAdapter.Callbacks {

    /**
     * Extra key that createDeepLinkIntent sets to true. Nothing in this class reads it.
     */
    static final String DEEP_LINK = "DEEP_LINK";

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private View loadingSpinner;
    private View errorTextView;
    private View root;
    private CostGuideManagerObserver costGuideManagerObserver;
    private CostGuideHomeAdapter adapter;
    /**
     * One list instance, handed to the adapter when it is first built and through update
     * afterwards. buildListItems mutates it in place.
     */
    private List<Object> listItems = new ArrayList<>();
    /**
     * Last recorded first-visible position. The scroll listener changes it only when the list
     * crosses the top.
     */
    private int firstVisibleItem;
    private LinearLayoutManager recyclerViewLayoutManager;

    public static Intent createIntent(Context context) {
        return new Intent(context, CostGuideHomeActivity.class);
    }

    public static Intent createDeepLinkIntent(Context context) {
        return createIntent(context).putExtra(DEEP_LINK, true);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_refresh);
        // The refresh spinner cycles through these four colors.
        swipeRefreshLayout.setColorSchemeResources(R.color.haOrange, R.color.haGrey, R.color.haLightBlue, R.color.haDarkOrange);
        swipeRefreshLayout.setOnRefreshListener(createSwipeRefreshListener());
        recyclerViewLayoutManager = new LinearLayoutManager(this);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        recyclerView.addOnScrollListener(createOnScrollListener());
        loadingSpinner = findViewById(R.id.pb_spinner);
        errorTextView = findViewById(R.id.tv_error);
        root = findViewById(R.id.root);
        setHeaderVisible(false);
        setSelectedBottomNavState(BottomNavigationView2020.State.MORE);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_cost_guide_home;
    }

    @Override
    public void logPageOmniture() {
        EventLoggerImpl.getInstance().onPageView("Cost Guide Main Page");
    }

    private void updateAdapter() {
        Timber.v("updateAdapter");
        dismissLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);
        // Reuses any adapter already attached, so a reload updates the existing rows instead of
        // creating a new adapter.
        adapter = (CostGuideHomeAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            adapter = new CostGuideHomeAdapter(listItems, this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.update(listItems);
        }
    }

    private void showLoading() {
        loadingSpinner.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        errorTextView.setVisibility(View.GONE);
    }

    private void showSuccess() {
        loadingSpinner.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        errorTextView.setVisibility(View.GONE);
    }

    private void showFailure() {
        loadingSpinner.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        errorTextView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removes every observer on the shared manager, including ones left by other screens,
        // before registering this one. That way no stale observer receives the popular-task
        // callbacks alongside this screen.
        CostGuideManager.getInstance().clearObservers();
        CostGuideManager.getInstance().registerObserver(getCostGuideManagerObserver());
        // Requests the list on every resume. The result arrives through the observer's callbacks.
        CostGuideManager.getInstance().getPopularTasksInBackground();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        root.requestFocus();
        // findFirstVisibleItemPosition returns -1 when there are no rows, so an empty list or one
        // already at the top snaps to position 0.
        if (recyclerViewLayoutManager.findFirstVisibleItemPosition() <= 0) {
            recyclerView.scrollToPosition(0);
        }
        ActivityStack.getInstance().clearActivityStack();
    }

    @Override
    protected void onPause() {
        // Works because the getter returns the cached instance, the same object that onResume
        // registered.
        CostGuideManager.getInstance().unregisterObserver(getCostGuideManagerObserver());
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Hides the keyboard and consumes the up action by returning true, so the superclass
            // never handles it.
            case android.R.id.home:
                UiUtility.hideKeyboard(this);
                onKeyboardClose();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private CostGuideManagerObserver getCostGuideManagerObserver() {
        // Created once and then reused, so register and unregister always refer to the same
        // object.
        if (costGuideManagerObserver == null) {
            costGuideManagerObserver = new DefaultCostGuideManagerObserver() {
                @Override
                public void onPopularTasksLoaded(List<ExpandedTask> expandedTaskList) {
                    // Clears the manager's imageViewToTaskId before the rows are rebuilt.
                    CostGuideManager.getInstance().imageViewToTaskId.clear();
                    dismissLoadingDialog();
                    buildListItems(expandedTaskList);
                    updateAdapter();
                    showSuccess();
                }

                @Override
                public void onPopularTasksLoadFailed(RuntimeException error) {
                    dismissLoadingDialog();
                    // The refresh indicator is stopped here because updateAdapter, which normally
                    // stops it, does not run on failure.
                    Timber.e("Error loading cost guide populate projects", error);
                    swipeRefreshLayout.setRefreshing(false);
                    showFailure();
                }

                // No need to worry about TasksForCategory callback
            };
        }
        return costGuideManagerObserver;
    }

    @Override
    public void onKeyboardClose() {
        // No need to implement this
    }


    /**
     * Row layout: the header string "Popular projects" first, then the tasks, then an empty string
     * last. For example, 3 tasks give 5 rows.
     */
    private void buildListItems(List<ExpandedTask> expandedTaskList) {
        listItems.clear();
        listItems.add("Popular projects");
        listItems.addAll(expandedTaskList);
        listItems.add("");
    }

    private SwipeRefreshLayout.OnRefreshListener createSwipeRefreshListener() {
        return () -> {
            // Clears the manager's data and then requests popular tasks again. The spinner stops
            // in updateAdapter or in the failure callback.
            CostGuideManager.getInstance().clearData();
            CostGuideManager.getInstance().getPopularTasksInBackground();
        };
    }

    private RecyclerView.OnScrollListener createOnScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int currentFirstVisible = recyclerViewLayoutManager.findFirstVisibleItemPosition();
                // Records only a crossing of the top. Moving from 0 to 3 stores 3, moving from 3
                // to 5 leaves 3, and moving from 5 to 0 stores 0.
                if (firstVisibleItem <= 0 && currentFirstVisible > 0) {
                    // User is scrolling down
                    firstVisibleItem = currentFirstVisible;
                } else if (firstVisibleItem > 0 && currentFirstVisible <= 0) {
                    // User is scrolling up
                    firstVisibleItem = currentFirstVisible;
                }
            }
        };
    }

    @Override
    public void onViewProjectCostsClicked(ExpandedTask task) {
        HashMap<String, String> properties = new HashMap<>();
        // Logs the task id with the event, then opens the project screen for that id.
        properties.put("costGuideTaskID", String.valueOf(task.cgTask.id));
        EventLoggerImpl.getInstance().event("Cost Guide Main Page_View Project Costs", properties);
        startActivity(CostGuideProjectActivity.createIntent(CostGuideHomeActivity.this, task.cgTask.id));
    }

    @Override
    public void onSearchSubmitted(String searchString) {
        EventLoggerImpl.getInstance().event("Cost Guide Main Page_Search");
        // The typed text is passed on to the search screen as its query.
        startActivity(CostGuideSearchActivity.createIntent(this, searchString));
    }
}

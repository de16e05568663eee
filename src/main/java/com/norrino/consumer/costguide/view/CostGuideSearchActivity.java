/*
 * Lets the user browse cost-guide categories or search tasks, showing either list in one
 * RecyclerView. An empty query loads all categories and a non-empty one searches tasks. Both
 * requests go through the CostGuideManager singleton, and the results come back to one lazily
 * built observer that fills the list or shows the error view. A search starts one second after the
 * last keystroke. While such type-ahead searches are pending, searchingAhead stops showMainView
 * from rewriting the search box and hiding the keyboard. Back first clears a query typed on this
 * screen and returns to the categories, then closes the screen.
 */
package com.norrino.consumer.costguide.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norrino.consumer.R;
import com.norrino.consumer.SMBaseActivity;
import com.norrino.consumer.bottomnav.BottomNavigationView2020;
import com.norrino.consumer.costguide.manager.CostGuideManager;
import com.norrino.consumer.costguide.manager.CostGuideManagerObserver;
import com.norrino.consumer.costguide.manager.DefaultCostGuideManagerObserver;
import com.norrino.consumer.costguide.model.categories.CostGuideCategories;
import com.norrino.consumer.costguide.model.categories.CostGuideCategory;
import com.norrino.consumer.costguide.model.task.CostGuideTaskSearchResponse;
import com.norrino.consumer.costguide.model.task.ExpandedTask;
import com.norrino.consumer.navigation.NavigationHelper;
import com.norrino.consumer.utility.KeyboardUtility;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.library.utils.StringUtils;
import com.norrino.library.utils.UiUtility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CostGuideSearchActivity extends SMBaseActivity implements CostGuideSearchAdapter.Callbacks {

    private static final String QUERY = "QUERY";
    private static final String DEEP_LINK = "DEEP_LINK";

    private View rootView;
    private View loadingSpinner;
    private TextView errorTextView;
    private RecyclerView recyclerView;
    private View backButton;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Built once by getCostGuideManagerObserver, so register, unregister and onResume all use the
     * same instance.
     */
    private CostGuideManagerObserver costGuideManagerObserver;

    /**
     * At most one of these two is set after a result arrives, because the observer nulls the other
     * one. showMainView treats both being null as an error.
     */
    private CostGuideCategories costGuideCategories;
    private CostGuideTaskSearchResponse costGuideTaskSearchResponse;

    /**
     * Holds the last page-view name, so repeated loads of the same list log their page view only
     * once.
     */
    private String lastLoggedPage;

    private SearchView searchView;
    /**
     * The current search text. Null or empty means the category list is shown.
     */
    private String query;
    /**
     * Set when the intent carried a non-empty query. Back then closes the screen instead of
     * returning to the categories.
     */
    private boolean wasCreatedWithQuery;
    private boolean isDeepLink;
    /**
     * Counts type-ahead searches that have started but not yet been answered. Each reply or
     * failure lowers it by one, but never below zero.
     */
    private int searchAheadCounter = 0;
    /**
     * Makes the typing event fire at most once per activity instance.
     */
    private boolean hasSubmittedTypeEvent = false;
    /**
     * True while type-ahead replies are pending, which keeps showMainView from resetting the
     * search box and keyboard.
     */
    private boolean searchingAhead;

    public static Intent createIntent(Context context, String query) {
        return new Intent(context, CostGuideSearchActivity.class).putExtra(QUERY, query);
    }

    public static Intent createDeepLinkIntent(Context context, String query) {
        return createIntent(context, query).putExtra(DEEP_LINK, true);
    }

    public CostGuideSearchActivity() {
        super(BottomNavigationView2020.State.NO_SELECTION);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        query = getIntent().getStringExtra(QUERY);
        if (!StringUtils.isEmpty(query)) {
            wasCreatedWithQuery = true;
        }

        isDeepLink = getIntent().getBooleanExtra(DEEP_LINK, false);
        // Registered before the first load, so that load's result reaches this screen's observer.
        CostGuideManager.getInstance().registerObserver(getCostGuideManagerObserver());

        loadData();

        // Activity Setup
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        setTitle("");

        // Views
        rootView = findViewById(R.id.root_view);
        loadingSpinner = findViewById(R.id.loading_spinner);
        errorTextView = findViewById(R.id.tv_error);
        recyclerView = findViewById(R.id.recycler_view);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Swipe Refresh
        swipeRefreshLayout = findViewById(R.id.swipe_container);
        swipeRefreshLayout.setColorSchemeResources(R.color.primary_1, R.color.haGrey, R.color.haLightBlue, R.color.primary_dark);
        swipeRefreshLayout.setOnRefreshListener(createSwipeRefreshListener());

        // Title View
        searchView = findViewById(R.id.cost_guide_search_view);
        TextView searchText = searchView.findViewById(R.id.search_src_text);
        searchText.setTypeface(ResourcesCompat.getFont(getContext(), R.font.national_2_regular));
        // An extra spacing of 0 with a multiplier read from a dimen resource.
        searchText.setLineSpacing(0, ResourcesCompat.getFloat(getResources(), R.dimen.line_multiplier));
        // setTextSize(float) takes scaled pixels, so this is 16sp.
        searchText.setTextSize(16);

        // Search functionality
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                onSearchSubmitted();
                // Returning true marks the submit as handled. Submitting only closes the keyboard,
                // because searches already start from text changes.
                return true;
            }

            // Created on the main thread during onCreate, so the delayed search also runs there.
            // As fields of the listener, this handler and runnable allow only one pending search
            // at a time.
            final Handler handler = new Handler();

            final Runnable querySearchData = new Runnable() {
                @Override
                public void run() {
                    // Reads the box when the search runs, not the text passed to
                    // onQueryTextChange, so only the latest text is searched.
                    String newQuery = searchView.getQuery().toString();
                    // A missing query and an empty text are the same search
                    if (!TextUtils.equals(query, newQuery) && !(StringUtils.isEmpty(query) && newQuery.isEmpty())) {
                        query = newQuery;
                        // For example, typing "roof", pausing, then typing "roofing" and pausing
                        // again before the first reply arrives leaves the counter at 2.
                        // searchingAhead then stays true until both replies are handled.
                        searchAheadCounter += 1;
                        searchingAhead = true;
                        loadData();
                    }
                }
            };

            @Override
            public boolean onQueryTextChange(String query) {
                // The parameter hides the query field. The field changes only in the delayed
                // runnable.
                if (!hasSubmittedTypeEvent && !query.isEmpty()) {
                    ManagerFactory.getInstance().getEventLogger().event("Cost Guide Search Results_Type");
                    hasSubmittedTypeEvent = true;
                }

                // Removing the pending runnable first restarts the one-second wait on every
                // keystroke, so only the last change in a burst starts a search.
                handler.removeCallbacks(querySearchData);
                handler.postDelayed(querySearchData, TimeUnit.SECONDS.toMillis(1));
                return false;
            }
        });
        // End Search functionality

        backButton = findViewById(R.id.search_back_button);
        backButton.setOnClickListener(view -> finish());
        // Replaces the NO_SELECTION state passed to the base constructor.
        setSelectedBottomNavState(BottomNavigationView2020.State.MORE);
    }

    private void onSearchSubmitted() {
        searchView.clearFocus();
        UiUtility.hideKeyboard(this);
        KeyboardUtility.hideKeyboard(this, searchView);
    }

    /**
     * Nothing is returned; the result arrives later through the registered observer's callbacks.
     */
    private void loadData() {
        if (StringUtils.isEmpty(query)) {
            CostGuideManager.getInstance().getAllCategoriesInBackground();
        } else {
            CostGuideManager.getInstance().searchTasksInBackground(query, null);
        }
    }

    private SwipeRefreshLayout.OnRefreshListener createSwipeRefreshListener() {
        return () -> {
            CostGuideManager.getInstance().clearData();
            loadData();
        };
    }

    private void showMainView() {
        // Both results being null means nothing usable has loaded, so the error view is shown
        // instead.
        if (costGuideCategories == null && costGuideTaskSearchResponse == null) {
            showErrorView();
        } else {
            loadingSpinner.setVisibility(View.GONE);
            errorTextView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // During type-ahead, the search box is not reset and the keyboard stays open, so
            // typing is not interrupted.
            if (!searchingAhead) {
                updateSearch();
                searchView.clearFocus();
                UiUtility.hideKeyboard(this);
                KeyboardUtility.hideKeyboard(this, searchView);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears every observer on the manager, not only this screen's, before adding this
        // screen's observer back.
        CostGuideManager.getInstance().clearObservers();
        CostGuideManager.getInstance().registerObserver(getCostGuideManagerObserver());
    }

    @Override
    protected void onPause() {
        // Paired with the registration in onResume.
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
            costGuideManagerObserver = new DefaultCostGuideManagerObserver() {
                @Override
                public void onAllCategoriesLoaded(CostGuideCategories costGuideCategories) {
                    // The page view is logged only when the last logged page was different, for
                    // example after switching back from search results.
                    if (!"Cost Guide All Categories Page".equals(lastLoggedPage)) {
                        ManagerFactory.getInstance().getEventLogger().onPageView("Cost Guide All Categories Page");
                        lastLoggedPage = "Cost Guide All Categories Page";
                    }

                    // An empty category list shows "No Results Found" in the error view instead of
                    // a list.
                    if (costGuideCategories.getCostGuideCategories().size() > 0) {
                        CostGuideSearchActivity.this.costGuideCategories = costGuideCategories;
                        costGuideTaskSearchResponse = null;

                        dismissLoadingDialog();
                        swipeRefreshLayout.setRefreshing(false);

                        List<Object> categories = new ArrayList<>();

                        for (CostGuideCategory category : costGuideCategories.getCostGuideCategories()) {
                            // Inactive categories are dropped before sorting.
                            if (category.getActive()) {
                                categories.add(category);
                            }
                        }

                        // String.compareTo is case-sensitive, so names with an uppercase first
                        // letter sort before lowercase ones, and each name must be non-null.
                        Collections.sort(categories, (o, o1) -> ((CostGuideCategory) o).getName().compareTo(((CostGuideCategory) o1).getName()));

                        // Each result gets a new adapter instead of an update to the old one.
                        recyclerView.setAdapter(new CostGuideSearchAdapter(categories, CostGuideSearchActivity.this));
                        showMainView();
                     } else {
                        dismissLoadingDialog();
                        swipeRefreshLayout.setRefreshing(false);
                        showErrorView();
                        errorTextView.setText("No Results Found");
                    }
                }

                @Override
                public void onAllCategoriesLoadFailed(RuntimeException error) {
                    dismissLoadingDialog();
                    swipeRefreshLayout.setRefreshing(false);
                    showErrorView();
                }

                @Override
                public void onTaskSearchLoaded(CostGuideTaskSearchResponse costGuideTaskSearchResponse) {
                    if (!"Cost Guide Search Results".equals(lastLoggedPage)) {
                        ManagerFactory.getInstance().getEventLogger().onPageView("Cost Guide Search Results");
                        lastLoggedPage = "Cost Guide Search Results";
                    }

                    // This size check counts all tasks, including inactive ones. If every returned
                    // task is inactive, an empty list is shown rather than the error.
                    if (costGuideTaskSearchResponse.getExpandedTask().size() > 0) {
                        costGuideCategories = null;
                        CostGuideSearchActivity.this.costGuideTaskSearchResponse = costGuideTaskSearchResponse;

                        dismissLoadingDialog();
                        swipeRefreshLayout.setRefreshing(false);

                        List<Object> objects = new ArrayList<>();

                        for (ExpandedTask task : costGuideTaskSearchResponse.getExpandedTask()) {
                            // Only active tasks are kept, in the order of the response; unlike the
                            // categories, they are not sorted.
                            if (task.cgTask.active) {
                                objects.add(task);
                            }
                        }

                        recyclerView.setAdapter(new CostGuideSearchAdapter(objects, CostGuideSearchActivity.this));
                        showMainView();
                        // The counter drops for every reply. After a search that did not come from
                        // typing, it is already 0 and stays there, which also turns searchingAhead
                        // off.
                        if (searchAheadCounter > 0) {
                            searchAheadCounter -= 1;
                        }

                        if (searchAheadCounter == 0) {
                            searchingAhead = false;
                        }
                    } else {
                        dismissLoadingDialog();
                        swipeRefreshLayout.setRefreshing(false);
                        showErrorView();
                        errorTextView.setText("No Results Found");
                        // Type-ahead mode is turned off when a result brings the counter to 0.
                        if (searchAheadCounter > 0) {
                            searchAheadCounter -= 1;
                        }

                        if (searchAheadCounter == 0) {
                            searchingAhead = false;
                        }
                    }
                }

                @Override
                public void onTaskSearchLoadFailed(RuntimeException error) {
                    dismissLoadingDialog();
                    swipeRefreshLayout.setRefreshing(false);
                    showErrorView();
                    // Unlike the other result paths, a failed search always clears focus and hides
                    // the keyboard, even during type-ahead.
                    searchView.clearFocus();
                    UiUtility.hideKeyboard(CostGuideSearchActivity.this);
                    KeyboardUtility.hideKeyboard(CostGuideSearchActivity.this, searchView);
                    if (searchAheadCounter > 0) {
                        searchAheadCounter -= 1;
                    }

                    if (searchAheadCounter == 0) {
                        searchingAhead = false;
                    }
                }
            };
        }

        return costGuideManagerObserver;
    }

    /**
     * An empty query collapses the search view and moves focus to the root view. Otherwise the box
     * shows the query and takes focus.
     */
    private void updateSearch() {
        if (searchView != null) {
            if (StringUtils.isEmpty(query)) {
                // The false argument means the text is not submitted. Setting the text still
                // reaches onQueryTextChange, but the delayed check then finds the box matching
                // query and starts no new search.
                searchView.setQuery("", false);
                searchView.setIconified(true);
                rootView.requestFocus();
                searchView.clearFocus();
                UiUtility.hideKeyboard(this);
                KeyboardUtility.hideKeyboard(this, searchView);
            } else {
                searchView.setQuery(query, false);
                searchView.setIconified(false);
                searchView.requestFocus();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // For example, a screen opened with "roof" closes on back, but a screen opened empty where
        // the user typed "roof" goes back to the category list.
        if (!StringUtils.isEmpty(query) && !wasCreatedWithQuery) {
            query = null;
            updateSearch();
            loadData();
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // A screen opened from a deep link opens the cost guide through NavigationHelper
            // instead of simply finishing.
            if (isDeepLink) {
                NavigationHelper.launchCostGuideAction(this);
            } else {
                finish();
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Empty, so this hook logs nothing. This screen's page views are logged by the observer when
     * each list loads.
     */
    @Override
    public void logPageOmniture() {

    }

    // Adapter Callbacks

    @Override
    public void onCategoryClicked(CostGuideCategory costGuideCategory) {
        HashMap<String, String> data = new HashMap<>();
        // The id is logged as a string, and it is passed to the next screen narrowed to an int.
        data.put("costGuideCategoryID", String.valueOf(costGuideCategory.getId()));
        ManagerFactory.getInstance().getEventLogger().event("Cost Guide All Categories Page_Select a Category", data);

        startActivity(CostGuideTasksActivity.createIntent(this, costGuideCategory.getId().intValue(), costGuideCategory.getName()));
    }

    @Override
    public void onTaskClicked(ExpandedTask expandedTask) {
        HashMap<String, String> data = new HashMap<>();
        data.put("costGuideTaskID", String.valueOf(expandedTask.cgTask.id));
        ManagerFactory.getInstance().getEventLogger().event("Cost Guide Search Results_Select a Task", data);

        // The task id is logged and passed on unchanged to open the project screen.
        startActivity(CostGuideProjectActivity.createIntent(this, expandedTask.cgTask.id));
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_cost_guide_search;
    }
}

/*
 * Shows the coverage categories that the rebooking's selected pro offers at the selected address,
 * and records the user's pick in the shared rebooking info held by RebookingManager. If that info
 * has no cached category list, the screen shows a loading dialog and asks the model strategy to
 * register the observer and start a background fetch. Otherwise it registers the observer and
 * handles the cached list at once. Both paths end in onCategoryCoverageForSpLoaded, which stores
 * the list and then either moves straight to the task screen or fills the adapter. Adapter clicks
 * come back through the listener methods, which write the selection into the shared info before
 * navigating.
 */
package com.norrino.consumer.rebooking.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrino.consumer.R;
import com.norrino.consumer.SMBaseActivity;
import com.norrino.consumer.rebooking.manager.DefaultRebookingManagerObserver;
import com.norrino.consumer.rebooking.manager.RebookingManager;
import com.norrino.consumer.rebooking.manager.model.categorycoverage.CoverageCategory;
import com.norrino.library.logging.EventLoggerImpl;

import java.lang.ref.WeakReference;
import java.util.List;

import timber.log.Timber;

public class RebookingChooseCategoryActivity extends SMBaseActivity implements RebookingChooseCategoryAdapter.RebookingCategoryChosenListener {

    /**
     * Forwards the manager's load results to this activity's handlers; it is unregistered in
     * onDestroy.
     */
    private DefaultRebookingManagerObserver rebookingManagerObserver;
    private RecyclerView categoryRecyclerView;

    // DI
    protected ModelStrategy modelStrategy = new DefaultModelStrategy();

    /**
     * Carries no extras, because the screen reads all of its state from RebookingManager.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, RebookingChooseCategoryActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Logged before the null check, so the page view is counted even when the screen closes at
        // once.
        EventLoggerImpl.getInstance().onPageView("Rebooking-Category");

        // Every later step reads this info (pro, address, category list), so without it the screen
        // finishes before any view setup.
        if (RebookingManager.getInstance().getRebookingInfo() == null) {
            finish();
            return;
        }

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        categoryRecyclerView = (RecyclerView) findViewById(R.id.category_recycler_view);
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // This clear runs before the observer below exists and is registered, so it cannot remove
        // this screen's own observer.
        RebookingManager.getInstance().clearObservers();

        rebookingManagerObserver = new DefaultRebookingManagerObserver() {
            @Override
            public void onCategoryCoverageForSpLoaded(List<CoverageCategory> coverageCategories) {
                RebookingChooseCategoryActivity.this.onCategoryCoverageForSpLoaded(coverageCategories);
            }

            @Override
            public void onCategoryCoverageForSpLoadFailed(Throwable e) {
                RebookingChooseCategoryActivity.this.onCategoryCoverageForSpLoadFailed();
            }
        };

        // A null list means categories have not been fetched for this rebooking yet; a cached
        // list, even an empty one, is reused without a new request.
        if (RebookingManager.getInstance().getRebookingInfo().coverageCategories == null) {
            showLoadingDialog(R.string.loading);
            modelStrategy.requestCoverageCategories();
        } else {
            RebookingManager.getInstance().registerObserver(rebookingManagerObserver);
            // Cached data goes through the same handler as a fresh result, so a single cached
            // category also jumps straight to the task screen.
            onCategoryCoverageForSpLoaded(RebookingManager.getInstance().getRebookingInfo().coverageCategories);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is paired with the registration in onCreate. The observer stays registered while
        // the screen is paused so a result arriving in the background is still delivered.
        RebookingManager.getInstance().unregisterObserver(rebookingManagerObserver);
    }

    @Override
    public void onCategoryChosen(CoverageCategory selectedCoverageCategory) {
        // The task screen builds its list from this category's child tasks in onResume; false
        // tells it that this screen was shown, so Back returns here.
        RebookingManager.getInstance().getRebookingInfo().selectedCoverageCategory = selectedCoverageCategory;
        startActivity(RebookingChooseTaskActivity.createIntent(this, false));
    }

    @Override
    public void onOtherProjectChosen() {
        // Clearing both selections leaves RebookingActivity with no category or task chosen when
        // it is shown again.
        RebookingManager.getInstance().getRebookingInfo().selectedCoverageCategory = null;
        RebookingManager.getInstance().getRebookingInfo().selectedTask = null;

        // return to the rebooking activity first
        startActivity(RebookingActivity.createIntent(this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

        // then open the "other project" activity on top of it
        startActivity(RebookingOtherProjectAndErrorActivity.createIntent(
                this,
                getString(R.string.rebooking_other_project_default_title),
                getString(R.string.rebooking_other_project_default_subtitle),
                "Rebooking-Other", // page-view name
                "Rebooking-Other Call", // call button
                "Rebooking-Other Text", // text button
                "Rebooking-Other Email" // email button
        ));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up returns to RebookingActivity with CLEAR_TOP, which finishes the activities above it
        // when it is already in the task.
        if (item.getItemId() == android.R.id.home) {
            startActivity(RebookingActivity.createIntent(this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_rebooking_choose_category;
    }

    /**
     * The list is written back to the shared info, so a later visit skips the fetch. For a
     * one-element list, that category is selected and the task screen opens with
     * skippedCategoryPage true. This list then stays empty, because no adapter is set.
     */
    protected void onCategoryCoverageForSpLoaded(List<CoverageCategory> coverageCategories) {
        Timber.v("onCategoryCoverageForSpLoaded");
        dismissLoadingDialog();

        RebookingManager.getInstance().getRebookingInfo().coverageCategories = coverageCategories;

        if (coverageCategories.size() == 1) {
            // auto continue to the task screen with this single category selected
            RebookingManager.getInstance().getRebookingInfo().selectedCoverageCategory = coverageCategories.get(0);
            startActivity(RebookingChooseTaskActivity.createIntent(this, true));
        } else {
            categoryRecyclerView.setAdapter(new RebookingChooseCategoryAdapter(this, coverageCategories, new WeakReference<RebookingChooseCategoryAdapter.RebookingCategoryChosenListener>(this)));
            categoryRecyclerView.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_error).setVisibility(View.GONE);
        }
    }

    /**
     * Hides the list and shows the error text; this screen offers no retry.
     */
    protected void onCategoryCoverageForSpLoadFailed() {
        dismissLoadingDialog();
        categoryRecyclerView.setVisibility(View.GONE);
        findViewById(R.id.tv_error).setVisibility(View.VISIBLE);
    }

    protected interface ModelStrategy {

        void requestCoverageCategories();
    }

    /**
     * As an inner class it reads the outer rebookingManagerObserver, so requestCoverageCategories
     * must be called only after onCreate has assigned that observer.
     */
    private class DefaultModelStrategy implements ModelStrategy {

        @Override
        public void requestCoverageCategories() {
            RebookingManager.getInstance().registerObserver(rebookingManagerObserver);
            // The selected pro and address must both be set, because their SP id and zip are read
            // without null checks.
            RebookingManager.getInstance().fetchCategoryCoverageForSpInBackground(
                    RebookingManager.getInstance().getRebookingInfo().selectedPro.getSpId(),
                    RebookingManager.getInstance().getRebookingInfo().selectedAddress.getZip()
            );
        }
    }
}

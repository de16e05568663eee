/*
 * Lists the child tasks of the coverage category already selected in the shared rebooking info,
 * and stores the user's pick there. An intent flag says whether the category screen was skipped
 * because only one category existed, and Back and Up use it to pick their target. The adapter is
 * rebuilt from the shared info on every onResume. Choosing a task or "other project" returns to
 * RebookingActivity with CLEAR_TOP.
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
import com.norrino.consumer.rebooking.manager.RebookingManager;
import com.norrino.consumer.rebooking.manager.model.categorycoverage.ChildTask;
import com.norrino.library.logging.EventLoggerImpl;

import java.lang.ref.WeakReference;
import java.util.List;

public class RebookingChooseTaskActivity extends SMBaseActivity implements RebookingChooseTaskAdapter.RebookingTaskChosenListener {

    private static final String SKIPPED_CATEGORY_PAGE = "SKIPPED_CATEGORY_PAGE";

    private RecyclerView taskRecyclerView;
    /**
     * True when the category screen moved straight here because the category list had one element.
     */
    private boolean skippedCategoryPage;

    public static Intent createIntent(Context context, boolean skippedCategoryPage) {
        return new Intent(context, RebookingChooseTaskActivity.class)
                .putExtra(SKIPPED_CATEGORY_PAGE, skippedCategoryPage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults to false when the intent carries no extra, so Back and Up then treat the
        // category screen as shown.
        skippedCategoryPage = getIntent().getBooleanExtra(SKIPPED_CATEGORY_PAGE, false);

        EventLoggerImpl.getInstance().onPageView("Rebooking-Task");

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        taskRecyclerView = (RecyclerView) findViewById(R.id.task_recycler_view);
        taskRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on each resume rather than once in onCreate, so the screen closes if the
        // rebooking info was cleared while it was in the background.
        if (RebookingManager.getInstance().getRebookingInfo() == null) {
            finish();
            return;
        }

        // A selected category is required here; its child tasks are read without a null check.
        final List<ChildTask> tasks = RebookingManager.getInstance().getRebookingInfo().selectedCoverageCategory.getChildTasks();
        dismissLoadingDialog();
        // A new adapter is built on each resume, so the list always matches the currently selected
        // category.
        taskRecyclerView.setAdapter(new RebookingChooseTaskAdapter(this, tasks, new WeakReference<RebookingChooseTaskAdapter.RebookingTaskChosenListener>(this)));
        taskRecyclerView.setVisibility(View.VISIBLE);
        findViewById(R.id.tv_error).setVisibility(View.GONE);
    }

    @Override
    public void onTaskChosen(ChildTask selectedTask) {
        // The chosen task is stored in the shared info before returning to RebookingActivity,
        // which CLEAR_TOP brings to the front.
        RebookingManager.getInstance().getRebookingInfo().selectedTask = selectedTask;
        startActivity(RebookingActivity.createIntent(this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public void onOtherProjectChosen() {
        // Both selections are cleared, so RebookingActivity shows neither the category nor the
        // task that was picked earlier.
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
        if (item.getItemId() == android.R.id.home) {
            // When the category page was skipped, Up goes straight to RebookingActivity instead of
            // back to that page.
            if (skippedCategoryPage) {
                startActivity(RebookingActivity.createIntent(this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            } else {
                startActivity(RebookingChooseCategoryActivity.createIntent(this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // A skipped category screen is still on the back stack with an empty list, because it
        // never set an adapter. Default Back would land on it, so this goes to RebookingActivity
        // instead.
        if (skippedCategoryPage) {
            startActivity(RebookingActivity.createIntent(this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_rebooking_choose_task;
    }
}

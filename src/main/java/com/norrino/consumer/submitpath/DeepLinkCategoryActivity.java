/*
 * Shows the child categories of a category named by a deep link, and starts the new-project flow
 * when one is picked. Both onCreate and onNewIntent pass the intent to handleDeepLink, which
 * parses a category id from the URI and fetches that category on the io scheduler. Its observer
 * runs on the ui scheduler: it fills the header, stores parentCategory, resets the shared new
 * project and then fetches the children. The children observer installs the list adapter. Item
 * clicks come back through onItemClicked, which relies on parentCategory having loaded and
 * rewrites the project held by NewProjectManager before opening NewProjectNavigationActivity.
 */
package com.norrino.consumer.submitpath;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.norrino.consumer.R;
import com.norrino.consumer.SMBaseActivity;
import com.norrino.consumer.category.servicerequest.CategoryManager;
import com.norrino.consumer.entity.Category;
import com.norrino.consumer.entity.CategoryChild;
import com.norrino.consumer.entity.NewProject;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.library.logging.EventLoggerImpl;
import com.norrino.library.utils.SchedulerProvider;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

import timber.log.Timber;

public class DeepLinkCategoryActivity extends SMBaseActivity implements DeepLinkCategoryRecyclerViewAdapter.DeepLinkCategoryRecyclerViewCallbacks {
    private RecyclerView recyclerView;
    private TextView emptyView;
    /**
     * Id parsed from the latest deep link, read again in the lookup observers' log messages; a
     * link that fails to parse leaves the earlier value in place.
     */
    private long categoryOid;
    /**
     * Category loaded from the link; null until the first lookup succeeds, and onItemClicked takes
     * the project category and descriptor from it.
     */
    private Category parentCategory;
    private CategoryManager categoryManager;
    private SchedulerProvider schedulerProvider;

    /**
     * The intent carries no action or data, so handleDeepLink loads nothing and no page view is
     * logged; content only appears for view intents that carry a URI.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, DeepLinkCategoryActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        schedulerProvider = ManagerFactory.Companion.getInstance().getSchedulerProvider();
        categoryManager = ManagerFactory.Companion.getInstance().getCategoryManager();
        recyclerView = findViewById(R.id.recycler_view);
        emptyView = findViewById(android.R.id.empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setupInitialUI();
        handleDeepLink(getIntent());
        // The page view is counted only on creation and only for ACTION_VIEW intents with data;
        // links delivered later through onNewIntent reload the content but are not logged again.
        boolean ACTION_VIEW_MOD = Intent.ACTION_VIEW.equals(getIntent().getAction()) && getIntent().getDataString() != null;
        if (ACTION_VIEW_MOD) {
            EventLoggerImpl.getInstance().onPageView("Deep Link Category");
        }
    }

    private void setupInitialUI() {
        final TextView header = findViewById(R.id.deeplink_header);
        final TextView sr = findViewById(R.id.service_request_name);
        sr.setVisibility(View.GONE);
        // Font and a line-spacing multiplier come from resources, with no extra spacing added; the
        // category header in the lookup observer is styled the same way.
        header.setTypeface(ResourcesCompat.getFont(getContext(), R.font.sharpsans_bold));
        header.setLineSpacing(
                0,
                ResourcesCompat.getFloat(getResources(),
                        R.dimen.sharpsans_line_multiplier
                )
        );
        final ImageView bd_logo = findViewById(R.id.bd_toolbar_logo);
        bd_logo.setVisibility(View.VISIBLE);

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void handleDeepLink(Intent intent) {
        String dataString = intent.getDataString();
        if (null != dataString) {
            Uri uri = Uri.parse(dataString);
            Crashlytics.log("Deep link uri: " + uri.toString());

            // Example: a last segment of "123" gives id 123, while a link with no path segments
            // throws IndexOutOfBoundsException and a segment such as "abc" throws
            // NumberFormatException. Hosts other than the two checked here are ignored.
            if ("srpath".equals(uri.getHost())) {
                // The category id is the last path segment
                try {
                    categoryOid = Long.parseLong(uri.getPathSegments().get(uri.getPathSegments().size() - 1));
                    // The lookup runs on the io scheduler and results are delivered on the ui
                    // scheduler, so the observer may touch views directly.
                    categoryManager.getCategory(categoryOid)
                            .observeOn(schedulerProvider.ui())
                            .subscribeOn(schedulerProvider.io())
                            .subscribe(createGetCategoryObserver());
                } catch (NumberFormatException | IndexOutOfBoundsException e) {
                    // A missing or non-numeric id is caught here; the screen then loads nothing.
                    Crashlytics.log("Failed to parse category from deep link " + dataString);
                }
            } else if ("www.projectsite.example".equals(uri.getHost())) {
                // The category id is the third dot-separated part of the last path segment
                try {
                    String cat = uri.getPathSegments().get(uri.getPathSegments().size() - 1);
                    // Example: a last segment "plumbing.repair.456.html" splits into four parts
                    // and part 2 gives 456; a segment with fewer than three dot-separated parts
                    // throws IndexOutOfBoundsException, which is caught below.
                    categoryOid = Long.parseLong(cat.split("\\.")[2]);
                    categoryManager.getCategory(categoryOid)
                            .observeOn(schedulerProvider.ui())
                            .subscribeOn(schedulerProvider.io())
                            .subscribe(createGetCategoryObserver());
                } catch (NumberFormatException | IndexOutOfBoundsException e) {
                    Crashlytics.log("Failed to parse category from deep link " + dataString);
                }
            }
        }
    }

    private SingleObserver<? super Category> createGetCategoryObserver() {
        return new SingleObserver<Category>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(Category category) {
                dismissLoadingDialog();
                if (category != null) {
                    final TextView header = findViewById(R.id.categoryHeader);
                    header.setTypeface(ResourcesCompat.getFont(getContext(), R.font.sharpsans_bold));
                    header.setLineSpacing(
                            0,
                            ResourcesCompat.getFloat(getResources(),
                                    R.dimen.sharpsans_line_multiplier
                            )
                    );
                    header.setText(category.getName());
                    // Kept for onItemClicked, which reinitializes the project on every pick and
                    // needs this parent again.
                    parentCategory = category;
                    // Starts a fresh shared project and marks it as a market-match request with
                    // this category; the children are fetched only after this, so the list never
                    // shows before the project exists.
                    NewProjectManager.getInstance().initializeNewProject();

                    NewProjectManager.getInstance().getProject().setUserSrSelection(UserSrSelection.MARKET_MATCH);
                    NewProjectManager.getInstance().getProject().setCategory(category);
                    categoryManager.getCategoryChildren(category.getCategoryOid())
                            .observeOn(schedulerProvider.ui())
                            .subscribeOn(schedulerProvider.io())
                            .subscribe(createCategoryChildrenObserver());

                } else {
                    // A null category ends here: the children are not fetched, and the list and
                    // empty view are left as they were.
                    Timber.d("Category not found: catId=%d", categoryOid);
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                Timber.e(e, "Category lookup failed: catId=%d", categoryOid);
                // A failure shows the empty view in place of the list; the children observer does
                // the same on its own failure.
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        };
    }

    private SingleObserver<? super List<CategoryChild>> createCategoryChildrenObserver() {
        return new SingleObserver<List<CategoryChild>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(List<CategoryChild> categoryChildren) {
                // The activity is passed as the click callback, so taps arrive in onItemClicked;
                // each successful load replaces any earlier adapter.
                recyclerView.setAdapter(new DeepLinkCategoryRecyclerViewAdapter(categoryChildren, DeepLinkCategoryActivity.this, getContext()));
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Throwable e) {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        };
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this link, and the screen is reloaded from
        // it without the activity being recreated.
        setIntent(intent);
        handleDeepLink(intent);
    }

    /**
     * Reads the project's category, not parentCategory, so after a subcategory pick it returns the
     * subcategory name; returns an empty string when the project has no category.
     */
    protected String getIndexTitle() {
        return getCategory() != null ? getCategory().getName() : "";
    }

    private Category getCategory() {
        return NewProjectManager.getInstance().getProject().getCategory();
    }

    @Override
    public void onItemClicked(CategoryChild categoryChild) {

        // A new project is initialized on every pick and given the loaded parent category again.
        // The descriptor comes from that parent category and is null if none has loaded.
        final NewProject project = NewProjectManager.getInstance().initializeNewProject();
        if (project != null) {
            project.setUserSrSelection(UserSrSelection.MARKET_MATCH);
            project.setCategory(parentCategory);
        }
        String categoryDescriptor = parentCategory != null ? parentCategory.getCategoryDescriptor() : null;
        // A CATEGORY child replaces the project's category with one built from the child's fields
        // plus the parent's descriptor. A TASK child keeps the parent as the category and records
        // the child itself. Any other type opens nothing, though the project was already reset
        // above.
        if (categoryChild.getType().equals("CATEGORY")) {
            Category pCategory = new Category();
            pCategory.setName(categoryChild.getName());
            pCategory.setCategoryOid(categoryChild.getOid());
            pCategory.setActive(categoryChild.isActive());
            pCategory.setSiteVisible(categoryChild.isSiteVisible());
            pCategory.setCategoryDescriptor(categoryDescriptor);
            NewProjectManager.getInstance().getProject().setCategory(pCategory);
            EventLoggerImpl.getInstance().event("MM Category - Select Category");
            startActivity(NewProjectNavigationActivity.createIntent(this));
        } else if (categoryChild.getType().equals("TASK")) {
            NewProjectManager.getInstance().getProject().setCategoryChild(categoryChild);
            startActivity(NewProjectNavigationActivity.createIntent(this));
            EventLoggerImpl.getInstance().event("MM Category - Select Task");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The close item uses the platform closeButton id at order 1, which onOptionsItemSelected
        // matches.
        MenuItem item = menu.add(0, android.R.id.closeButton, 1, R.string.discard);
        item.setIcon(R.drawable.ic_close_blue);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id != android.R.id.closeButton) {
            return super.onOptionsItemSelected(item);
        }
        // Leaves by rebuilding the declared parent activity together with its parent stack,
        // instead of returning to whatever screen opened the link.
        Intent upIntent = NavUtils.getParentActivityIntent(this);
        EventLoggerImpl.getInstance().event("MM Category - Tap X");
        TaskStackBuilder.create(this)
                .addNextIntentWithParentStack(upIntent)
                .startActivities();
        return true;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_deep_link_category_bd;
    }
}

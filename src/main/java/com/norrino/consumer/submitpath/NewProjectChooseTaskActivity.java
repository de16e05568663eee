/*
 * Screen of the new-project flow where the user picks a task or a subcategory from a list
 * fragment. onCreate works out a starting category from saved state, from the project's category
 * or from its category child, writes it onto the project shared through NewProjectManager, and
 * closes the screen if none exists. A seasonal reminder notification can first seed a fresh
 * project. Each resume writes that category again and attaches the list fragment once. Picks
 * arrive through onTaskSelected: a category opens another copy of this screen, and a task is
 * stored on the project before NewProjectNavigationActivity opens.
 */
package com.norrino.consumer.submitpath;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.norrino.consumer.R;
import com.norrino.consumer.SMBaseActivity;
import com.norrino.consumer.bottomnav.BottomNavigationView2020;
import com.norrino.consumer.controls.NewProjectChooseTaskFragmentBD;
import com.norrino.consumer.conversioneventmanager.ConversionEventManager;
import com.norrino.consumer.conversioneventmanager.model.ConversionEvent;
import com.norrino.consumer.entity.Category;
import com.norrino.consumer.entity.CategoryChild;
import com.norrino.consumer.entity.NewProject;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.notification.HaNotificationType;
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class NewProjectChooseTaskActivity extends SMBaseActivity implements TaskChosenListener {

    /**
     * Flag passed to the list fragment and to every nested copy of this screen; a missing extra
     * reads as false.
     */
    private static final String INCLUDE_CATEGORIES_EXTRA = "INCLUDE_CATEGORIES";
    private static final String TASK_LIST_FRAGMENT = "TASK_LIST_FRAGMENT";

    /**
     * Null on each new instance, including after recreation, so onResume builds the fragment once
     * per instance.
     */
    private NewProjectChooseTaskFragmentBD taskListFragment;

    /**
     * These three fields describe this screen's category; they are set in onCreate, written to the
     * project on every resume, and saved for recreation.
     */
    private String startingCategoryName;
    private long startingCategoryOid;
    private String startingCategoryDescriptor;

    public NewProjectChooseTaskActivity() {
        super(BottomNavigationView2020.State.NO_SELECTION);
    }

    public static Intent createIntent(Context context, boolean includeCategories) {
        return new Intent (context, NewProjectChooseTaskActivity.class).putExtra(INCLUDE_CATEGORIES_EXTRA, includeCategories);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Logged before any early finish, so it fires even when the screen closes at once.
        ManagerFactory.getInstance().getEventLogger().onPageView("Task Selection Page");

        NewProjectManager projectManager = NewProjectManager.getInstance(getContext());
        // A seasonal reminder starts a new project whose category comes from extras; name and
        // descriptor arrive as string resource ids and are resolved with getString.
        if ( isFromNotification()
                && getIntent().getSerializableExtra("NOTIFICATION_TYPE_EXTRA").equals(HaNotificationType.SEASONAL_REMINDER.name()) ) {
            projectManager.initializeNewProject();
            updateCategoryOnProject (
                    getIntent().getExtras().getLong("CATEGORY_ID_EXTRA"),
                    getString(getIntent().getExtras().getInt("CATEGORY_NAME_EXTRA")),
                    getString(getIntent().getExtras().getInt("CATEGORY_DESCRIPTOR_EXTRA")));
            projectManager.getProject().setUserSrSelection(UserSrSelection.MARKET_MATCH);
        }

        // A null project skips this block and is caught by the check below.
        NewProject savedProject = projectManager.getProject();
        if ( savedProject != null ){
            // if activity is being recreated, we want to start with the values that we provided.
            if ( savedInstanceState != null
                    && savedInstanceState.containsKey("CATEGORY_ID")) {
                startingCategoryOid = savedInstanceState.getLong("CATEGORY_ID");
                startingCategoryName = savedInstanceState.getString("CATEGORY_NAME");
                startingCategoryDescriptor = savedInstanceState.getString("CATEGORY_DESCRIPTOR");
            }
            else if (savedProject.getCategory() != null) {
                // With no saved state, the project's own category wins over its category child.
                startingCategoryOid = projectManager.getProject().getCategory().getCategoryOid();
                startingCategoryName = projectManager.getProject().getCategory().getName();
                startingCategoryDescriptor = projectManager.getProject().getCategory().getCategoryDescriptor();
            }
            else if(savedProject.getCategoryChild() != null){
                // A project holding only a task starts from that task, using its oid, name and
                // descriptor as the category values.
                startingCategoryOid = projectManager.getProject().getCategoryChild().getOid();
                startingCategoryName = projectManager.getProject().getCategoryChild().getName();
                startingCategoryDescriptor = projectManager.getProject().getCategoryChild().getCategoryDescriptor();
            }
            else {
                // Neither a category nor a task to start from. This wizard needs a category, so give up.
                finish();
                return;
            }

            // Builds a new Category from these values, so the project's category matches what
            // onSaveInstanceState will store.
            updateCategoryOnProject(startingCategoryOid, startingCategoryName, startingCategoryDescriptor);
        }

        if (projectManager.getProject() == null || (projectManager.getProject().getCategory() == null && (projectManager.getProject().getCategoryChild() == null))){
            // No category on the project. This wizard needs
            // a category, so give up.
            finish();
            return;
        }

        // Logged only when the screen actually proceeds.
        ManagerFactory.getInstance().getEventLogger().onPageView("MM Category");

        // The screen's own toolbar is its action bar (the frame has no app_bar), which gets the title and Up arrow.
        setSupportActionBar((Toolbar) findViewById(R.id.main_toolbar));
        setTitle(R.string.new_project_activity_title);
        if ( getSupportActionBar() != null )
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_arrow_left);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
    }

    /**
     * Needs a non-null project on the manager, because the new category is set on getProject()
     * directly. The previous category is replaced, not merged.
     */
    private void updateCategoryOnProject(long categoryOid, String categoryName, String categoryDescriptor) {
        Category category = new Category();
        category.setCategoryOid(categoryOid);
        category.setName(categoryName);
        category.setCategoryDescriptor(categoryDescriptor);
        NewProjectManager.getInstance(getContext()).getProject().setCategory(category);
        Timber.v("XXX Set category on manager to " + category.getName());
    }

    @Override
    public void onTaskSelected(CategoryChild categoryChild) {
        // Drill-down case. For example, picking category A logs its id and name, sets A on the
        // project and opens a new copy of this screen. That copy's onCreate has no saved state, so
        // it starts from A.
        if ( categoryChild.isCategory() ) {
            Map<String,String> params = new HashMap<String,String> ();
            params.put("categoryid", String.valueOf(categoryChild.getOid()));
            params.put("category_name", categoryChild.getName());

            ConversionEventManager.getInstance(this).logEvent (ConversionEvent.SELECT_CATEGORY, params);

            updateCategoryOnProject(categoryChild.getOid(), categoryChild.getName(), categoryChild.getCategoryDescriptor());

            // The current screen stays underneath, so going back returns to the parent list, whose
            // onResume puts its own category back on the project.
            startActivity (createIntent(this, getIntent().getBooleanExtra(INCLUDE_CATEGORIES_EXTRA, false)));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        else {
            // Task case: the category already on the project stays, and the task is added beside
            // it as the category child.
            ConversionEventManager.getInstance(this).logEvent (ConversionEvent.SELECT_TASK, this);
            /*
            * if user selected a task, set it on the project before starting the next screen
            * */
            NewProjectManager.getInstance(getContext()).getProject().setCategoryChild(categoryChild);
            startActivity(NewProjectNavigationActivity.createIntent(this));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            logTask(String.valueOf(categoryChild.getOid()), "Select a Task");

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys are read back both in onCreate and in onRestoreInstanceState.
        outState.putLong("CATEGORY_ID", startingCategoryOid);
        outState.putString("CATEGORY_NAME", startingCategoryName);
        outState.putString("CATEGORY_DESCRIPTOR", startingCategoryDescriptor);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

        // Runs after onCreate. It writes the saved category onto the project again; the id falls
        // back to 0 if the key is absent.
        updateCategoryOnProject(
                savedInstanceState.getLong("CATEGORY_ID", 0 ),
                savedInstanceState.getString("CATEGORY_NAME"),
                savedInstanceState.getString("CATEGORY_DESCRIPTOR")
        );

        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        // Up arrow: pops one fragment back-stack entry if there is one, and finishes only when the
        // stack is empty.
        if ( item.getItemId() == android.R.id.home ) {
            // Go back within the fragment back stack; close the screen when it is empty.
            if ( !getSupportFragmentManager().popBackStackImmediate() ) {
                finish();
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        // The project is shared across copies of this screen. For example, after A opens B and B
        // sets its category, returning to A makes this call set A again.
        updateCategoryOnProject(startingCategoryOid, startingCategoryName, startingCategoryDescriptor);

        // replace rather than add, so a list fragment restored by the FragmentManager after
        // recreation is swapped out instead of stacked under a second one.
        if ( taskListFragment == null ) {
            taskListFragment = NewProjectChooseTaskFragmentBD.newInstance(getIntent().getBooleanExtra(INCLUDE_CATEGORIES_EXTRA, false));
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.choose_task_container, taskListFragment, TASK_LIST_FRAGMENT)
                    .commit();
        }
        super.onResume();
    }

    @Override
    protected int getContentViewLayoutId() {
        // Layout that holds main_toolbar and choose_task_container, both looked up above.
        return R.layout.activity_new_project_choose_task;
    }
}

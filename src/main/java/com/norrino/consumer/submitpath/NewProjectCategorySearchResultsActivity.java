/*
 * Category search results screen for the new-project flow, with tasks included in the search. A
 * picked category is logged as a conversion event, stored on the shared new project and followed
 * by NewProjectNavigationActivity. When no project exists, the screen closes instead.
 */
package com.norrino.consumer.submitpath;

import android.content.Context;
import android.content.Intent;

import com.norrino.consumer.AbstractCategorySearchResultsActivity;
import com.norrino.consumer.conversioneventmanager.ConversionEventManager;
import com.norrino.consumer.conversioneventmanager.model.ConversionEvent;
import com.norrino.consumer.entity.Category;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity;

public class NewProjectCategorySearchResultsActivity extends AbstractCategorySearchResultsActivity {

    public static android.content.Intent createIntent(Context context, String query) {
        return new Intent(context, NewProjectCategorySearchResultsActivity.class).putExtra("SAVED_BUNDLE_QUERY", query);
    }

    @Override
    protected void doCategorySelected(Category category) {
        ConversionEventManager.getInstance(this).logEvent(ConversionEvent.SELECT_CATEGORY, this);
        // The event is logged before this check, so a pick made with no project is still counted.
        if (NewProjectManager.getInstance().getProject() == null) {
            finish();
            return;
        }
        NewProjectManager.getInstance().getProject().setCategory(category);
        startActivity(NewProjectNavigationActivity.createIntent(this));
    }

    @Override
    protected boolean getIncludeTasksInSearch() { return true; }

    @Override
    protected String getOmniturePageName() {
        return "Search Results";
    }
}

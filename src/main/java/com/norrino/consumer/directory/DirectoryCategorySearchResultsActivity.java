/*
 * Category search results screen for the directory. It passes the search text through its launch
 * intent, reports a fixed analytics page name, leaves tasks out of the search and opens a
 * directory list for the chosen category.
 */
package com.norrino.consumer.directory;

import android.content.Context;
import android.content.Intent;

import com.norrino.consumer.AbstractCategorySearchResultsActivity;
import com.norrino.consumer.entity.Category;

public class DirectoryCategorySearchResultsActivity extends AbstractCategorySearchResultsActivity {

    /**
     * The search text travels under the SAVED_BUNDLE_QUERY extra key.
     */
    public static Intent createIntent(Context context, String searchText) {
        return new Intent(context, DirectoryCategorySearchResultsActivity.class)
                .putExtra("SAVED_BUNDLE_QUERY", searchText);
    }

    @Override
    protected String getOmniturePageName() {
        return "Category Search";
    }

    @Override
    protected void doCategorySelected(Category selectedCategory) {

        startActivity(DirectoryListActivity.createIntent(this, selectedCategory, null));
    }

    @Override
    protected boolean getIncludeTasksInSearch() {
        return false;
    }

}

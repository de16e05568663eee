/*
 * Screen contract the presenter calls to show results with or without an empty state, toggle
 * progress, and open a category.
 */
package com.norrino.consumer.directory.search

import com.norrino.consumer.ShowNetworkErrorView
import com.norrino.consumer.entity.Category
import com.norrino.consumer.entity.CategorySearchResult

interface DirectorySearchView : ShowNetworkErrorView {
    fun updateAdapter(
        list: List<CategorySearchResult>,
        displayEmptyState: Boolean
    )
    fun toggleProgress(show: Boolean)
    fun launchNewDirectoryListActivity(category: Category)
}

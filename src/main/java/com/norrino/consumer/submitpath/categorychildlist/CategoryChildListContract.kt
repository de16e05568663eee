/*
 * The fragment forwards lifecycle steps, pull-to-refresh and row taps to the Presenter. The
 * Presenter then drives the View's loading and refresh indicators, header, list or empty state,
 * and its two navigations.
 */
package com.norrino.consumer.submitpath.categorychildlist

import com.norrino.consumer.entity.Category
import com.norrino.consumer.entity.CategoryChild
import com.norrino.consumer.submitpath.newproject.NewProjectParentView
import com.norrino.consumer.submitpath.newproject.model.NewProjectNavigationActivityViewModel

/**
 * The list of a category's tasks and subcategories in the new project flow, and its presenter.
 */
interface CategoryChildListContract {
    interface View {
        fun showLoading(isLoading: Boolean)
        fun setRefreshing(isRefreshing: Boolean)
        fun updateCategoryHeader(category: Category)
        fun populateChildList(children: List<CategoryChild>)
        fun showEmptyList()
        /**
         * When clearBackstack is true, the fragment removes itself from the back stack, so back
         * from zip entry does not return to the list.
         */
        fun navigateToZipEntry(clearBackstack: Boolean)
        fun navigateToCategoryChildList()
    }

    interface Presenter {
        /**
         * The fragment calls this only when its activity is a NewProjectParentView, and then
         * before onViewCreated.
         */
        fun onViewCreated(view: View)
        fun onParentViewCreated(parentView: NewProjectParentView, viewModel: NewProjectNavigationActivityViewModel)
        fun onViewResumed()
        fun onViewDestroyed()
        fun onRefreshList()
        fun onCategoryChildClicked(categoryChild: CategoryChild)
    }
}

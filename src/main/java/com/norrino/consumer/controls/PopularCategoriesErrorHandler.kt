package com.norrino.consumer.controls

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Handles the error returned while fetching the list of popular categories for populating the top categories in the category list.
 *
 * Simply display the empty state view.
 *
 *
 * @param categoryListRecyclerView The RecyclerView for displaying the top categories.
 * @param emptyView The empty state view
 */
internal class PopularCategoriesErrorHandler(private val categoryListRecyclerView: RecyclerView,
                                             private val emptyView: TextView)
    : Function1<Throwable, Unit>
{
    /**
     * Called in response to an error.
     *
     * Just display the empty state.
     *
     * @param e The error as a Throwable.
     */
    override fun invoke(e: Throwable)
    {
        // The throwable is ignored, so a failed fetch looks the same as an empty result.
        CategoryListFragment.displayEmptyState(categoryListRecyclerView, emptyView)
    }
}

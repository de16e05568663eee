package com.norrino.consumer.controls

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrino.entities.IconCategory

/**
 * Handles the result of fetching the list of popular categories for populating the top categories in the category list.
 *
 * If a non-empty result is found, hide the empty state view, then display the list of categories.
 * If an empty or missing result is found, display the empty state.
 *
 *
 * @param emptyView The empty state view
 * @param categoryListRecyclerView The RecyclerView for displaying the top categories.
 * @param fragment The parent fragment implementing the category click listener.
 */
internal class PopularCategoriesLoadedHandler(private val emptyView: TextView,
                                              private val categoryListRecyclerView: RecyclerView,
                                              private val fragment: CategoryListFragment)
    : Function1<List<IconCategory>?, Unit>
{
    /**
     * Called with the list of popular categories.
     *
     * @param popularCats A list of popular categories, possibly null.
     */
    override fun invoke(popularCats: List<IconCategory>?)
    {
        // if we got some categories, hide the empty state view and display the RecyclerView
        if(!popularCats.isNullOrEmpty())
        {
            // An earlier call may have shown the empty state, so the empty view is hidden again
            // before the list is shown.
            emptyView.visibility = View.GONE

            categoryListRecyclerView.visibility = View.VISIBLE

            // A fresh layout manager and adapter are set on every call, replacing any earlier
            // list. The fragment is also the click listener for each row.
            categoryListRecyclerView.layoutManager = LinearLayoutManager(fragment.activity)
            categoryListRecyclerView.adapter = CategoryRVAdapter(
                popularCats,
                fragment
            )
        }
        // if we got an empty or missing result, show the empty view
        else
        {
            // A null list and an empty list both end here and look the same to the user.
            CategoryListFragment.displayEmptyState(categoryListRecyclerView, emptyView)
        }
    }
}

/*
 * Shows a list of IconCategory items in a RecyclerView, one row per item with its name and icon,
 * and reports a tapped row's category to the CategoryClickListener. onCreateViewHolder inflates a
 * row into a CategoryViewHolder, which caches the row's views, and onBindViewHolder fills those
 * views from the list entry at the given position.
 */
package com.norrino.consumer.controls

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.entities.IconCategory

class CategoryRVAdapter(
        private val popularCategories: List<IconCategory>,
        private val clickListener: CategoryClickListener): RecyclerView.Adapter<CategoryViewHolder>()
{
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder
    {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving the attaching to RecyclerView itself.
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.row_category_list_category, parent, false)
        return CategoryViewHolder(view)
    }

    override fun getItemCount(): Int
    {
        return popularCategories.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int)
    {
        val pc: IconCategory = popularCategories[position]
        holder.categoryNameTextView.text = pc.name
        holder.iconImageView.setImageResource(pc.icon)
        // The listener is set again on every bind, so a recycled holder reports the category it
        // currently shows, not the one it showed earlier.
        holder.itemView.setOnClickListener { clickListener.categoryItemClicked(pc) }
    }

    /**
     * Interface for handling a click on a category in the list.
     */
    interface CategoryClickListener
    {
        /**
         * Handle a category item click.
         *
         * @param iconCategory The IconCategory for the category that was clicked.
         */
        fun categoryItemClicked(iconCategory: IconCategory)
    }
}

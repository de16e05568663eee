/*
 * Shows a list of category children in a RecyclerView and reports taps on rows to a callback
 * supplied by the caller. Each item gets one of two row layouts, chosen from its type string.
 * getItemViewType maps a position to a view type, and onCreateViewHolder inflates the matching
 * layout and holder. onBindViewHolder then calls getItemViewType again for the same position and
 * casts the holder to match, so those two methods must stay in step. Items are read from the list
 * directly by position.
 */
package com.norrino.consumer.submitpath.categorychildlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.entity.CategoryChild

class CategoryChildListRecyclerViewAdapter(
        val categoryChildren: List<CategoryChild>,
        private val callbacks: CategoryChildListRecyclerViewCallbacks
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the item of the tapped row, whichever of the two holder kinds showed it.
     */
    interface CategoryChildListRecyclerViewCallbacks {
        fun onCategoryChildClicked(categoryChild: CategoryChild)
    }

    companion object {
        private const val CATEGORY_VIEW_TYPE = 0
        private const val TASK_VIEW_TYPE = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Task rows use a two-line layout read through the platform ids text1 and text2. Every
        // other view type falls through to the single-line layout and its task_tv.
        val viewHolder: RecyclerView.ViewHolder = if (viewType == TASK_VIEW_TYPE) {
            val view = inflater.inflate(R.layout.test_cell_single_category, parent, false)

            val nameTV = view.findViewById<TextView>(android.R.id.text1)
            val descriptionTV = view.findViewById<TextView>(android.R.id.text2)

            TaskViewHolder(view, nameTV, descriptionTV)
        } else {
            val view = inflater.inflate(R.layout.test_cell_single, parent, false)

            val nameTV = view.findViewById<TextView>(R.id.task_tv)

            CategoryViewHolder(view, nameTV)
        }

        return viewHolder
    }

    override fun getItemCount(): Int {
        return categoryChildren.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = categoryChildren[position]
        // The cast holds only because onCreateViewHolder built a TaskViewHolder for exactly this
        // view type.
        if (getItemViewType(position) == TASK_VIEW_TYPE) {
            (holder as TaskViewHolder).bind(data)
        } else {
            (holder as CategoryViewHolder).bind(data)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only an exact "CATEGORY" match gives a category row. Any other value, such as "category"
        // or "TASK", is shown as a task row.
        return if (categoryChildren[position].type == "CATEGORY") CATEGORY_VIEW_TYPE else TASK_VIEW_TYPE
    }

    inner class TaskViewHolder(itemView: View, val name: TextView, val description: TextView) : RecyclerView.ViewHolder(itemView) {
        lateinit var categoryChild: CategoryChild

        fun bind(categoryChild: CategoryChild) {
            this.categoryChild = categoryChild
            this.name.text = categoryChild.name
            this.description.text = categoryChild.description
            // The listener is set again on every bind, so a recycled row reports the item it shows
            // now and not an earlier one.
            itemView.setOnClickListener {
                callbacks.onCategoryChildClicked(categoryChild)
            }
        }
    }

    inner class CategoryViewHolder(itemView: View, val name: TextView) : RecyclerView.ViewHolder(itemView) {
        lateinit var categoryChild: CategoryChild

        fun bind(categoryChild: CategoryChild) {
            this.categoryChild = categoryChild
            this.name.text = categoryChild.name
            // Reset on every bind for the same reason as in TaskViewHolder.
            itemView.setOnClickListener {
                callbacks.onCategoryChildClicked(categoryChild)
            }
        }
    }
}

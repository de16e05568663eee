/*
 * Shows category and task entries in a RecyclerView, at first listing only those flagged most
 * popular, followed by a "view more" row that reveals the rest. The constructor splits the input
 * into popular and other entries and builds the visible list. getItemViewType picks a holder for
 * each item from its type string, and onBindViewHolder fills that holder in. Tapping an entry
 * passes its CategoryChild to the callbacks, while tapping the "view more" row logs an event and
 * calls showAllCatsAndTasks.
 */
package com.norrino.consumer.submitpath

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.entity.CategoryChild
import com.norrino.library.logging.EventLoggerImpl

/**
 * Elements of categoryChildren that are not CategoryChild are silently dropped during the split.
 */
class DeepLinkCategoryRecyclerViewAdapter(categoryChildren: List<Any>, private val callbacks: DeepLinkCategoryRecyclerViewCallbacks, private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * Holds CategoryChild entries and, after the constructor, at most one Int VIEW_MORE marker at
     * the end.
     */
    private val items = ArrayList<Any>()
    /**
     * Entries not flagged most popular; they are kept here until showAllCatsAndTasks appends them
     * to items.
     */
    private val otherCategoryChildren: MutableList<CategoryChild>

    init {
        setHasStableIds(true)
        val mostPopularCategoryChildren = ArrayList<Any>()
        otherCategoryChildren = ArrayList()
        for(categoryChild in categoryChildren) {
            if(categoryChild is CategoryChild) {
                if(categoryChild.isMostPopular) mostPopularCategoryChildren.add(categoryChild)
                else otherCategoryChildren.add(categoryChild)
            }
        }
        // With 3 popular and 5 other entries, items holds 4 rows: the 3 popular entries and the
        // marker. With no popular entries, all others show at once and no marker is added. With no
        // other entries, no marker is added either.
        items.addAll(mostPopularCategoryChildren)
        if(items.isEmpty()) items.addAll(otherCategoryChildren)
        else if(otherCategoryChildren.isNotEmpty()) items.add(VIEW_MORE)
    }

    override fun onCreateViewHolder(parentView: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parentView.context)
        return when(viewType) {
            CATEGORY_VIEW_TYPE -> CategoryViewHolderBD(inflater, parentView)
            TASK_VIEW_TYPE -> TaskViewHolderBD(inflater, parentView)
            VIEW_MORE -> ViewMoreHolder(inflater, parentView)
            else -> CategoryViewHolderBD(inflater, parentView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // An entry whose type is neither string gets a ViewMoreHolder from getItemViewType, so
        // nothing is bound to it here.
        if (item is CategoryChild && item.type == "CATEGORY") {
            (holder as CategoryViewHolderBD).apply {
                titleTextView.text = item.name
                categoryChild = item
            }
        } else if (item is CategoryChild && item.type == "TASK") {
            (holder as TaskViewHolderBD).apply {
                titleTextView.text = item.name
                subtitleTextView.text = item.description
                categoryChild = item
            }
        }
    }

    fun getItem(position: Int): Any {
        return items[position]
    }

    /**
     * Stable ids come from each entry's oid, and the marker row reports 0.
     */
    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        return when(item) {
            is CategoryChild -> item.oid
            else -> 0
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Anything that is not a CATEGORY or TASK entry maps to VIEW_MORE, including the Int
        // marker.
        return if (item is CategoryChild && item.type == "CATEGORY") CATEGORY_VIEW_TYPE
        else if (item is CategoryChild && item.type == "TASK") TASK_VIEW_TYPE
        else VIEW_MORE
    }

    inner class CategoryViewHolderBD(inflater: LayoutInflater, parentView: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.row_category_bd, parentView, false)){
        val titleTextView: TextView = itemView.findViewById(android.R.id.text1)
        /**
         * This is set on every bind, so the click listener, created once per holder, reports
         * whichever entry is currently bound. It is null until the first bind.
         */
        var categoryChild: CategoryChild? = null

        init {
            titleTextView.typeface = ResourcesCompat.getFont(context, R.font.sharpsans_medium)
            titleTextView.setLineSpacing(0f, ResourcesCompat.getFloat(context.resources, R.dimen.sharpsans_line_multiplier))
            itemView.setOnClickListener { callbacks.onItemClicked(categoryChild) }
        }
    }

    inner class TaskViewHolderBD(inflater: LayoutInflater, parentView: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.row_task_bd, parentView, false)){
        val titleTextView: TextView = itemView.findViewById(android.R.id.text1)
        val subtitleTextView: TextView = itemView.findViewById(android.R.id.text2)
        var categoryChild: CategoryChild? = null

        init {
            titleTextView.typeface = ResourcesCompat.getFont(context, R.font.sharpsans_medium)
            titleTextView.setLineSpacing(0f, ResourcesCompat.getFloat(context.resources, R.dimen.sharpsans_line_multiplier))
            subtitleTextView.typeface = ResourcesCompat.getFont(context, R.font.sharpsans_medium)
            subtitleTextView.setLineSpacing(0f, ResourcesCompat.getFloat(context.resources, R.dimen.sharpsans_line_multiplier))
            itemView.setOnClickListener { callbacks.onItemClicked(categoryChild) }
        }
    }

    inner class ViewMoreHolder(inflater: LayoutInflater, parentView: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.view_more_cell, parentView, false)){

        init{
            // view_more_cell must contain a TextView with id view_more, or this cast fails when
            // the holder is created.
            val viewMoreTextView = itemView.findViewById(R.id.view_more) as TextView
            viewMoreTextView.typeface = ResourcesCompat.getFont(context, R.font.sharpsans_semibold)
            viewMoreTextView.setLineSpacing(0f, ResourcesCompat.getFloat(context.resources, R.dimen.sharpsans_line_multiplier))
            itemView.setOnClickListener {
                EventLoggerImpl.getInstance().event("MM Category - Tap View More")
                showAllCatsAndTasks()
            }
        }
    }

    /**
     * Removes every Int from items, which in practice means the marker. It then appends the
     * remaining entries after the popular ones and redraws the whole list.
     */
    fun showAllCatsAndTasks() {
        // Remove the view more type
        val iterator = items.listIterator()
        while(iterator.hasNext()) {
            val item = iterator.next()
            if(item is Int) iterator.remove()
        }

        items.addAll(otherCategoryChildren)
        notifyDataSetChanged()
    }

    /**
     * Receives the bound entry, possibly null, when a category or task row is tapped.
     */
    interface DeepLinkCategoryRecyclerViewCallbacks {
        fun onItemClicked(categoryChild: CategoryChild?)
    }

    companion object {
        private const val CATEGORY_VIEW_TYPE = 0
        private const val TASK_VIEW_TYPE = 1
        /**
         * VIEW_MORE serves both as a view type and as the marker value stored in items.
         */
        private const val VIEW_MORE = 2
    }
}

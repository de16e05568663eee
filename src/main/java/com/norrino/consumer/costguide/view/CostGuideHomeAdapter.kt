/*
 * Shows a mixed list as rows: an ExpandedTask becomes a project card, a non-empty String a header
 * with a search box, and an empty String a blank spacer. getItemViewType picks an enum ordinal,
 * onCreateViewHolder maps that ordinal back to a holder, and onBindViewHolder casts the holder to
 * match the item. Card taps and searches go out through Callbacks; update swaps in a new list and
 * redraws every row.
 */
package com.norrino.consumer.costguide.view

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.costguide.manager.CostGuideManager
import com.norrino.consumer.costguide.model.task.ExpandedTask

class CostGuideHomeAdapter(private var items: List<Any>, private val callbacks: Callbacks) :
      RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // With stable ids, every id in the list must be unique. Headers and spacers use a negative
        // id derived from their position, so they do not clash with each other or with task ids.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parentView: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Works because getItemViewType returns ordinals of this same enum; its fallback 0 yields
        // a header holder.
        return when (CostGuideViewTypes.values()[viewType]) {
            CostGuideViewTypes.PROJECT_VIEW_TYPE -> CostGuideHomeCardViewHolder(parentView)
            CostGuideViewTypes.HEADER_VIEW_TYPE -> HeaderViewHolder(parentView)
            CostGuideViewTypes.SPACE_VIEW_TYPE -> SpaceViewHolder(parentView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        if (item is String) {
            val text = item
            // An empty string is a spacer row whose holder is a SpaceViewHolder, so the cast below
            // would fail for it.
            if (!TextUtils.isEmpty(text)) {
                val headerViewHolder = holder as HeaderViewHolder
                headerViewHolder.descriptionTextView.text = text
            }

        } else if (item is ExpandedTask) {

            val cardViewHolder = holder as CostGuideHomeCardViewHolder
            val expandedTask = item
            cardViewHolder.expandedTask = expandedTask


            // The task's cgTask must be non-null here, or the !! throws.
            cardViewHolder.titleTextView.text = expandedTask.cgTask!!.name
            cardViewHolder.costTextView.visibility = if (expandedTask.costData == null) View.GONE else View.VISIBLE
            cardViewHolder.costTextView.text = if (expandedTask.costData == null) {
                ""
            } else {
                // The amount is shown without a dollar sign; the card layout has a separate
                // dollar-sign view.
                CostGuideManager.CURRENCY_FORMAT_NO_DOLLAR_SIGN.format(expandedTask.costData!!.avgCost)
            }

            // A recycled holder would otherwise show the previous task's image until the
            // background load finishes.
            cardViewHolder.taskImageView.setImageDrawable(null)
            CostGuideManager.getInstance().loadTaskBitmapInBackground(expandedTask.cgTask, cardViewHolder.taskImageView)


            // Set on every bind, so a recycled card reports the task it now shows.
            cardViewHolder.whiteBox.setOnClickListener { callbacks.onViewProjectCostsClicked(item) }

        }
    }

    fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        if (item is String) {
            val text = item
            // Negative and below NO_ID, so each header or spacer gets its own id.
            return -(position.toLong() + 2)

        } else if (item is ExpandedTask) {
            // Requires both cgTask and its id to be non-null.
            return item.cgTask!!.id!!.toLong()
        }
        // Only reached for items that are neither a String nor an ExpandedTask.
        return RecyclerView.NO_ID
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        if (item is String) {
            val text = item
            // For example, "" gives SPACE_VIEW_TYPE (ordinal 2) and "Popular" gives
            // HEADER_VIEW_TYPE (ordinal 0).
            return if (TextUtils.isEmpty(text)) CostGuideViewTypes.SPACE_VIEW_TYPE.ordinal else CostGuideViewTypes.HEADER_VIEW_TYPE.ordinal

        } else if (item is ExpandedTask) {

            return CostGuideViewTypes.PROJECT_VIEW_TYPE.ordinal
        }
        return 0
    }

    fun update(items: List<Any>) {
        this.items = items
        // Every row is rebound; with stable ids, RecyclerView can still match old and new rows by
        // id.
        notifyDataSetChanged()
    }

    enum class CostGuideViewTypes {
        HEADER_VIEW_TYPE,
        PROJECT_VIEW_TYPE,
        SPACE_VIEW_TYPE
    }

    internal inner class HeaderViewHolder(parentView: ViewGroup) :
          RecyclerView.ViewHolder(
                LayoutInflater.from(parentView.context).inflate(R.layout.cost_guide_home_header, parentView, false)) {
        var descriptionTextView: TextView = itemView.findViewById(R.id.tv_category_name)
        var searchView: SearchView = itemView.findViewById(R.id.cost_guide_home_search_view)
        var searchClickInterceptor: View = itemView.findViewById(R.id.search_click_interceptor)

        init {
            // The interceptor takes taps meant for the search box and reports the box's current
            // query as a submitted search.
            searchClickInterceptor.visibility = View.VISIBLE
            searchClickInterceptor.setOnClickListener { _ -> callbacks.onSearchSubmitted(searchView.query.toString()) }
            val searchTextView = searchView.findViewById<TextView>(R.id.search_src_text)
            searchTextView.typeface = ResourcesCompat.getFont(itemView.context, R.font.national_2_regular)
            searchTextView.setLineSpacing(0f, ResourcesCompat.getFloat(itemView.resources, R.dimen.line_multiplier))
            searchTextView.textSize = 16f
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    callbacks.onSearchSubmitted(query)
                    // Returning false leaves the SearchView's default submit handling in place
                    // after the callback.
                    return false
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    return false
                }
            })
        }
    }

    internal inner class SpaceViewHolder(parentView: ViewGroup) :
          RecyclerView.ViewHolder(LayoutInflater.from(parentView.context).inflate(R.layout.cost_guide_home_spacer, parentView, false))

    /**
     * Implemented by the adapter's owner; onViewProjectCostsClicked gets the task bound to the
     * tapped card, and onSearchSubmitted receives queries from both the click interceptor and the
     * search box.
     */
    interface Callbacks {
        fun onViewProjectCostsClicked(expandedTask: ExpandedTask)
        fun onSearchSubmitted(query: String)
        fun onKeyboardClose()
    }
}

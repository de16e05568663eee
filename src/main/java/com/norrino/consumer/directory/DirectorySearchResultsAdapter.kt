/*
 * Shows a list of directory service providers as cards in a RecyclerView. The adapter keeps its
 * own copy of the entries, and submitList swaps that copy and redraws every row. Each card shows
 * the provider's name, a featured banner for the first three positions, and either its rating
 * details or a no-ratings label. A tap on a card goes to the supplied Callbacks.
 */
package com.norrino.consumer.directory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.R
import com.norrino.consumer.entity.directory.DirectoryServiceProvider
import com.norrino.consumer.utility.ProUtility

class DirectorySearchResultsAdapter(
    initialList: List<DirectoryServiceProvider> = emptyList(),
    private val callbacks: Callbacks
) : RecyclerView.Adapter<DirectorySearchResultsAdapter.ProViewHolder>() {

    /**
     * Entries are copied in, so later changes to the caller's list only show up after the next
     * submitList.
     */
    private val allEntries = mutableListOf<DirectoryServiceProvider>()

    init {
        allEntries.addAll(initialList)
    }

    fun submitList(list: List<DirectoryServiceProvider>) {
        allEntries.clear()
        allEntries.addAll(list)
        // Every row is rebound, because the old and new lists are not diffed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.directory_list_pro, parent, false)
        return ProViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProViewHolder, position: Int) {
        val serviceProvider: DirectoryServiceProvider = allEntries[position]
        // The position is read from the holder when the tap happens, not taken from the bind-time
        // position, so it reflects the row's current place in the adapter.
        holder.cardView.setOnClickListener { callbacks.onViewPro(serviceProvider, holder.adapterPosition) }

        // Show / Hide the "featured" banner; the first three results are shown as featured
        holder.featuredBanner.visibility = if(position < 3) View.VISIBLE else View.GONE
        holder.spName.text = serviceProvider.companyName
        // With zero reviews, the whole rating group is hidden and only the no-ratings label shows,
        // so there is no rating bar at zero stars.
        if(serviceProvider.totalReviews == 0) {
            holder.ratingGroup.visibility = View.GONE
            holder.noRatings.visibility = View.VISIBLE
        } else {
            holder.ratingGroup.visibility = View.VISIBLE
            holder.noRatings.visibility = View.GONE
            // The rating goes through its string form to reach the Float that RatingBar expects.
            holder.ratingBar.rating = serviceProvider.compositeRating.toString().toFloat()
            holder.compositeRating.text = ProUtility.formatRating(serviceProvider.compositeRating.toFloat())
            // totalReviews is used twice: it picks the plural form and fills the count into the
            // text, so 1 and 12 get different wording.
            val ratingText = holder.itemView.resources.getQuantityString(
                R.plurals.verified_ratings,
                serviceProvider.totalReviews,
                serviceProvider.totalReviews
            )
            holder.ratingCount.text = ratingText
        }
    }

    override fun getItemCount(): Int = allEntries.size

    interface Callbacks {
        fun onViewPro(pro: DirectoryServiceProvider, position: Int)
    }

    /**
     * Each child view is looked up once when the holder is created, so binding does no
     * findViewById calls.
     */
    class ProViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cardView: CardView = itemView.findViewById(R.id.pro_card_layout)
        val spName: TextView = itemView.findViewById(R.id.tv_service_provider_name)
        val ratingBar: RatingBar = itemView.findViewById(R.id.rb_service_provider_rating)
        val compositeRating: TextView = itemView.findViewById(R.id.tv_rating_points)
        val ratingCount: TextView = itemView.findViewById(R.id.tv_total_ratings)
        val noRatings: TextView = itemView.findViewById(R.id.tv_no_ratings)
        val featuredBanner: TextView = itemView.findViewById(R.id.featured_banner)
        val ratingGroup: Group = itemView.findViewById(R.id.rating_group)
    }
}

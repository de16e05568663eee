/*
 * Shows a list of pro entries in a RecyclerView. onCreateViewHolder inflates one row binding per
 * holder, and onBindViewHolder passes the item at each position to ProViewHolder.bind, which fills
 * the row and shows or hides each view from the item's values.
 */
package com.norrino.consumer.myprojects.view.v3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.databinding.MyProjectsV3ProListItemBinding
import com.norrino.consumer.extensions.visibleIf

class ProAdapter(
    private var proList: List<ProAdapterItem>,
) : RecyclerView.Adapter<ProAdapter.ProViewHolder>() {

    class ProViewHolder(val binding: MyProjectsV3ProListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Every view's visibility is set on each bind because recycled holders keep the previous
         * item's state.
         */
        fun bind(pro: ProAdapterItem) {
            binding.apply {
                proName.text = pro.proName
                proRatingBar.apply {
                    // A rating of exactly 0f hides the bar and shows noReviewsTv instead; a null
                    // rating keeps the bar shown at 0 stars.
                    visibleIf(pro.averageRating != 0f)
                    rating = pro.averageRating ?: 0f
                }
                proRating.apply {
                    // Blank text or "0.0" is hidden, while text such as "4.5" is shown.
                    visibleIf(pro.averageRatingText.isNotEmpty() && pro.averageRatingText.isNotBlank() && pro.averageRatingText != "0.0")
                    text = pro.averageRatingText
                }
                proRatingCount.apply {
                    // Hides blank text or a count of "(0)".
                    visibleIf(pro.numberOfReviews.isNotEmpty() && pro.numberOfReviews.isNotBlank() && pro.numberOfReviews != "(0)")
                    text = pro.numberOfReviews
                }
                submittedDate.apply {
                    visibleIf(pro.isIbPro)
                    text = pro.instantBookingMessage
                }

                noReviewsTv.apply {
                    visibleIf(pro.averageRating == 0f)
                    text = binding.root.context.resources.getString(R.string.no_reviews_yet)
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProViewHolder {
        val binding =
            MyProjectsV3ProListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProViewHolder, position: Int) {
        holder.bind(proList[position])
    }

    override fun getItemCount(): Int = proList.size
}

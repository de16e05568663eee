/*
 * Shows a list of named ratings, each with a rating bar, and hands every change back to the caller
 * as a pair of that Rating and its new value. The list diffing uses DIFFER, which is built from
 * the rating's name.
 */
package com.norrino.consumer.ratingandreviewv2.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.databinding.SecondaryRatingItemBinding
import com.norrino.consumer.ratingandreview.model.Rating
import com.norrino.consumer.utility.diffUtilItemCallBack

class SecondaryRatingAdapter(
    private val updateRatings: (Pair<Rating, Float>) -> Unit
) : ListAdapter<Rating, SecondaryRatingAdapter.SecondaryRatingViewHolder>(DIFFER) {
    companion object {
        @JvmStatic
        val DIFFER: DiffUtil.ItemCallback<Rating> = diffUtilItemCallBack(Rating::name)
    }

    /**
     * Inflates without attaching to the parent, because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SecondaryRatingViewHolder {
        val view =
            SecondaryRatingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SecondaryRatingViewHolder(view)
    }

    override fun onBindViewHolder(holder: SecondaryRatingViewHolder, position: Int) {
        holder.onBind(getItem(position))
    }


    inner class SecondaryRatingViewHolder(private val itemBinding: SecondaryRatingItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun onBind(ratingItem: Rating) {
            itemBinding.ratingTitle.text = ratingItem.name
            // The listener is set again on each bind, so a recycled holder reports changes for the
            // rating it now shows.
            itemBinding.ratingBar.setRatingChangeListener { ratingBar, rating, fromUser ->
                updateRatings(Pair(ratingItem, rating))
            }

        }
    }
}

/*
 * Fills a vertical list with one row per Rating in the page's ratings, each showing the rating's
 * name as a header above a rating bar. The list is read from the page once at construction and the
 * adapter calls no notify method, so the row count is fixed from then on. Bar changes of one star
 * or more flow back to page.updateRatingsMap as a (Rating, value) pair. Lower values are pushed
 * back up to one.
 */
package com.norrino.consumer.ratingandreview.view.adburnpro.miscellaneousrating

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.databinding.ViewAdburnWriteReviewMiscellaneousRatingsItemBinding
import com.norrino.consumer.ratingandreview.model.Rating
import com.norrino.consumer.ratingandreview.viewmodel.adburnpro.AdBurnProWriteReviewModels.AdBurnProReviewPages.MiscellaneousOptionalCategories

internal class AdBurnMiscellaneousRatingAdapter(private val page: MiscellaneousOptionalCategories) :
    RecyclerView.Adapter<AdBurnMiscellaneousRatingAdapter.AdBurnMiscellaneousRatingViewHolder>() {

    private var ratingList: List<Rating> = listOf()

    init {
        fun setRatingListName() {
            ratingList = page.ratings
        }
        setRatingListName()
    }

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Using the position as the view type gives every row its own type, so a holder is never
     * recycled into another position; five ratings mean five view types.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdBurnMiscellaneousRatingViewHolder {
        val itemBinding =
            ViewAdburnWriteReviewMiscellaneousRatingsItemBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
        return AdBurnMiscellaneousRatingViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: AdBurnMiscellaneousRatingViewHolder, position: Int) {
        holder.onBind(ratingList[position])
    }

    override fun getItemCount(): Int = ratingList.size

    inner class AdBurnMiscellaneousRatingViewHolder(private val itemBinding: ViewAdburnWriteReviewMiscellaneousRatingsItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Runs on every bind; setting the listener again replaces the previous one rather than
         * adding a second.
         */
        fun onBind(item: Rating) {
            fun setTextHeader() {
                itemBinding.adburnWriteReviewMiscellaneousRatingHeader.text = item.name
            }

            fun setRatingListener() {
                itemBinding.adburnWriteReviewMiscellaneousRatingBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
                    // A rating below one star is not allowed; snap back to the minimum
                    if (rating < 1f) {
                        // Writing the bar fires this listener again with 1.0, which takes the else
                        // branch, so dragging to zero ends with the page receiving (item, 1.0);
                        // fromUser is not checked, so programmatic changes are reported too.
                        ratingBar.rating = 1f
                    } else {
                        page.updateRatingsMap.invoke(Pair(item, rating))
                    }
                }
            }
            setTextHeader()
            setRatingListener()
        }
    }
}

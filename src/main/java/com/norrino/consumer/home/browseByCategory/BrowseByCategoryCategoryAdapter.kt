/*
 * Adapts a list of fixed-price categories into tiles that each show the category's image and name,
 * with updates diffed by CategoryDiffCallBack. Each view holder sends taps on its tile to the
 * delegate along with its layout position. A touch listener on the same tile gives pressed
 * feedback by changing the image background and flattening the card, then restores both when the
 * gesture ends.
 */
package com.norrino.consumer.home.browseByCategory

import android.view.LayoutInflater
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_HOVER_EXIT
import android.view.MotionEvent.ACTION_OUTSIDE
import android.view.MotionEvent.ACTION_POINTER_UP
import android.view.MotionEvent.ACTION_UP
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.databinding.HomeSectionCategoryListItemBinding
import com.norrino.consumer.extensions.dp
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceCategory

class BrowseByCategoryCategoryAdapter(private val viewModelDelegate: BrowseByCategoryViewModelDelegateInterface)
    : ListAdapter<FixedPriceCategory, BrowseByCategoryCategoryAdapter.BrowseByCategoryCategoryViewHolder>(CategoryDiffCallBack()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrowseByCategoryCategoryViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Inflated without a parent view; RecyclerView attaches the holder's root itself
        // afterwards.
        val binding = HomeSectionCategoryListItemBinding.inflate(layoutInflater)
        return BrowseByCategoryCategoryViewHolder(binding, viewModelDelegate)
    }

    override fun onBindViewHolder(viewHolder: BrowseByCategoryCategoryViewHolder, position: Int) {
        viewHolder.bindCategory(getItem(position))
    }

    /**
     * The count is the size of the list last passed to submitList.
     */
    override fun getItemCount(): Int = currentList.size

    class BrowseByCategoryCategoryViewHolder(
        private val binding: HomeSectionCategoryListItemBinding,
        private val viewModelDelegate: BrowseByCategoryViewModelDelegateInterface
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are set again on every bind, so a recycled holder acts on its current category
         * and not on the one it showed before.
         */
        fun bindCategory(category: FixedPriceCategory) {
            binding.categoryImage.setImageResource(category.getImageRes(binding.root.context))
            binding.categoryName.text = category.name
            // layoutPosition is read when the tap happens rather than when the holder is bound, so
            // it matches where the tile is at that moment.
            binding.root.setOnClickListener {
                // false keeps the default "No" state of popular projects
                viewModelDelegate.onCategoryClicked(category, false, layoutPosition)
            }
            setCategoryIconOnTouchListener(binding.root, binding.categoryImage)
        }

        private fun setCategoryIconOnTouchListener(categoryView: View, imageView: ImageView) {
            // categoryView is the holder's own root, so this binding points at the same views as
            // the holder's binding.
            val categoryBinding = HomeSectionCategoryListItemBinding.bind(categoryView)
            categoryBinding.root.setOnTouchListener { _, motionEvent ->
                when (motionEvent.action) {
                    ACTION_DOWN -> {
                        imageView.setBackgroundResource(R.drawable.category_button_pressed_2020)
                        categoryBinding.categoryCard.cardElevation = 0f
                    }
                    // Any ending, cancelled or exiting gesture restores the resting look: a
                    // transparent background and 4dp card elevation.
                    ACTION_UP, ACTION_CANCEL, ACTION_POINTER_UP, ACTION_OUTSIDE, ACTION_HOVER_EXIT -> {
                        imageView.setBackgroundResource(R.color.transparent)
                        categoryBinding.categoryCard.cardElevation = 4.dp.toFloat()
                    }
                }

                // Returning false leaves the event unconsumed, so the click listener still
                // receives ACTION_UP and fires; returning true would block taps.
                return@setOnTouchListener false
            }
        }
    }


}

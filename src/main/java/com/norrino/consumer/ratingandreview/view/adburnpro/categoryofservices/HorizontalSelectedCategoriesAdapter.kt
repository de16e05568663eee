/*
 * Shows the currently selected categories as a horizontal strip of rows, each with a name and a
 * remove icon. The rows start from the page model's selected set and are replaced wholesale by
 * swapData. A tap on a remove icon is passed to the page model and does not change this adapter's
 * list, so the strip changes only when a new list is swapped in.
 */
package com.norrino.consumer.ratingandreview.view.adburnpro.categoryofservices

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.databinding.ViewAdburnWriteReviewSelectedCategoryServicesItemBinding
import com.norrino.consumer.ratingandreview.model.ReviewCategory
import com.norrino.consumer.ratingandreview.viewmodel.adburnpro.AdBurnProWriteReviewModels

class HorizontalSelectedCategoriesAdapter(
    private val page: AdBurnProWriteReviewModels.AdBurnProReviewPages.CategoriesOfServices,
) : RecyclerView.Adapter<HorizontalSelectedCategoriesAdapter.HorizontalSelectedCategoriesViewHolder>() {

    /**
     * The set is turned into a list in the set's iteration order. This list is the only backing
     * store, and swapData changes it in place.
     */
    private var categoryList =
        page.selectedCategorySet
            .toMutableList()


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): HorizontalSelectedCategoriesViewHolder {
        val itemBinding =
            ViewAdburnWriteReviewSelectedCategoryServicesItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return HorizontalSelectedCategoriesViewHolder(itemBinding)
    }


    override fun onBindViewHolder(holder: HorizontalSelectedCategoriesViewHolder, position: Int) {
        holder.onBind(categoryList[position])
    }


    override fun getItemCount(): Int = categoryList.size

    /**
     * Compares element by element. An equal list, for example the same two categories in the same
     * order, neither clears the rows nor triggers a redraw.
     */
    fun swapData(data: List<ReviewCategory>) {
        if (categoryList != data) {
            categoryList.clear()
            categoryList.addAll(data)
            notifyDataSetChanged()
        }
    }

    /**
     * Declared inner so each row can reach the outer page model when its remove icon is tapped.
     */
    inner class HorizontalSelectedCategoriesViewHolder(
        private val itemBinding: ViewAdburnWriteReviewSelectedCategoryServicesItemBinding,
    ) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun onBind(
            reviewCategory:  ReviewCategory
        ) {
                itemBinding.adburnWriteReviewSelectedCategoryIconName.text =
                    reviewCategory.name
                itemBinding.adburnWriteReviewRemoveSelectedCategoryIcon.setOnClickListener {
                    page.updateVerticalCategoryAdapter(reviewCategory)
                }

        }
    }
}

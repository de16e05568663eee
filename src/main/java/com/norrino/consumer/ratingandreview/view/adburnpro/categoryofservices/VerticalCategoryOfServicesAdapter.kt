/*
 * Lists the categories of services a user can pick, each row showing a name and a check mark. The
 * rows start from the page model's initial list and are replaced by swapData. Whether a row is
 * checked is not stored here; it is asked of the page model through shouldShowCheckIcon on each
 * bind and after each tap. A tap hands the category to the page model and then refreshes that
 * row's check mark at once.
 */
package com.norrino.consumer.ratingandreview.view.adburnpro.categoryofservices

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.databinding.ViewAdburnWriteReviewCategoryServicesItemBinding
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.ratingandreview.model.ReviewCategory
import com.norrino.consumer.ratingandreview.viewmodel.adburnpro.AdBurnProWriteReviewModels

class VerticalCategoryOfServicesAdapter(
    private val page: AdBurnProWriteReviewModels.AdBurnProReviewPages.CategoriesOfServices,
) : RecyclerView.Adapter<VerticalCategoryOfServicesAdapter.CategoryOfServicesViewHolder>() {

    private var categoryList =
        page.initialCategoryListForAPro
            .toMutableList()




    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CategoryOfServicesViewHolder {
        val itemBinding =
            ViewAdburnWriteReviewCategoryServicesItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return CategoryOfServicesViewHolder(itemBinding)
    }


    override fun onBindViewHolder(holder: CategoryOfServicesViewHolder, position: Int) {
        holder.onBind(categoryList[position])
    }


    override fun getItemCount(): Int = categoryList.size

    /**
     * Unlike the horizontal adapter, this one redraws even when the list is equal. That way every
     * visible row asks the page model again for its check state after the selection changes.
     */
    fun swapData(data: List<ReviewCategory>) {
        if (categoryList != data) {
            categoryList.clear()
            categoryList.addAll(data)
        }
        notifyDataSetChanged()
    }

    /**
     * Declared inner so each row can reach the outer page model for check state and taps.
     */
    inner class CategoryOfServicesViewHolder(
        private val itemBinding: ViewAdburnWriteReviewCategoryServicesItemBinding,
    ) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun onBind(
            reviewCategory: ReviewCategory
        ) {

                itemBinding.adburnReviewCategoryListItemTv.text = reviewCategory.name

                // The check state comes from the page model, so a recycled row never keeps the
                // mark of the row it showed before.
                itemBinding.adburnReviewCategoryListItemSelectionCheck.visibleIf(page.shouldShowCheckIcon(reviewCategory))

                itemBinding.adburnWriteReviewVerticalCategoryListItemLayout.setOnClickListener {

                    // The page model is updated first, so the shouldShowCheckIcon call below sees
                    // the new selection state.
                    page.updateHorizontalCategoryAdapter(reviewCategory)

                    itemBinding.adburnReviewCategoryListItemSelectionCheck.visibleIf(page.shouldShowCheckIcon(reviewCategory))

                }

        }

    }
}

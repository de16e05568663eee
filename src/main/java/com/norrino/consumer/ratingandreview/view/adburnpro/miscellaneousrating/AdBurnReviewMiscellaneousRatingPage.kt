/*
 * Builds the write-review page for miscellaneous optional categories: it inflates its layout
 * unless a binding is passed in, hands it to the scrolling base page, and fills its RecyclerView
 * with one rating row per rating of the page. Rating updates go from the adapter straight to the
 * page's callback, not through this view.
 */
package com.norrino.consumer.ratingandreview.view.adburnpro.miscellaneousrating

import android.annotation.SuppressLint
import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import com.norrino.consumer.databinding.ViewAdburnWriteReviewMiscellaneousRatingsPageBinding
import com.norrino.consumer.extensions.layoutInflater
import com.norrino.consumer.ratingandreview.view.pages.BaseWriteReviewPageView
import com.norrino.consumer.ratingandreview.viewmodel.adburnpro.AdBurnProWriteReviewModels.AdBurnProReviewPages.MiscellaneousOptionalCategories

/**
 * The lint warning is silenced because the only constructor takes the page object, so this view
 * cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
internal class AdBurnReviewMiscellaneousRatingPage(
    context: Context,
    page: MiscellaneousOptionalCategories,
    val binding: ViewAdburnWriteReviewMiscellaneousRatingsPageBinding = ViewAdburnWriteReviewMiscellaneousRatingsPageBinding.inflate(
        context.layoutInflater)
) :
    BaseWriteReviewPageView(context, binding) {

    init {

        fun setRecyclerViewAdapter() {
            // The adapter gets the same page object, and a default LinearLayoutManager stacks the
            // rows vertically.
            binding.adburnWriteReviewMiscellaneousRatingsRecyclerView.apply{
                adapter =
                    AdBurnMiscellaneousRatingAdapter(page)
                layoutManager = LinearLayoutManager(context)
            }
        }
        setRecyclerViewAdapter()
    }
}

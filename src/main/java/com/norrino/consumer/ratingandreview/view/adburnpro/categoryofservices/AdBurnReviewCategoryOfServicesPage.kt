/*
 * Builds the write-review page for choosing categories of services: a vertical list of categories
 * to pick from and a horizontal strip of the ones already chosen. Both adapters are built from the
 * same page model. Search-box text goes out through onCategorySearchListener. Updates come back in
 * through handleEvent, which sends each event either to one of the two adapters or to the
 * empty-selection state. Taps inside either list are reported to the page model rather than to
 * this view.
 */
package com.norrino.consumer.ratingandreview.view.adburnpro.categoryofservices

import android.content.Context
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.consumer.databinding.ViewAdburnWriteReviewCategoriesOfServicePageBinding
import com.norrino.consumer.extensions.invisible
import com.norrino.consumer.extensions.layoutInflater
import com.norrino.consumer.extensions.visible
import com.norrino.consumer.ratingandreview.model.ReviewCategory
import com.norrino.consumer.ratingandreview.view.pages.BaseWriteReviewPageView
import com.norrino.consumer.ratingandreview.viewmodel.adburnpro.AdBurnProWriteReviewModels

/**
 * The binding is inflated from the context's layout inflater unless one is passed in, and the same
 * instance is handed to BaseWriteReviewPageView as the page content.
 */
class AdBurnReviewCategoryOfServicesPage(
    context: Context,
    page: AdBurnProWriteReviewModels.AdBurnProReviewPages.CategoriesOfServices,
    onCategorySearchListener: (value: String) -> Unit,
    val binding: ViewAdburnWriteReviewCategoriesOfServicePageBinding =
        ViewAdburnWriteReviewCategoriesOfServicePageBinding.inflate(context.layoutInflater),
) : BaseWriteReviewPageView(context, binding) {

    /**
     * Both adapters hold the same page model and report row taps to it instead of to this view.
     */
    private val horizontalListAdapter = HorizontalSelectedCategoriesAdapter(page)
    private val verticalListAdapter = VerticalCategoryOfServicesAdapter(page)

    init {
        binding.adburnWriteReviewCategoryResultsVerticalRecyclerview.also {
            it.adapter = verticalListAdapter
            it.layoutManager =
                LinearLayoutManager(
                    context,
                )
        }

        // The vertical adapter already starts from this same list, so swapData finds the lists
        // equal and copies nothing, but it still triggers a full redraw.
        updateVerticalCategoryAdapter(page.initialCategoryListForAPro)

        // Both submitting and each change of text forward the query. Returning false from either
        // callback leaves SearchView's default handling in place.
        binding.adburnWriteReviewCategorySelectionSearchView.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                onCategorySearchListener(query.toString())
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                onCategorySearchListener(newText.toString())
                return false
            }
        })

    }


    /**
     * ShowNoCategorySelected shows the empty text and hides the strip. UpdateCategoryAdapter
     * refreshes the selected-categories strip. UpdateCategoryUponSelection replaces the contents
     * of the vertical list.
     */
    fun handleEvent(event: AdBurnCategoriesOfServicesPageEvents) {
        when (event) {
            AdBurnCategoriesOfServicesPageEvents.ShowNoCategorySelected -> whenNoCategoryIsSelected()
            is AdBurnCategoriesOfServicesPageEvents.UpdateCategoryAdapter -> updateSelectedCategoryAdapterUponSelection(
                event.selectedCategoryList
            )
            is AdBurnCategoriesOfServicesPageEvents.UpdateCategoryUponSelection -> updateVerticalCategoryAdapter(
                event.selectedCategoryList
            )
        }
    }

    /**
     * Hides the empty text and shows the strip before swapping data, so a strip hidden by
     * whenNoCategoryIsSelected appears again. The adapter and a horizontal, non-reversed layout
     * manager are assigned on every call.
     */
    private fun updateSelectedCategoryAdapterUponSelection(selectedCategoryList:  List<ReviewCategory>) {
        binding.adburnWriteReviewNoCategoriesSelectedText.invisible()
        binding.adburnWriteReviewCategoryResultsSelectedCategoriesHorizontalRecyclerview.also {
            it.visible()
            with(it) {
                adapter = horizontalListAdapter
                layoutManager =
                    LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
            }
            horizontalListAdapter.swapData(selectedCategoryList)
        }
    }

    private fun whenNoCategoryIsSelected() {
        binding.adburnWriteReviewNoCategoriesSelectedText.visible()
        binding.adburnWriteReviewCategoryResultsSelectedCategoriesHorizontalRecyclerview.invisible()
    }

    private fun updateVerticalCategoryAdapter(categoryList: List<ReviewCategory>) {
        verticalListAdapter.swapData(categoryList)
    }

    /**
     * Events accepted by handleEvent. The two events that carry a list differ only in which
     * adapter receives that list.
     */
    sealed class AdBurnCategoriesOfServicesPageEvents {
        data class UpdateCategoryAdapter(val selectedCategoryList: List<ReviewCategory>) :
            AdBurnCategoriesOfServicesPageEvents()

        object ShowNoCategorySelected :
            AdBurnCategoriesOfServicesPageEvents()

        data class UpdateCategoryUponSelection(val selectedCategoryList: List<ReviewCategory>) :
            AdBurnCategoriesOfServicesPageEvents()
    }
}

package com.norrino.consumer.directory

import com.norrino.consumer.entity.Category
import com.norrino.consumer.entity.ConsumerAddress
import com.norrino.consumer.utility.location.LocationUtility
import com.norrino.library.logging.EventLogger
import javax.inject.Inject

class DirectoryCategoryListPresenterImpl @Inject constructor(
    private val locationUtility: LocationUtility,
    private val eventLogger: EventLogger
    ): DirectoryCategoryListContract.Presenter {

    /**
     * Nullable so that calls made after onViewDestroyed become no-ops.
     */
    private var view: DirectoryCategoryListContract.View? = null
    private lateinit var viewModel: DirectorySearchViewModel
    /**
     * Category waiting for a zip. It is set only when a pick finds no zip, and it is cleared when
     * the toolbar closes without a usable change.
     */
    private var selectedCategory: Category? = null

    /**
     * Selection logic. A pick with a zip in the view model opens results at once. A pick without
     * one is held in selectedCategory while location is requested. The held pick resumes when a
     * zip arrives from location lookup or from the toolbar.
     */
    override fun onViewCreated(view: DirectoryCategoryListContract.View, viewModel: DirectorySearchViewModel) {
        this.view = view
        this.viewModel = viewModel
    }

    override fun onViewDestroyed() {
        view = null
    }

    override fun onCategorySelected(category: Category) {
        val params = mapOf("categoryid" to category.categoryOid)
        eventLogger.event("Directory Category List_Select a Category", params)
        val zip = viewModel.currentConsumerAddress()?.zip
        // Covers no address, a null zip, and an empty or whitespace-only zip.
        if(zip.isNullOrBlank()) {
            selectedCategory = category
            view?.requestLocationPermissions()
        } else {
            // A non-blank zip implies a non-null address, so this branch always navigates while
            // the view is attached.
            viewModel.currentConsumerAddress()?.let {
                view?.startResultsActivity(category, it)
            }
        }
    }

    override fun onLocationPermissionGranted() {
        locationUtility.getZipCodeForCurrentLocation { zip ->
            if (zip != null) {
                val address = ConsumerAddress()
                address.zip = zip
                // The new address holds only the zip; it replaces whatever address the view model
                // had.
                viewModel.setConsumerAddress(address)
                view?.updateToolbarAddressText(zip)
                view?.saveZipToSharedPrefs(zip)
                // With no pending category, the address is updated and saved but no screen opens.
                selectedCategory?.let {
                    view?.startResultsActivity(it, address)
                }
            } else {
                view?.showZipEntry()
            }
        }
    }

    override fun onLocationPermissionDenied() {
        view?.showZipEntry()
    }

    override fun onToolbarClosed(changed: Boolean) {
        val zip = viewModel.currentConsumerAddress()?.zip
        if(!zip.isNullOrBlank() && changed == true) {
            locationUtility.cancelAsync()
            selectedCategory?.let {
                val address = ConsumerAddress()
                address.zip = zip
                // Navigates with a fresh address carrying only the zip, not the view model's full
                // address.
                view?.startResultsActivity(it, address)
            }
        } else {
            // Closing with no change or with no zip drops the pending pick, so a later location
            // result will not navigate.
            selectedCategory = null
        }
    }

    override fun onToolbarSearchTapped() {
        eventLogger.event("Directory Category List_Search")
        viewModel.currentConsumerAddress()?.let {
            view?.startSearchActivity(it)
        }
    }

    override fun logPage() {
        eventLogger.onPageView("Directory Category List")
    }
}

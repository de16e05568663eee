/*
 * Shows paged directory search results for the selected category and location, keeping the list
 * and last page in the shared view model so a recreated view can reuse them. On first display or a
 * zip change, getResultsForZip resolves the zip to a city and state, stores that address and calls
 * getResults. getResults runs the repository query on the io scheduler, delivers the page on the
 * ui scheduler, and replaces or appends the stored list. The resultsLoading flag stops scroll
 * events from asking for a page while one is pending. setView and setViewModel must run before any
 * other callback, because both fields are lateinit.
 */
package com.norrino.consumer.directory

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.entity.ConsumerAddress
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.directory.DirectoryServiceProvider
import com.norrino.consumer.georef.manager.GeoRefManager
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.library.utils.StringUtils

import javax.inject.Inject

class DirectorySearchResultsPresenter @Inject
constructor(
    private val geoRefManager: GeoRefManager,
    private val eventLogger: EventLogger,
    private val authenticationRepository: AuthenticationRepository,
    private val newProjectManager: NewProjectManager,
    private val schedulerProvider: SchedulerProvider,
    private val repository: DirectorySearchRepository
) : RxLifecycleAwarePresenter(), DirectorySearchResultsContract.Presenter {

    // Set by setView; reading it earlier throws UninitializedPropertyAccessException.
    private lateinit var view: DirectorySearchResultsContract.View
    private lateinit var viewModel: DirectorySearchViewModel
    // True from the start of a zip lookup until its page request succeeds or fails, or the lookup
    // finds no category; onScrolledNearBottom checks it before paging.
    private var resultsLoading = false

    override fun onResultTapped(sp: DirectoryServiceProvider, index: Int) {

        //featured pros (the first three) are called via xmPhoneNumber
        val phoneNumber = if (index in 0..2) {
            StringUtils.stripNonDigits(sp.xmPhoneNumber)
        } else {
            StringUtils.stripNonDigits(sp.dirPhoneNumber)
        }

        val cachedEntityId = authenticationRepository.cachedEntityIdAsLong
        // A cached entity id above zero, on a user who is not AL-migrated, gives a null provider;
        // anyone else gets one built from the tapped entry.
        val spri =
            if (cachedEntityId > 0 && !authenticationRepository.isALMigratedUserHash) {
                null
            } else {
                ServiceProvider().let {
                    it.id = sp.spId
                    it.companyName = sp.companyName
                    it.ratingCount = sp.totalReviews
                    it.compositeRating = sp.compositeRating
                    it.companyOverview = sp.companyDescription
                    // Stays null if no address has been stored yet.
                    it.servicesZipCode = viewModel.currentConsumerAddress()?.zip
                    it
                }
            }

        // The featured flag uses the same 0..2 range as the phone choice, so index 3 logs false.
        eventLogger.event(
            "Directory Category Page_Select SP", mapOf(
                "SPID" to sp.spId,
                "isFeaturedPro" to (index in 0..2)
            )
        )

        view.openProfile(sp.spId, spri, phoneNumber)
    }

    // Clearing the disposables cancels a pending geo lookup and page request, so a stale page
    // cannot arrive after the new zip's results.
    override fun onZipCodeChanged(newZipCode: String) {

        //cancel any pending lookups
        compositeDisposables.clear()

        getResultsForZip(newZipCode, 1)
    }

    override fun onGetStartedTapped() {
        eventLogger.event("Directory Category Page_Cross Sell")

        val category = viewModel.selectedCategory
        val zipCode = viewModel.currentConsumerAddress()?.zip
        // With no category or a blank zip, the cross-sell event is still logged, but nothing else
        // happens.
        if (category != null && !zipCode.isNullOrBlank()) {
            // The project is reset first, so the three fields below go into a fresh project.
            newProjectManager.initializeNewProject()
            newProjectManager.project.category = category
            newProjectManager.project.postalCode = zipCode
            newProjectManager.project.taskName = category.name

            view.startNewProjectActivity()
        }
    }

    override fun onViewCreated() {
        super.onViewCreated()

        // if we have old results, don't make another call
        val oldResults = viewModel.searchResults
        // Stored results survive view recreation, so they are shown again without a network call.
        if (oldResults.isNotEmpty()) {
            view.updateResults(oldResults)
            view.hideLoadingIndicator()
        } else {
            val zipCode = viewModel.currentConsumerAddress()?.zip
            if (zipCode != null) {
                getResultsForZip(zipCode, 1)
            } else {
                view.showNoResultsText()
            }
        }
    }

    override fun onScrolledNearBottom() {

        // With no page loaded yet, lastSearchPage is null and both sides of the check below are 0,
        // so no request is made.
        var currentPage = viewModel.lastSearchPage?.currentPage ?: 0
        val address = viewModel.currentConsumerAddress()

        // The elvis operator binds tighter than the comparison; with page 2 of 5 loaded and
        // nothing pending, page 3 is requested.
        if (currentPage < viewModel.lastSearchPage?.numPages ?: 0 && !resultsLoading) {

            if (address != null && address.city != null && address.state != null) {

                val categoryId = viewModel.selectedCategory?.categoryOid

                if (categoryId != null) {
                    // A stored city and state skip the geo lookup; without a category id the
                    // scroll does nothing.
                    getResults(
                        categoryId,
                        address.city!!,
                        address.state!!,
                        currentPage + 1
                    )
                }

            } else {
                // try to use the zip code
                val zipCode = viewModel.currentConsumerAddress()?.zip
                if (zipCode != null) {
                    getResultsForZip(zipCode, currentPage + 1)
                } else {
                    view.showNoResultsText()
                }
            }
        }
    }

    private fun getResultsForZip(zipCode: String, page: Int) {

        // Only a first-page load shows the full loading indicator; later pages append quietly.
        if (page == 1) {
            view.showLoadingIndicator()
        }
        // Set before the async geo lookup so that scroll events arriving meanwhile don't request
        // the same page again. It is cleared when the getResults request finishes, or when no
        // category is selected.
        resultsLoading = true

        // look up geo based on zip code, initiate VP search
        addManagedDisposable(
            geoRefManager.getGeo(zipCode) { geo ->

                //save off for use in profile
                viewModel.setConsumerAddress(ConsumerAddress().also {
                    // Storing the resolved city and state lets later scroll requests take the
                    // direct city/state path.
                    it.zip = zipCode
                    it.city = geo.cityName
                    it.state = geo.stateCode
                })

                val category = viewModel.selectedCategory

                if (category != null) {

                    view.setHeaderText(category.name, geo.cityName, geo.stateCode)

                    getResults(
                        category.categoryOid,
                        geo.cityName,
                        geo.stateCode,
                        page
                    )
                } else {
                    // With no category there is nothing to fetch, so loading ends here.
                    view.hideLoadingIndicator()
                    resultsLoading = false
                }
            }
        )
    }

    // Requests one page for a category and city/state; the subscription is managed, so
    // onZipCodeChanged can cancel it.
    private fun getResults(categoryId: Long, city: String, state: String, page: Int) {

        //fetch the requested page of directory results
        addManagedDisposable(
            repository.getDirectorySearchResults(
                categoryId,
                city,
                state,
                page
            )
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .subscribe(
                    { value ->

                        if (value.entryList.isNotEmpty()) {
                            // Only a non-empty page updates lastSearchPage; an empty page shows
                            // the no-results text even if earlier pages are on screen.
                            viewModel.lastSearchPage = value
                            if (page == 1) {
                                // Page 1 replaces the list; featuredProsPresented is min(size, 3),
                                // so 2 results log 2.
                                viewModel.searchResults = value.entryList

                                eventLogger.onPageView(
                                    "Directory Pro Results", mapOf(
                                        "categoryId" to viewModel.selectedCategory?.categoryOid,
                                        "zip" to viewModel.currentConsumerAddress()?.zip,
                                        "featuredProsPresented" to minOf(
                                            viewModel.searchResults.size,
                                            3
                                        )
                                    )
                                )
                            } else {
                                // Later pages are appended to the stored list.
                                viewModel.searchResults =
                                    viewModel.searchResults.plus(value.entryList)
                            }

                            view.updateResults(viewModel.searchResults)
                            view.hideLoadingIndicator()
                            resultsLoading = false
                        } else {
                            view.showNoResultsText()
                            resultsLoading = false
                        }

                    },
                    {
                        // Any failure, at any page, shows the no-results text and clears the flag
                        // so scrolling can retry.
                        view.showNoResultsText()
                        resultsLoading = false
                    }
                )
        )
    }

    override fun setView(view: DirectorySearchResultsContract.View) {
        this.view = view
    }

    // Must run before onViewCreated, which reads the stored results at once.
    override fun setViewModel(viewModel: DirectorySearchViewModel) {
        this.viewModel = viewModel
    }
}

/*
 * Drives the home screen by building its list of sections from seven Rx sources, combining them in
 * a fixed order for the view, and turning taps into analytics events, new-project setup and
 * navigation. onViewCreated has to run first. It binds the observer for pro-initiated payment
 * requests to the view's lifecycle and makes sure an icon-test A/B decision is cached, which
 * refreshAllData and the browse-by-category section read without a guard. refreshAllData runs from
 * onResume and swipe-refresh, and it picks one of two section orders from sign-in state, the
 * cached condition and an app property. For logged-in users, onResume also starts an async chain:
 * service requests, then Handy pre-rate info, then a rating-test decision. That chain decides
 * whether to show the rate-and-tip module, whose stored info onHandyDoneClicked later submits, and
 * all subscriptions collect in one CompositeDisposable that onViewDestroyed clears.
 */
package com.norrino.consumer.submitpath.home2020

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.R
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.appproperty.isHomeScreenReorderEnabled
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.conversioneventmanager.ConversionEventManager
import com.norrino.consumer.conversioneventmanager.model.ConversionEvent
import com.norrino.consumer.entity.Category
import com.norrino.consumer.entity.Consumer
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.handy.model.HandyPreRateInfoDTO
import com.norrino.consumer.handy.model.HandyRateRequestDTO
import com.norrino.consumer.mvp.ViewPresenter
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.servicerequest.manager.ServiceRequestResultsManager
import com.norrino.consumer.submitpath.home2020.inspiration.InspirationItem2020
import com.norrino.consumer.submitpath.home2020.model.CarouselItem
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceCategory
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceTask
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.consumer.utility.SafeLet
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.notificationcenter.NotificationCenterRepository
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function7
import kotlinx.coroutines.rx2.asObservable
import timber.log.Timber

/**
 * The home view drives the presenter through these calls, and HomeAdapter2020.Listener adds the
 * click callbacks from the section rows; Default below implements both.
 */
interface HomePresenter2020 : ViewPresenter, HomeAdapter2020.Listener {

    /**
     * Rebuilds every section and replaces the adapter list once all seven sources have emitted;
     * onResume and onSwipeRefresh both lead here.
     */
    fun refreshAllData()

    fun onResume()

    fun onSwipeRefresh()

    fun onNewIntent(intent: Intent)

    /**
     * Rating and tip go unchanged into the rate request; only the tip written to the analytics
     * event is divided by 100.
     */
    fun onHandyDoneClicked(rating: Int, tip: Int)

    fun onTokenSentToAdjust()

    /**
     * Stores the zip without reloading anything; sections and new projects pick it up on the next
     * refresh or click.
     */
    fun updateZipCode(newZipCode: String?)

    fun onNewPaymentRequestPopUpCloseActionClicked()

    fun onNewPaymentRequestPopUpTermsAndConditionsClicked()

    fun onNewPaymentRequestPopUpPayNowButtonClicked(paymentStatus: PaymentStatus)

    fun onNewPaymentRequestPopupDismissedViaBackgroundClick()

    fun onNewPaymentRequestPopupShown()

    /**
     * Lets each section decide whether it appears; every item reports true unless it overrides
     * shouldShow.
     */
    interface Showable {
        /**
         * Determines whether or not the Item should be shown in the UI
         */
        fun shouldShow(): Boolean = true
    }

    sealed class AdapterItem : Showable {
        /**
         * Welcome header for the cached consumer, if any.
         */
        data class Welcome(val consumer: Consumer? = null) : AdapterItem()

        /**
         * Search bar
         */
        data class Search(val showCamera: Boolean, val showMic: Boolean) : AdapterItem()

        /**
         * Global Carousel
         */
        data class Carousel(val items: List<CarouselItem>) : AdapterItem() {
            /**
             * Reports false when no items survive parsing and the promo flags, e.g. a two-item
             * carousel with both flags off ends up empty.
             */
            override fun shouldShow() = items.isNotEmpty()
        }

        /**
         * Section is called Browse By Category
         */
        data class BrowseByCategory(val categories: List<FixedPriceCategory>) : AdapterItem()

        /**
         * Popular projects section
         */
        data class PopularProjects(val zip: String?, val tasks: List<FixedPriceTask>) : AdapterItem()

        /**
         * Trending projects section.
         * These are defined by the ids in this class.
         */
        data class Trending(val zip: String?, val tasks: List<FixedPriceTask>?) : AdapterItem()

        /**
         * Get Inspired
         */
        data class GetInspired(val inspirations: List<InspirationItem2020>) : AdapterItem()

        /**
         * Redeclaring these as abstract forces every subclass to supply equals and hashCode, which
         * the data classes here generate from their constructor properties.
         */
        abstract override fun equals(other: Any?): Boolean

        abstract override fun hashCode(): Int
    }

    /**
     * zipCode is a var that updateZipCode replaces; the section builders and click handlers read
     * it at the moment they run, so it may be null.
     */
    class Default(internal val view: HomeView2020,
                  internal val schedulerProvider: SchedulerProvider,
                  private val resourceProvider: ResourceProvider,
                  private val authenticationRepository: AuthenticationRepository,
                  private val eventLogger: EventLogger,
                  internal val serviceRequestResultsManager: ServiceRequestResultsManager,
                  private val handyBookingsRepository: HandyBookingsRepository,
                  private val abTestManager: ABTestManager,
                  private val conversionEventManager: ConversionEventManager,
                  private val newProjectManager: NewProjectManager,
                  private val appPropertyManager: AppPropertyManager,
                  private val consumerManager: ConsumerManager,
                  private var zipCode: String?,
                  private var notificationCenterRepository: NotificationCenterRepository
    ) : HomePresenter2020 {

        /**
         * Holds every subscription the presenter starts; onViewCreated swaps in a new instance and
         * onViewDestroyed clears it, disposing pending loads and Handy requests.
         */
        internal var disposables = CompositeDisposable()

        /**
         * Set only once the Handy rating module is actually shown; onHandyDoneClicked submits
         * nothing while it is null.
         */
        private var handyPreRateInfo: HandyPreRateInfoDTO? = null

        /**
         * The last combined section list, written on the UI scheduler after each successful
         * refresh.
         */
        private var items = listOf<AdapterItem>()

        /**
         * Remembers which five trending tasks each zip received, so repeated refreshes for the
         * same zip show the same set; all access goes through its own lock.
         */
        private var zipToTrendingMap = hashMapOf<String, List<FixedPriceTask>>()

        override fun onViewCreated() {
            // A fresh container per view lifecycle keeps subscriptions from a destroyed view apart
            // from the new one.
            disposables = CompositeDisposable()
            // For each emitted list, the first status whose initiatedBy equals "pro" opens the
            // modal; a null list or one without such a status does nothing.
            val paymentRequestObserver = Observer<List<PaymentStatus>?> {
                // The singleton flag limits the modal to a single showing: after showedModal is
                // called, later emissions are ignored.
                if (!NewPaymentRequestedModalShownRepository.ModalShownSingleton.modalHasShown()) {
                    val hasPaymentStatusRequestedByPro = it?.find {paymentStatus ->
                        paymentStatus.initiatedBy == "pro"
                    }
                    if (hasPaymentStatusRequestedByPro != null) {
                        view.showNewPaymentRequestedModal(hasPaymentStatusRequestedByPro.provider.proName, hasPaymentStatusRequestedByPro)
                        NewPaymentRequestedModalShownRepository.ModalShownSingleton.showedModal()
                    }
                }
            }
            // The cast requires the view to also be a LifecycleOwner, and the observer is
            // registered against that lifecycle rather than removed by hand.
            notificationCenterRepository.unreadPaymentRequests.observe(view as LifecycleOwner, paymentRequestObserver)
            // Runs after the observer is registered and before any refresh, because it ensures the
            // cached icon-test decision that refreshAllData reads.
            handleTestsAndSetUpAdapter()
        }

        private fun handleTestsAndSetUpAdapter() {
            // A missing cached decision surfaces as IllegalStateException; the decision is then
            // fetched with blockingGet, which holds the calling thread until it arrives, and saved
            // for the app's lifetime so later cached reads succeed.
            try {
                abTestManager.getCachedABTestDecision(ABTests.homeScreenIconTest)
            } catch (e: IllegalStateException) {
                val testResults = abTestManager.getDecisionForABTest(ABTests.homeScreenIconTest).blockingGet()
                abTestManager.saveTestDecisionForApplicationLifetime(testResults)
            }

            // The adapter also receives the A/B manager, so it can consult the same icon-test
            // decision.
            view.setUpAdapter(this, abTestManager)
        }

        override fun onNewIntent(intent: Intent) {
            // Only an ACTION_VIEW intent carrying a data string counts as a deep link; every
            // intent still logs the Home page view and initializes a project through the
            // NewProjectManager singleton rather than the injected instance.
            if (Intent.ACTION_VIEW == intent.action && intent.dataString != null) {
                eventLogger.event("Deep Link - MM All Categories")
            }
            eventLogger.onPageView("Home")
            NewProjectManager.getInstance().initializeNewProject()
        }

        override fun onViewDestroyed() {
            // clear disposes every subscription but leaves the container usable.
            disposables.clear()
        }

        override fun onSwipeRefresh() {
            refreshAllData()
        }

        override fun onResume() {
            // The Handy check runs only for a logged-in user; the refresh runs either way.
            if (authenticationRepository.isLoggedIn()) {
                checkSRsForHandyPreRateInfo()
            }

            refreshAllData()
        }

        override fun onSearchClicked() {
            eventLogger.event("Home_Search")
            view.onSearchClicked()
        }

        override fun viewAllCategoriesClicked(isFromGrid: Boolean) {
            // isFromGrid picks the event name; onCategoryClicked also passes true here when the
            // tile with oid 0 is tapped.
            if (isFromGrid) {
                eventLogger.event("Home_View All Categories Carousel")
            } else {
                eventLogger.event("Home_View All Categories")
            }
            view.launchAllCategoriesActivity()
        }

        override fun onCategoryClicked(category: FixedPriceCategory, showPopularProjects: Boolean) {
            // The browse list gives its real categories negative oids; only the View All tile uses
            // 0.
            if (category.oid != 0L) {
                eventLogger.event("Home_Browse by Category Selection", mapOf<String, Any>("categoryid" to category.oid))

                // Both branches below run after the selection event has been logged with the
                // category oid.
                if (showPopularProjects) {
                    view.launchPopularProjectsActivity(category)
                } else {
                    // If we're not going to Popular Projects, we go straight
                    // to the New Project screen. Set it up.
                    conversionEventManager.logEvent(ConversionEvent.SELECT_CATEGORY)
                    // The project is initialized before its category, zip and task name are
                    // written, and the activity launches only after all of them are set.
                    newProjectManager.initializeNewProject()
                    newProjectManager.project.setCategory(Category().apply {
                        categoryOid = category.oid
                        name = category.name
                    })
                    newProjectManager.project.postalCode = zipCode
                    newProjectManager.project.taskName = category.name

                    view.launchNewProjectActivity()
                }
            } else {
                // Get ID, if 0, it means we should simply launch the "View All"
                // screen. Treate it as though they clicked the View All.
                viewAllCategoriesClicked(true)
            }
        }

        /**
         * Treats the task like a category: its oid becomes the project's categoryOid, is logged as
         * "categoryid", and the conversion event is SELECT_CATEGORY.
         */
        override fun onHandymanServicesClicked(task: FixedPriceTask) {
            eventLogger.event("Home_Popular Projects Selection", mapOf<String, Any>("categoryid" to task.oid))

            conversionEventManager.logEvent(ConversionEvent.SELECT_CATEGORY)
            newProjectManager.initializeNewProject()
            newProjectManager.project.setCategory(Category().apply {
                categoryOid = task.oid
                name = task.name
            })
            newProjectManager.project.postalCode = zipCode
            newProjectManager.project.taskName = task.name

            view.launchNewProjectActivity()
        }

        /**
         * Unlike the category paths, the task oid goes into taskID and no category is set; the
         * conversion event is SELECT_TASK.
         */
        override fun onTaskClicked(task: FixedPriceTask) {
            eventLogger.event("Home_Popular Projects Selection", mapOf<String, Any>("taskid" to task.oid))

            conversionEventManager.logEvent(ConversionEvent.SELECT_TASK)
            newProjectManager.initializeNewProject()
            newProjectManager.project.postalCode = zipCode
            newProjectManager.project.taskName = task.name
            newProjectManager.project.taskID = task.oid

            view.launchNewProjectActivity()
        }

        /**
         * Same project setup as onTaskClicked, but it also logs the row position and sends no
         * conversion event.
         */
        override fun onTrendingProjectClicked(task: FixedPriceTask, position: Int) {
            eventLogger.event("Home_Trending Projects Selection",
                    mapOf<String, Any>(
                            "home_trending_position" to position,
                            "taskid" to task.oid))

            newProjectManager.initializeNewProject()
            newProjectManager.project.postalCode = zipCode
            newProjectManager.project.taskName = task.name
            newProjectManager.project.taskID = task.oid

            view.launchNewProjectActivity()
        }

        /**
         * Fetches new data from all modules and shows it in the Adapter.
         *
         */
        override fun refreshAllData() {
            // The loading indicator stays visible until the combined stream emits; if the stream
            // errors instead, only a log line is written.
            view.showLoading()

            // Read without a try, relying on handleTestsAndSetUpAdapter having cached a decision
            // earlier.
            val chosenCondition = abTestManager.getCachedABTestDecision(ABTests.homeScreenIconTest).chosenCondition
            val isSignedIn = consumerManager.cachedConsumer != null
            // The reordered layout needs all three conditions: a cached consumer, condition 1 and
            // the reorder property. For example, a signed-in user in condition 0 still gets the
            // signed-out order.
            if (isSignedIn && chosenCondition == 1 && appPropertyManager.isHomeScreenReorderEnabled) {
                getSignedInModules()
            } else {
                getSignedOutModules()
            }
        }

        private fun getSignedOutModules() {
            // runCatching covers only building and subscribing the chain; errors raised inside the
            // sources reach the subscribe error lambda instead.
            runCatching {
                // combineLatest waits until every source has emitted at least once. Each source is
                // a single fromCallable value run on io, so a successful refresh yields one list
                // ordered welcome, search, carousel, browse, popular, trending, inspired.
                disposables.add(
                        Observable.combineLatest(
                                getWelcomeSection().subscribeOn(schedulerProvider.io()),
                                getSearchSection().subscribeOn(schedulerProvider.io()), // Search
                                getCarouselSection().subscribeOn(schedulerProvider.io()),
                                getBrowseByCategorySection().subscribeOn(schedulerProvider.io()),
                                getPopularProjectsSection(zipCode).subscribeOn(schedulerProvider.io()),
                                getTrendingSection(zipCode).subscribeOn(schedulerProvider.io()),
                                getGetInspiredSection().subscribeOn(schedulerProvider.io()),
                                Function7 { welcome: AdapterItem.Welcome,
                                            search: AdapterItem.Search,
                                            carousel: AdapterItem.Carousel,
                                            browseByCategory: AdapterItem.BrowseByCategory,
                                            popularProjects: AdapterItem.PopularProjects,
                                            trending: AdapterItem.Trending,
                                            getInspired: AdapterItem.GetInspired ->
                                    listOf<AdapterItem>(welcome, search, carousel, browseByCategory,
                                            popularProjects, trending, getInspired)
                                }
                        )
                                .observeOn(schedulerProvider.ui())
                                .subscribe({
                                    // items, the adapter and the loading state are all updated
                                    // together on the UI scheduler.
                                    items = it
                                    view.updateAdapter(it)
                                    view.hideLoading()
                                }, { Timber.e(it) })
                )
            }.onFailure {
                Timber.e(it, "Error loading signed-out home modules")
            }
        }

        private fun getSignedInModules() {
            // Same mechanics as getSignedOutModules; only the order differs, moving trending and
            // popular projects ahead of browse by category.
            runCatching {
                disposables.add(
                        Observable.combineLatest(
                                getWelcomeSection().subscribeOn(schedulerProvider.io()),
                                getSearchSection().subscribeOn(schedulerProvider.io()),
                                getCarouselSection().subscribeOn(schedulerProvider.io()),
                                getTrendingSection(zipCode).subscribeOn(schedulerProvider.io()),
                                getPopularProjectsSection(zipCode).subscribeOn(schedulerProvider.io()),
                                getBrowseByCategorySection().subscribeOn(schedulerProvider.io()),
                                getGetInspiredSection().subscribeOn(schedulerProvider.io()),
                                Function7 { welcome: AdapterItem.Welcome,
                                            search: AdapterItem.Search,
                                            carousel: AdapterItem.Carousel,
                                            trending: AdapterItem.Trending,
                                            popularProjects: AdapterItem.PopularProjects,
                                            browseByCategory: AdapterItem.BrowseByCategory,
                                            getInspired: AdapterItem.GetInspired ->
                                    listOf<AdapterItem>(welcome, search, carousel, trending,
                                            popularProjects, browseByCategory, getInspired)
                                }
                        )
                                .observeOn(schedulerProvider.ui())
                                .subscribe({
                                    items = it
                                    view.updateAdapter(it)
                                    view.hideLoading()
                                }, { Timber.e(it) })
                )
            }.onFailure {
                Timber.e(it, "Error loading signed-in home modules")
            }
        }


        /*
        Adapter Section Helpers
         */

        private fun getWelcomeSection(): Observable<AdapterItem.Welcome> {
            // Reads the cached consumer at subscription time, so each refresh reflects sign-in
            // changes; a null consumer still yields a Welcome item.
            return Observable.fromCallable {
                AdapterItem.Welcome(consumerManager.cachedConsumer)
            }
        }

        private fun getSearchSection(): Observable<AdapterItem.Search> {
            return Observable.fromCallable {
                // Camera and mic are always off.
                AdapterItem.Search(false, false)
            }
        }

        private fun getCarouselSection(): Observable<AdapterItem.Carousel> {
            // A failure reading or parsing the JSON is logged and replaced by an empty carousel,
            // so this source cannot fail the combined refresh.
            return Observable
                    .fromCallable {
                        val gson = GsonBuilder().create()
                        // The TypeToken asks Gson for a mutable list so the promo flags below can
                        // remove entries in place; use closes the stream even when parsing throws.
                        val typeToken = object : TypeToken<MutableList<CarouselItem>>() {}.type
                        val items = resourceProvider
                                .getRawResourceInputStream(R.raw.home_carousel)
                                .use {
                                    gson.fromJson<MutableList<CarouselItem>>(
                                            it.bufferedReader(),
                                            typeToken
                                    ).apply {
                                        // Optionally show second carousel item
                                        if (!(appPropertyManager.getAppProperty(
                                                        "com.obridex.mobileapps",
                                                        "android.home.promo.carousel.2.enabled").getFirstValue().toBoolean() ?: false) &&
                                                size > 1) {
                                            // Item 1 is removed before item 0 so both indexes
                                            // refer to the original order. With [A, B, C] and both
                                            // flags off, removing 1 gives [A, C], then removing 0
                                            // gives [C]; the reverse order would drop A and C
                                            // instead.
                                            removeAt(1)
                                        }
                                        // Optionally show first carousel item
                                        if (!(appPropertyManager.getAppProperty(
                                                        "com.obridex.mobileapps",
                                                        "android.home.promo.carousel.1.enabled").getFirstValue().toBoolean() ?: false) &&
                                                isNotEmpty()) {
                                            // An item stays only when its property converts to
                                            // true; the size and emptiness checks keep removeAt in
                                            // range for short lists.
                                            removeAt(0)
                                        }
                                    }
                                }
                        AdapterItem.Carousel(items)
                    }
                    .doOnError { Timber.e(it) }
                    .onErrorReturnItem(AdapterItem.Carousel(emptyList()))
        }

        private fun getPopularProjectsSection(zip: String?): Observable<AdapterItem.PopularProjects> {
            // Each call builds a new callable that captures the zip passed in.
            return Observable.fromCallable(PopularProjectsSectionCallable(zip))
        }

        /**
         * The candidate list is rebuilt on every call; the actual selection happens inside the
         * callable.
         */
        private fun getTrendingSection(zip: String?): Observable<AdapterItem.Trending> {
            // Projects that we might show as trending; only 5 of these
            // 8 are shown at any given time.
            val possibleProjects = listOf(
                    FixedPriceTask(46471, "Tree Trimming", imageUrl = "trending_tree_trimming"),
                    FixedPriceTask(40073, "Air Conditioning Install", imageUrl = "trending_ac_install"),
                    FixedPriceTask(40117, "Exterior Painting", imageUrl = "trending_exterior_painting"),
                    FixedPriceTask(40058, "Wood Fence Install", imageUrl = "trending_wood_fence_install"),
                    FixedPriceTask(61720, "Interior Painting", imageUrl = "trending_interior_painting"),
                    FixedPriceTask(40022, "Decks & Porches", imageUrl = "trending_decks_and_porches"),
                    FixedPriceTask(40878, "Concrete Patios", imageUrl = "trending_concrete_patios"),
                    FixedPriceTask(40015, "Concrete Drives & Flooring", imageUrl = "trending_concrete_drives_and_flooring")
            )
            // The lock keeps the map lookup and the write together while the callable runs on the
            // io scheduler.
            return Observable.fromCallable { synchronized(zipToTrendingMap) {

                // If we have zips mapped, we know which trending categories
                // should be shown now.
                val trending = when {
                    // An empty map takes the first five (Tree Trimming through Interior Painting),
                    // a zip already mapped reuses its list, and any other case draws five at
                    // random. For example, a first refresh with zip A stores the fixed five for A,
                    // switching to zip B stores a shuffled five, and returning to A shows A's
                    // original five.
                    zipToTrendingMap.isEmpty() -> possibleProjects.take(5)
                    zipCode != null && zipToTrendingMap[zipCode] != null -> zipToTrendingMap[zipCode]!!
                    else -> possibleProjects.shuffled().take(5)
                }

                // A null zip stores nothing, so once the map holds any entry, a null zip gets a
                // fresh shuffle on every refresh.
                zipCode?.let { zipToTrendingMap[it] = trending }

                // The lookup above reads the zipCode field, while the emitted item carries the zip
                // argument.
                AdapterItem.Trending(zip, trending)
            } }
        }

        private fun getGetInspiredSection(): Observable<AdapterItem.GetInspired> {
            // GetInspiredSectionCallable is passed as an object, so the same instance serves every
            // refresh.
            return Observable.fromCallable(GetInspiredSectionCallable)
        }

        private fun getBrowseByCategorySection(): Observable<AdapterItem.BrowseByCategory> {
            /*
                Removes the 'View All' category for condition 0 of the home screen icon AB test
             */
            return Observable.fromCallable {
                // Read inside the callable, so it runs on the io scheduler and also needs a cached
                // decision.
                val abTestDecision = abTestManager.getCachedABTestDecision(ABTests.homeScreenIconTest)

                val browseByCategories = listOf(
                        FixedPriceCategory(-15268, "Additions & Remodels", "home_category_icon_additions_and_remodeling"),
                        FixedPriceCategory(-15269, "Roofing & Gutters", "home_category_icon_roofing"),
                        FixedPriceCategory(-15270, "Painting", "home_category_icon_painting"),
                        FixedPriceCategory(-15229, "Cleaning", "home_category_icon_cleaning_and_maid_service"),
                        FixedPriceCategory(-15271, "Plumbing", "home_category_icon_plumbing"),
                        FixedPriceCategory(-15272, "Heating & Cooling", "home_category_icon_air_conditioning"),
                        FixedPriceCategory(0, "View All", "home_category_icon_more"))

                val _browseByCategories =
                        when (abTestDecision.chosenCondition) {
                            0 -> {
                                // dropLast(1) works because View All is the last entry of the list
                                // above.
                                browseByCategories.dropLast(1)
                            }
                            else -> {
                                // Every other condition, including any unexpected value, keeps all
                                // seven entries.
                                browseByCategories
                            }
                        }

                AdapterItem.BrowseByCategory(_browseByCategories)
            }
        }

        /**
         * If any Service Request is a Handy request, we get the
         * pre-rate info for the handy section.
         */
        fun checkSRsForHandyPreRateInfo() {
            // The first of three async steps: service requests, then pre-rate info, then the
            // rating-test decision, each started only from the previous step's success.
            disposables.add(
                    serviceRequestResultsManager
                            .getServiceRequestsFromServer(true)
                            .observeOn(schedulerProvider.ui())
                            .subscribeOn(schedulerProvider.io())
                            .subscribe({
                                // A single Handy request anywhere in the list is enough; with
                                // none, nothing further happens.
                                if (it.serviceRequests.any { s -> s.isHandyRequest }) {
                                    getHandyPreRateInfo()
                                }
                            }, { Timber.e(it) })
            )
        }

        override fun onNewPaymentRequestPopupShown() {
            eventLogger.event("Home_Payment Request Overlay Displayed")
        }

        private fun getHandyPreRateInfo() {
            // The Flow is converted to an Observable, so every non-null emission reruns the test
            // sorting, and null emissions are skipped.
            disposables.add(
                    handyBookingsRepository
                            .getPreRateInfoFlow().asObservable()
                            .observeOn(schedulerProvider.ui())
                            .subscribeOn(schedulerProvider.io())
                            .subscribe({
                                it?.let { sortUserIntoHandyTest(it) }
                            }, { Timber.e(it) })
            )
        }

        private fun sortUserIntoHandyTest(preRateInfo: HandyPreRateInfoDTO) {
            // Before showing the handy ratings and tip module, we check with the
            // AbTestManager for an updated value for what test we should display
            disposables.add(
                    abTestManager
                            .getDecisionForABTest(ABTests.handyRatingTest)
                            .observeOn(schedulerProvider.ui())
                            .subscribeOn(schedulerProvider.io())
                            .subscribe({
                                // Condition 0, or a booking whose rating has already been shown,
                                // skips everything. Conditions 1 and 2 choose the showHandy
                                // variant, while any other nonzero value skips showHandy but still
                                // runs the steps below.
                                if (it.chosenCondition != 0 && !view.hasHandyRatingBeenShown(preRateInfo.booking.externalId)) {
                                    when (it.chosenCondition) {
                                        1 -> view.showHandy(false)
                                        2 -> view.showHandy(true)
                                    }

                                    // Stored here so onHandyDoneClicked can build the request for
                                    // this booking.
                                    handyPreRateInfo = preRateInfo

                                    // The Tip component is the same no matter what we're showing
                                    view.showHandyTip(authenticationRepository.isHardAuthenticated())

                                    // Show the info we fetched
                                    val provider = preRateInfo.booking.providers.first().provider
                                    // first() needs at least one provider on the booking; a
                                    // missing provider name is shown as "your pro".
                                    view.populateView(
                                            preRateInfo.booking.externalId,
                                            preRateInfo.booking.service.name,
                                            provider.name ?: "your pro",
                                            provider.profilePhotoUrl)

                                    eventLogger.onPageView("FP Rate And Tip")
                                }
                            }, { Timber.e(it) })
            )
        }

        override fun onHandyDoneClicked(rating: Int, tip: Int) {
            eventLogger.event("FP Rate And Tip_Star Rating", mapOf("starRating" to rating))
            // Integer division: a tip of 250 is logged as 2, while the request below still sends
            // 250.
            eventLogger.event("FP Rate And Tip_Tip Value", mapOf("tipAmount" to (tip / 100)))

            // Submit the given rating to the Server
            handyPreRateInfo?.let {
                // Uses the first provider's externalId, falling back to "" when it is null.
                val dto = HandyRateRequestDTO(
                        "android",
                        it.booking.externalId,
                        it.booking.providers.first().provider.externalId ?: "",
                        rating,
                        tip)

                disposables.add(
                        handyBookingsRepository.submitRating(dto)
                                .observeOn(schedulerProvider.ui())
                                .subscribeOn(schedulerProvider.io())
                                .subscribe({
                                    // Failures go to HandyDoneErrorHandler, which receives the
                                    // presenter along with the same rating and tip.
                                    view.showHandySuccess()
                                }, HandyDoneErrorHandler(this, rating, tip))
                )
            }
        }

        override fun onTokenSentToAdjust() {
            eventLogger.event("ADJUST TOKEN SENT")
        }

        override fun onInspirationItemClicked(inspiration: InspirationItem2020) {
            // The inspiration title is logged before the activity launches.
            eventLogger.event("Home_Get Inspired Selection", mapOf<String, Any>("home_get_inspired" to inspiration.title))
            view.launchInspirationActivity(inspiration)
        }

        override fun onEnterZipClicked(isModifying: Boolean) {
            // isModifying picks the event name; the view handles zip entry the same way in both
            // cases.
            if (isModifying) {
                eventLogger.event("Home_Trending Projects Change Zip")
            } else {
                eventLogger.event("Home_Trending Projects Enter Zip")
            }
            view.onEnterZipClicked()
        }

        override fun onCarouselItemClicked(item: CarouselItem) {
            // The item's own clickEvent is logged before any behavior, even when it has neither a
            // link nor an overlay.
            eventLogger.event(item.clickEvent)
            val link = item.link
            val overlay = item.overlay

            // Behaviors are mutually exclusive; a link takes precedence
            when {
                // Nav to a url
                link?.isNotBlank() == true -> {
                    // A null or blank link counts as absent and falls through to the overlay
                    // check.
                    view.navigateToUrl(link)
                }
                // Show an overlay
                overlay != null -> {
                    // A page view is logged when the overlay opens; each of the two callbacks logs
                    // its own event, xEvent or closeEvent, and then dismisses the overlay.
                    eventLogger.onPageView(overlay.pageName)
                    view.showCarouselOverlay(overlay, {
                        eventLogger.event(overlay.xEvent)
                        view.dismissCarouselOverlay()
                    }, {
                        eventLogger.event(overlay.closeEvent)
                        view.dismissCarouselOverlay()
                    })
                }
                else -> {
                    // No default behavior for clicked item, log a warning
                    Timber.w("No click behavior for carousel item \"${item.header}\"")
                }
            }

        }
        override fun updateZipCode(newZipCode: String?) {
            // Only the field changes; the trending map keeps its entries for earlier zips.
            zipCode = newZipCode
        }

        override fun onNewPaymentRequestPopUpCloseActionClicked() {
            eventLogger.event("Home_Payment Request Overlay Close X")

            // Only the close action hides the modal here; the other modal callbacks just log.
            view.hideNewPaymentRequestedModal()
        }

        override fun onNewPaymentRequestPopUpTermsAndConditionsClicked() {
            eventLogger.event("Home_Payment Request Overlay Terms")
        }

        override fun onNewPaymentRequestPopUpPayNowButtonClicked(paymentStatus: PaymentStatus) {
            eventLogger.event("Home_Payment Request Overlay Close Pay Now")
            // srOid and proId are handed on together with a PayNowClickListener built from the
            // presenter and this payment status.
            SafeLet.safeLet(paymentStatus.srOid, paymentStatus.provider.proId, PayNowClickListener(this, paymentStatus))
        }

        override fun onNewPaymentRequestPopupDismissedViaBackgroundClick() {
            eventLogger.event("Home_Payment Request Overlay Close Dismiss")
        }
    }

}

/*
 * Shows a signed-in consumer's favorite pros grouped by service category and builds the row
 * objects for each pro. When online it asks the favorites manager to load in the background; the
 * list arrives through the observer callback, which redraws and then starts a reviews fetch. When
 * offline it reads cached pros from the local database. Every redraw rebuilds the category
 * grouping and fires a batch messaging-eligibility request, which redraws the list again when it
 * returns. The loadingPros flag stays set from the start of a load until the load finishes, and
 * errors are only shown to the user while it is set.
 */
package com.norrino.consumer.favoritepros.view

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.R
import com.norrino.consumer.appproperty.ConsumerAppPropertyExtensions
import com.norrino.consumer.consumermanager.model.ConsumerAuthenticatedObserver
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.consumermanager.model.ConsumerManagerObserver
import com.norrino.consumer.entity.OpportunityPro
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.favoritepros.model.FavoriteProsManager
import com.norrino.consumer.favoritepros.model.FavoriteProsManagerObserver
import com.norrino.consumer.favoritepros.model.PwcInfo
import com.norrino.consumer.favoritepros.vo.FavoritePro
import com.norrino.consumer.messaging.v2.data.eligibility.ProMessagingEligibilityRepository
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.ratingandreview.manager.RatingAndReviewManager
import com.norrino.consumer.ratingandreview.model.questionandanswer.MyReviewsResponse
import com.norrino.consumer.submitpath.matchedresults.model.ConsumerChoicePro
import com.norrino.consumer.submitpath.matchedresults.view.ProViewObject
import com.norrino.consumer.utility.DateUtility
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.consumer.webservice.utils.RetrofitUtils
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utility.NetworkUtility
import com.norrino.library.utils.DispatcherProvider
import com.norrino.library.utils.SchedulerProvider
import com.norrino.notificationcenter.NotificationCenterRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class DefaultFavoriteProsViewPresenter(
    private var view: FavoriteProsView,
    private val favoriteProsManager: FavoriteProsManager,
    private val eventLogger: EventLogger,
    private val networkUtility: NetworkUtility,
    private val appPropertyManager: AppPropertyManager,
    private val consumerManager: ConsumerManager,
    private val schedulerProvider: SchedulerProvider,
    private val authenticationRepository: AuthenticationRepository,
    private val rrManager: RatingAndReviewManager,
    private val notificationCenterRepository: NotificationCenterRepository,
    private val proMessagingEligibilityRepository: ProMessagingEligibilityRepository,
    private val dispatcherProvider: DispatcherProvider
) : RxLifecycleAwarePresenter(), FavoriteProsViewPresenter,
    FavoriteProsManagerObserver {
    /**
     * Null until a load or database read completes. Both null and empty lead to the no-pros state
     * in updateView.
     */
    private var favoritePros: List<FavoritePro>? = null
    /**
     * Set when getFavoritePros starts. It is cleared by an empty list, by the reviews arriving, or
     * by handleError, so a late error after a finished load shows nothing.
     */
    private var loadingPros: Boolean = false
    private var allReviewsLoaded: Boolean = false
    /**
     * The reviews callback redraws only when this is true. onFavoriteProsListChanged sets it just
     * before starting the reviews fetch.
     */
    private var allProActivityLoaded: Boolean = false
    private var consumerManagerObserver: ConsumerManagerObserver? = null
    private var proActivityLoadedCount: Int = 0
    /**
     * Rebuilt by createListData on every redraw. It holds one PwcInfo per distinct category
     * description, in the order each was first seen, until updateView sorts it.
     */
    private var headers: MutableList<PwcInfo> = mutableListOf()
    /**
     * Keyed by category description, so two pwcIds that share a description fall under one header.
     */
    private var categoryToProsMap: HashMap<String, MutableList<FavoritePro>> = hashMapOf()
    /**
     * Each successful reviews fetch replaces the whole contents rather than appending.
     */
    private val reviews: ArrayList<MyReviewsResponse> = arrayListOf()
    private var entityId: Long = -1

    /**
     * Asks the repository on every access, so a sign-in change between calls is picked up.
     */
    private val isLoggedIn: Boolean
        get() = authenticationRepository.isLoggedIn()

    /**
     * Kept in a field so onViewDestroyed can unregister the same instance. Any authentication
     * change triggers a redraw.
     */
    override fun onViewCreated() {
        super.onViewCreated()
        consumerManagerObserver = ConsumerAuthenticatedObserver {
            updateView()
        }.also { consumerManager.registerObserver(it) }
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        // Removes the observer saved in onViewCreated through the shared ConsumerManager instance.
        ConsumerManager.getInstance().unregisterObserver(consumerManagerObserver)
    }

    /**
     * Signed in and online, the view is updated later by the manager callbacks. Signed in and
     * offline, cached pros are shown at once. Signed out, only the signed-out state is drawn.
     */
    override fun setUpFavoritePros(forceRefresh : Boolean) {
        if (authenticationRepository.isLoggedIn()) {
            if (networkUtility.isOnline()) {
                getFavoritePros(forceRefresh)
            } else {
                // The database read runs on the calling thread.
                favoritePros = ManagerFactory.getInstance().db.favoriteProDao().getAll()
                updateView()
            }
        } else {
            updateView()
        }
    }

    override fun onReadNewMessage(pro: FavoritePro) {
        eventLogger.event("Favorite Favorite Pros_Read New Message")
        view.goToMessages(pro)
    }

    override fun setEntityId(entityId: Long) {
        this.entityId = entityId
    }

    private fun updateView() {
        Timber.v("updateView")
        // The network error is shown whenever the device is offline, even when a cached list is
        // drawn below it.
        if (!networkUtility.isOnline()) view.showNetworkErrorForLoad()
        view.updateIsSignedIn()
        if (isLoggedIn) {
            createListData()
            if (favoritePros.isNullOrEmpty()) {
                view.hideLoadingSpinner()
                view.showNoPros()
                logPage()
            } else {
                view.hideLoadingSpinner()
                // Sorting happens after createListData, so header order follows PwcInfo's own
                // ordering rather than the order pros arrived in.
                headers.sort()
                view.setReviews(reviews)
                view.populateExpandableList(headers, categoryToProsMap)
                view.showSwipeRefresh()
                logPage()
            }
        } else {
            view.updateIsSignedIn()
            logPage()
        }
        // The loading dialog from getFavoritePros is dismissed in every branch.
        view.dismissLoadingDialog()
    }

    override fun createProViewObject(pro: ServiceProviderResultInterface): ProViewObject {
        val isConsumerChoicePro = pro is OpportunityPro
        // Pros that are not OpportunityPro count as type 1.
        var proType = if(pro is OpportunityPro) {
            pro.proType
        } else 1
        val appt = if (pro.appointment != null) {
            // The appointment's startTime is preferred; eventStartDate is used only when startTime
            // is null.
            val apptTime = if (pro.appointment?.startTime == null) {
                pro.appointment?.eventStartDate
            } else {
                pro.appointment?.startTime
            }
            DateUtility.getDateAsString(apptTime, "EEE, MMM d, yyyy @ h:mm a")
        } else null
        val hasRequestedOrScheduledPayment = pro is OpportunityPro && pro.hasConsTakenAction
        val canRequestQuote = pro.canRequestQuote()
        // Example: a matched ConsumerChoicePro shows its appointment, and so does an
        // OpportunityPro of type 1 or 2, but an OpportunityPro of type 3 does not.
        val showAppointment = pro is ConsumerChoicePro && pro.isMatched || isConsumerChoicePro && proType == 1 || isConsumerChoicePro && proType == 2
        // This call blocks the calling thread once per row; see getNewMessageCount.
        val newMessageCount = getNewMessageCount(pro.id)

        val shouldShowPayButton = shouldShowPayButton(pro)

        // Rows built here are never marked shortlisted.
        val isShortlisted = false
        val messagingEligible = pro.isMessagingEnabled

        val proViewObject = ProViewObject(
            pro,
            null,
            0,
            0f,
            appt,
            canRequestQuote,
            showAppointment,
            true,
            newMessageCount,
            shouldShowPayButton,
            isShortlisted,
            hasRequestedOrScheduledPayment,
            messagingEligible,
            null,
        )

        pro.hasUnreadMessages()

        // The event is logged each time a row with a visible requested-payment bar is built, so
        // rebuilding rows logs it again.
        if (proViewObject.showProRequestedPayment) {
            eventLogger.event("Project Profile_Requested Payment Bar Visible")
        }

        return proViewObject

    }
    private fun getNewMessageCount(proId: Long): Long {
        // Blocks until the first unread count for this pro is available
        val newMessageCount = runBlocking {
            notificationCenterRepository.getUnreadMessageCountAsFlow(proId.toString()).firstOrNull()?.toLong() ?: 0L
        }
        // A flow that completes without emitting, or emits null, gives 0.
        return newMessageCount
    }

    private fun shouldShowPayButton(pro: ServiceProviderResultInterface): Boolean {
        // All three must hold: the pro accepts consumer payment, the pay-a-pro app property is on,
        // and the pro is approved.
        return pro.canConsumerPayThisPro() && ConsumerAppPropertyExtensions.isPayAProEnabled(
            appPropertyManager
        ) && pro.isApproved
    }

    /**
     * Example: pros A and B in category "Plumbing" and C in "Roofing" give the headers [Plumbing,
     * Roofing] and the map Plumbing→[A, B], Roofing→[C], with each list sorted by company name.
     */
    private fun createListData() {
        // Fresh collections are created so entries from an earlier list never carry over.
        headers = mutableListOf()
        categoryToProsMap = hashMapOf()
        favoritePros?.let { pros ->
            val spIds = pros.map { it.spId.toString() }
            checkBatchEligibility(spIds)
        }
        favoritePros?.forEach { pro ->
            val proDesc = PwcInfo.get(pro.pwcId).description
            if (categoryToProsMap.containsKey(proDesc)) {
                categoryToProsMap.getValue(proDesc).add(pro)
            } else {
                headers.add(PwcInfo.get(pro.pwcId))
                categoryToProsMap[proDesc] = arrayListOf(pro)
            }
        }
        for (list in categoryToProsMap.values) {
            // String compareTo is case-sensitive, so "Zeta Co" sorts before "acme".
            list.sortWith { pro1, pro2 -> pro1.companyName.compareTo(pro2.companyName) }
        }
    }

    private fun checkBatchEligibility(spIds: List<String>) {
        // The request runs off the UI thread, which does not wait for it; a result redraws the
        // list with the new flags. Because updateView calls createListData, every view refresh
        // repeats this request.
        addManagedDisposable(CoroutineScope(dispatcherProvider.main).launch {
            val reElectionListResponseResult = proMessagingEligibilityRepository.getBatchProEligibility(spIds)
            // A failed request is dropped without telling the user, and the existing flags stay as
            // they are.
            if (reElectionListResponseResult.isSuccess) {
                val eligibilityMap = reElectionListResponseResult.getOrThrow()
                favoritePros?.forEach {
                    val eligible = eligibilityMap[it.spId.toString()]
                    // A pro missing from the response keeps its current flag.
                    it.isMessagingEnabled = eligible ?: it.isMessagingEnabled
                }
                // The redraw reads the headers and map as they are when the result arrives, which
                // may come from a later createListData call.
                if (!favoritePros.isNullOrEmpty()) view.populateExpandableList(headers, categoryToProsMap)
            }
        })
    }

    /**
     * Returns the current list as is, which may be null before any load.
     */
    override fun getFavoritePros(): List<FavoritePro>? {
        return favoritePros
    }

    fun getFavoritePros(forceRefresh: Boolean) {
        view.showLoadingDialog(R.string.loading_favorite_pros)
        loadingPros = true
        // Clearing first leaves this presenter as the manager's only observer, so repeated loads
        // do not register it twice.
        favoriteProsManager.clearObservers()
        if (authenticationRepository.isLoggedIn()) {
            allProActivityLoaded = false
            allReviewsLoaded = false
            favoriteProsManager.registerObserver(this)
            // The list arrives through onFavoriteProsListChanged, and failures arrive through
            // onFavoriteProLoadError.
            favoriteProsManager.loadFavoriteProsInfoInBackground(forceRefresh)
        }
    }

    private fun getReviews() {
        // Fetched on the io scheduler and delivered on the ui scheduler, so view calls in the
        // callbacks run on the UI thread.
        addManagedDisposable(rrManager.myReviews.subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui()).subscribe({ myReviewsResponses ->
                reviews.clear()
                reviews.addAll(myReviewsResponses)
                allReviewsLoaded = true
                if (allProActivityLoaded) {
                    loadingPros = false
                    updateView()
                }
            }, { throwable ->
                Timber.e(throwable)
                // If the list has already been drawn and loadingPros is still true, a failed
                // reviews fetch still shows an error.
                handleError(throwable)
            })
        )
    }


    override fun onFavoriteProsListChanged(favoritePros: MutableList<FavoritePro>) {
        Timber.v("onFavoriteProsListChanged")
        this.favoritePros = favoritePros
        // For a non-empty list, loading stays on until reviews arrive. Both branches redraw at
        // once, so pros appear before their reviews.
        if (!favoritePros.isEmpty()) {
            proActivityLoadedCount = 0
            allProActivityLoaded = true
            getReviews()
        } else {
            loadingPros = false
        }
        updateView()
    }

    override fun onFavoriteProMappingChanged(fpMapping: Map<Long, Long>) {
        // Mapping changes are only logged.
        Timber.v("onFavoriteProMappingChanged")
    }

    override fun onFavoriteProLoadError(error: RuntimeException) {
        Timber.v("onFavoriteProLoadError")
        handleError(error)
    }

    override fun onFavoriteProMapLoadError(error: RuntimeException) {
    }

    override fun onServiceProviderFavorited(
        success: Boolean,
        error: RuntimeException,
        spId: Long?,
        allowUndoAndFirstFavorite: Boolean
    ) {
    }

    override fun onServiceProviderUnFavorited(
        success: Boolean,
        error: RuntimeException,
        spId: Long?,
        allowUndo: Boolean
    ) {
    }


    /**
     * The offline check comes first. Online, a status from 400 to 499 (for example 404) gives the
     * client error; anything else, such as 503, gives the server error.
     */
    private fun handleError(error: Throwable) {
        if (loadingPros) {
            loadingPros = false
            val errorStatusCode = RetrofitUtils.getRetrofitErrorCode(error)
            if (!networkUtility.isOnline()) {
                view.showNetworkErrorForLoad()
            } else if (errorStatusCode >= 400 && errorStatusCode < 500) {
                view.showClientError()
            } else {
                view.showServerErrorForLoad()
            }
        }
    }


    override val isMessagingEnabled: Boolean get() {
        // Read from app properties on every access, so property changes apply without recreating
        // the presenter.
        return ConsumerAppPropertyExtensions.getMessagingEnabled(appPropertyManager)
    }

    override fun onPhoneAlertDismissClicked(pro: ServiceProviderResultInterface) {

    }

    override fun onPhoneAlertCallProClicked(pro: ServiceProviderResultInterface) {
        // The pro id is saved before leaving for the dialer.
        view.saveProToSharedPrefs(pro.id)
        val proPhoneNumber: String = pro.phoneNumber
        view.takeUserToCallScreen(proPhoneNumber)
    }

    override fun onStartNewProjectClicked() {
        eventLogger.event("Non Auth Favorite Pros_Start a Project")
        view.startNewProjectActivity()
    }

    override fun onLoginOrSignUpClicked() {
        eventLogger.event("Non Auth Favorite Pros_Log in or Sign up")
    }

    override fun refreshData() {
        setUpFavoritePros(true)
    }

    override fun onContactButtonClicked(pro: ServiceProviderResultInterface) {
        // A null, empty or whitespace-only number opens the phone HUD instead of the dialer.
        val contactNumber = pro.phoneNumber ?: ""
        if (contactNumber.isNotBlank()) {
            view.takeUserToCallScreen(contactNumber)
        } else {
            view.showPhoneCallHUD(pro)
        }
    }

    override fun logPage() {
        if (isLoggedIn) {
            // A signed-in user with no list loaded yet logs no page view.
            favoritePros?.let {
                if (it.isEmpty()) {
                    eventLogger.onPageView("Favorite Pros Empty State")
                } else {
                    eventLogger.onPageView("Favorite Pros", mapOf("numberFavorites" to it.size))
                }
            }
        } else {
            eventLogger.onPageView("Non Auth Favorite Pros")
        }
    }
}

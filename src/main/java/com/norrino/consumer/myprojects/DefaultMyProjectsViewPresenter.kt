/*
 * Runs the My Projects screen for a signed-in user. It refreshes service requests from the server
 * when online, then always reads them back from the local store. It zips them with the user's
 * reviews, the saved display filter and pro payment requests, and turns each request into a view
 * object with a status and an optional call to action. The last loaded projects, their unique
 * addresses, the current filter and the address panel state are kept in fields that later tab,
 * address and notification clicks reuse without reloading. Requests that lack their pros are
 * fetched again before navigating, and every subscription is registered with addManagedDisposable.
 */
package com.norrino.consumer.myprojects

import com.obridex.androidmessaging.model.ChannelVO
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.R
import com.norrino.consumer.appproperty.showCloseSrCtaDays
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.myprojects.manager.UpdateSrStatusRepository
import com.norrino.consumer.myprojects.model.MyProjectsAddress
import com.norrino.consumer.myprojects.model.MyProjectsAddressFilterViewObject
import com.norrino.consumer.myprojects.model.MyProjectsAddressListExpansionState
import com.norrino.consumer.myprojects.model.MyProjectsApiResultsWrapper
import com.norrino.consumer.myprojects.model.MyProjectsCallToAction
import com.norrino.consumer.myprojects.model.MyProjectsCallToAction.MarkServiceRequestCompleted
import com.norrino.consumer.myprojects.model.MyProjectsCallToAction.ProPaymentRequested
import com.norrino.consumer.myprojects.model.MyProjectsCallToAction.ReadYourReviewCallToAction
import com.norrino.consumer.myprojects.model.MyProjectsCallToAction.WriteAReviewCallToAction
import com.norrino.consumer.myprojects.model.MyProjectsDisplayFilter
import com.norrino.consumer.myprojects.model.MyProjectsNotificationVO
import com.norrino.consumer.myprojects.model.MyProjectsProjectStatus
import com.norrino.consumer.myprojects.model.MyProjectsProjectViewObject
import com.norrino.consumer.myprojects.model.ReviewsResponseStatusWrapperDTO
import com.norrino.consumer.myprojects.model.SavedFilterWrapper
import com.norrino.consumer.myprojects.rxmanager.MyProjectsFilterRepository
import com.norrino.consumer.payapro.model.PayProRepository
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.ratingandreview.manager.RatingAndReviewManager
import com.norrino.consumer.ratingandreview.model.questionandanswer.hired
import com.norrino.consumer.servicerequest.manager.ServiceRequestResultsManager
import com.norrino.consumer.videocall.IncomingVideoCallActivity
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utility.NetworkUtility
import com.norrino.library.utils.SchedulerProvider
import com.norrino.notificationcenter.NotificationCenterRepository
import com.norrino.webservice.exception.HttpClientException

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function4

import java.util.Date

import kotlin.math.absoluteValue

import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.LocalDate
import org.joda.time.Period
import org.joda.time.PeriodType

import timber.log.Timber

/**
 * The view is nullable and set to null in onViewDestroyed, so every view call goes through ?. and
 * becomes a no-op once the view is gone.
 */
class DefaultMyProjectsViewPresenter (private var view: MyProjectsView?,
                                      private val ratingAndReviewManager: RatingAndReviewManager,
                                      private val serviceRequestResultsManager: ServiceRequestResultsManager,
                                      private val eventLogger: EventLogger,
                                      private val networkUtility: NetworkUtility,
                                      private val authenticationRepository: AuthenticationRepository,
                                      private val schedulerProvider: SchedulerProvider,
                                      private val myProjectsFilterRepository: MyProjectsFilterRepository,
                                      private val payProRepository: PayProRepository,
                                      private val appPropertyManager: AppPropertyManager,
                                      private val updateSrStatusRepository: UpdateSrStatusRepository,
                                      private val notificationCenterRepository: NotificationCenterRepository)
    : MyProjectsViewPresenter, RxLifecycleAwarePresenter() {
    /**
     * Last list built by loadServiceRequestsFromDB. Tab, address and payment-notification clicks
     * filter or search this list instead of reloading. It is not replaced when a load returns no
     * requests.
     */
    var loadedProjectsList = emptyList<MyProjectsProjectViewObject>()
    /**
     * Addresses shown in the filter dropdown, rebuilt on each non-notification view update. An
     * empty list makes onToolbarAddressAreaClicked ignore taps.
     */
    var loadedUniqueAddressList = emptyList<MyProjectsAddressFilterViewObject>()
    /**
     * Moves through COLLAPSED, EXPANDING, EXPANDED and COLLAPSING. The two in-between states last
     * until the view's animation callback runs, and taps or back presses during them are ignored.
     */
    var addressListExpansionState = MyProjectsAddressListExpansionState.COLLAPSED

    /**
     * Every assignment, including one to null or to an unchanged value, also writes the filter to
     * the filter repository, so the chosen tab and address come back on the next load.
     */
    var projectListFilter : MyProjectsDisplayFilter? = null
        set(v) {
            field = v
            persistFilter(v)
        }

    /**
     * Makes sure the "My Projects" page view is logged at most once between onStop calls. onStop
     * resets it, so each return to the screen logs again.
     */
    private var projectPageLogged: Boolean = false

    override fun dismissErrorPressed() {}

    override fun onStart() {}

    /**
     * Notifications are requested even for signed-out users. For them, only the non-auth page view
     * and the empty-projects view are shown.
     */
    override fun onViewCreated() {
        super.onViewCreated()
        if (isLoggedIn()) {
            loadProjects(forceLoad = false)
        } else {
            eventLogger.onPageView("Non Auth Projects Page")
            view?.showNoProjectsView()
        }
        notificationCenterRepository.loadNotificationDataFromServer()
    }

    /**
     * Unlike onViewCreated, this forces a server refresh and reloads notifications only for
     * signed-in users.
     */
    override fun reloadProjects() {
        if (isLoggedIn()) {
            loadProjects(forceLoad = true)
            notificationCenterRepository.loadNotificationDataFromServer()
        } else
            view?.showNoProjectsView()
    }

    /**
     * Offline, the server step is skipped and whatever the local store holds is shown.
     */
    private fun loadProjects(forceLoad: Boolean) {
        if (networkUtility.isOnline()) {
            loadServiceRequestsFromServer(forceLoad)
        } else {
            loadServiceRequestsFromDB()
        }
    }

    private fun isLoggedIn(): Boolean {
        return authenticationRepository.isLoggedIn()
    }

    /**
     * The server result itself is not used. Success and failure both fall through to
     * loadServiceRequestsFromDB, so the list is always drawn from the local store. After an error,
     * the error is shown first and then the cached data.
     */
    private fun loadServiceRequestsFromServer(forceRefresh: Boolean) {
        val disposable: Disposable = serviceRequestResultsManager
                .getServiceRequestsFromServer(forceRefresh)
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .doOnSubscribe { view?.showRefreshingSpinner() }
                .subscribe(
                        { loadServiceRequestsFromDB() },
                        {
                            Timber.e(it)
                            handleError(it)
                            loadServiceRequestsFromDB()
                        })
        addManagedDisposable(disposable)
    }

    /**
     * Reviews and payment requests are wrapped with onErrorReturn, so only a failure in the store
     * read or the filter load reaches the error branch and shows the no-projects view.
     */
    private fun loadServiceRequestsFromDB() {
        Timber.d("Load requests from DB")
        val disposable = Single.zip(
                serviceRequestResultsManager.getAllServiceRequestsFromDb(),
                createLoadReviewsSingle(),
                myProjectsFilterRepository.loadMyProjectsFilter(),
                createPaymentRequestsSingle(),
                Function4 {
                    serviceRequests: List<ServiceRequest>,
                    reviewResponseWrapper: ReviewsResponseStatusWrapperDTO,
                    savedFilterWrapper: SavedFilterWrapper,
                    retrievePaymentStatusesResponse: List<PaymentStatus> ->
                    MyProjectsApiResultsWrapper(serviceRequests,
                            reviewResponseWrapper,
                            savedFilterWrapper,
                            retrievePaymentStatusesResponse)
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    val serviceRequests = it.serviceRequests
                    val reviewsResponseStatusWrapper = it.reviewsResponseStatusWrapper
                    val numberHandyRequest = serviceRequests.size
                    // Assigning through the setter also persists this loaded filter right away.
                    // updateAllProjectViews then replaces it with the checked filter.
                    projectListFilter = it.savedFilterWrapper.myProjectsDisplayFilter
                    // Counts all requests before any filtering, so the logged number includes
                    // requests hidden by the current tab or address.
                    logProjectsPageName(numberOfSrs = numberHandyRequest)

                    if (serviceRequests.isNotEmpty()) {
                        val fullProjectsList = serviceRequests.map { sr ->
                            convertProjectToViewObject(sr, reviewsResponseStatusWrapper, it.proRequestedPayments)
                        }

                        loadedProjectsList = fullProjectsList
                        // Checks the saved filter against the freshly built list, since a saved
                        // address may no longer belong to any project.
                        val displayFilter =
                                verifySavedFilterAgainstProjectList(projectListFilter, fullProjectsList)
                        updateAllProjectViews(fullProjectsList, displayFilter)
                    } else {
                        view?.showNoProjectsView()
                    }
                }, {
                    view?.showNoProjectsView()
                    handleError(it)
                    Timber.e(it, "Unable to load srs or reviews")
                })
        addManagedDisposable(disposable)
    }

    /**
     * Null filter: a new filter with the default status. Saved address not among the projects'
     * addresses: the whole filter is replaced, dropping the saved status too. Otherwise the saved
     * filter is kept as is. For example, a saved COMPLETED filter for an address no longer present
     * becomes ACTIVE with no address, if any project is active.
     */
    private fun verifySavedFilterAgainstProjectList(
            displayFilter: MyProjectsDisplayFilter?,
            myProjectsList: List<MyProjectsProjectViewObject>): MyProjectsDisplayFilter {
        val uniqueAddressList = buildUniqueAddressListFromProjects(myProjectsList)
        val defaultFilterStatus = getDefaultFilterStatusFromProjects(myProjectsList)

        return if (displayFilter == null) {
            MyProjectsDisplayFilter(projectStatus = defaultFilterStatus)
        } else if (displayFilter.projectAddress != null) {
            val targetAddress =
                    uniqueAddressList.firstOrNull { it.address == displayFilter.projectAddress }
            if (targetAddress == null) {
                MyProjectsDisplayFilter(projectStatus = defaultFilterStatus)
            } else {
                displayFilter
            }
        } else {
            displayFilter
        }
    }

    /**
     * Stores the filter first, through the persisting setter, so the address list built next can
     * mark the selected address. The notifications tab hides the address filter and ignores the
     * project list.
     */
    private fun updateAllProjectViews(myProjectsList: List<MyProjectsProjectViewObject>,
                                      displayFilter: MyProjectsDisplayFilter) {
        projectListFilter = displayFilter
        if(displayFilter.projectStatus == MyProjectsProjectStatus.NOTIFICATIONS) {
            updateNotificationsView(getNotificationsList(), displayFilter)
            view?.hideAddressFilterList()
        } else {
            updateProjectListInView(myProjectsList, displayFilter)
            updateAddressFilterListInView(myProjectsList)
        }
    }

    /**
     * Merges unread message channels and unread payment requests from the notification repository,
     * newest first. Entries with no date use a fixed fallback date in the sort.
     */
    private fun getNotificationsList(): List<MyProjectsNotificationVO> {
        val notificationVOs = notificationCenterRepository.currentUnreadMessageChannelList.map {
            convertUnReadMessageToNotificationVO(it)
        }

        val paymentRequestVOs = notificationCenterRepository.currentUnreadPaymentRequests.map {
            convertPaymentRequestToNotificationVO(it)
        }
        return (notificationVOs + paymentRequestVOs).sortedByDescending { it.notificationTime }
    }

    /**
     * Puts an entry with a null address at the top. It is marked selected when no address filter
     * is active, and choosing it sets the filter's address back to null through
     * onAddressFilterSelected.
     */
    private fun updateAddressFilterListInView(myProjectsList: List<MyProjectsProjectViewObject>) {
        loadedUniqueAddressList = buildUniqueAddressListFromProjects(myProjectsList)
        val viewObjects = listOf(
                MyProjectsAddressFilterViewObject(
                        null,
                        projectListFilter?.projectAddress == null
                )
        ) + loadedUniqueAddressList

        view?.setupAddressFilterList(viewObjects)
    }

    /**
     * Projects without an address, for example when the access level hides addresses, are skipped.
     * toSet removes duplicates by the address type's equals and keeps first-seen order. Each entry
     * is marked selected when it equals the current filter's address.
     */
    private fun buildUniqueAddressListFromProjects(
            myProjectsList: List<MyProjectsProjectViewObject>): List<MyProjectsAddressFilterViewObject> {
        return myProjectsList
                .mapNotNull { it.serviceRequestAddress }
                .toSet()
                .map {
                    MyProjectsAddressFilterViewObject(
                            it,
                            it == projectListFilter?.projectAddress
                    )
                }
    }

    /**
     * A failed review call becomes an empty list flagged unsuccessful, so the zip still succeeds.
     * convertProjectToViewObject then gives no review-based call to action at all.
     */
    private fun createLoadReviewsSingle(): Single<ReviewsResponseStatusWrapperDTO> {
        return ratingAndReviewManager
                .myReviews
                .map { ReviewsResponseStatusWrapperDTO(it, true) }
                .onErrorReturn { ReviewsResponseStatusWrapperDTO(emptyList(), false) }
    }

    /**
     * A failed payment call counts as "no payment requests", so no payment call to action is shown
     * and the zip still succeeds.
     */
    private fun createPaymentRequestsSingle() : Single<List<PaymentStatus>> {
        return payProRepository
                .getAllPaymentRequests()
                .onErrorReturn { emptyList<PaymentStatus>() }
    }

    private fun updateProjectListInView(myProjectsList: List<MyProjectsProjectViewObject>,
                                        displayFilter: MyProjectsDisplayFilter) {
        // Which projects pass is decided by the filter's own filter method, covering status and
        // address.
        val filteredProjectList = myProjectsList.filter { displayFilter.filter(it) }

        if (filteredProjectList.isEmpty()) {
            view?.showEmptyFilteredProjectsList(displayFilter)
        } else {
            view?.showProjectsList(displayFilter, filteredProjectList)
        }
    }

    private fun updateNotificationsView(notifications:List<MyProjectsNotificationVO>,
                                        displayFilter: MyProjectsDisplayFilter) {
        if(notifications.isNotEmpty()) {
            view?.showNotificationsList(notifications, displayFilter)
        } else {
            view?.showEmptyNotificationsList(displayFilter)
        }
    }

    /**
     * Converted projects are only ACTIVE or COMPLETED. Any active project gives ACTIVE, a list
     * with only completed ones gives COMPLETED, and an empty list falls back to ACTIVE.
     */
    private fun getDefaultFilterStatusFromProjects
                (myProjectsList: List<MyProjectsProjectViewObject>): MyProjectsProjectStatus {
        val (activeProjectList, otherList) = myProjectsList.partition { it.projectStatus == MyProjectsProjectStatus.ACTIVE }

        return when {
            activeProjectList.isNotEmpty() -> MyProjectsProjectStatus.ACTIVE
            otherList.isNotEmpty() -> MyProjectsProjectStatus.COMPLETED
            else -> MyProjectsProjectStatus.ACTIVE
        }
    }

    /**
     * The click handler captures this channel, so tapping opens messaging for its sid and spId
     * even after the list changes.
     */
    private fun convertUnReadMessageToNotificationVO(channelVO: ChannelVO): MyProjectsNotificationVO {
        return MyProjectsNotificationVO(
                iconRes = R.drawable.ic_message,
                title = "New Message",
                subtitle = channelVO.otherMemberName,
                link = "Reply",
                notificationTime = channelVO.lastUnreadMessageDate?:Date(100),
                elapsedTime = formatNotificationElapsedTime(channelVO.lastUnreadMessageDate),
                clickHandler = {
                    onUnreadMessageNotificationClicked(channelVO)
                })
    }

    private fun onUnreadMessageNotificationClicked( channelVO: ChannelVO) {
        eventLogger.event("My Projects_Notification CTA New Message")
        view?.navigateToMessaging(channelVO.sid, channelVO.spId)
    }

    /**
     * Measures from the notification time to now with a day-time period. Thirty hours ago gives
     * "1D", three hours and ten minutes gives "3H", and forty minutes gives "Now". A future date
     * gives negative values, which also end in "Now". A null date gives an empty string.
     */
    private fun formatNotificationElapsedTime(notificationDate:Date?):String {
        if (notificationDate == null) return ""

        val endDate: DateTime = DateTime(notificationDate.time)
        val startDate: DateTime = DateTime.now()
        val period: Period = Period(endDate, startDate, PeriodType.dayTime())
        val days= period.toStandardDays()
        val hours = period.toStandardHours()
        return when {
            days.days > 0 -> {
                days.days.toString() +"D"
            }
            hours.hours > 0 -> {
                hours.hours.toString() +"H"
            }
            else -> "Now"
        }
    }

    /**
     * Tapping looks the request up in loadedProjectsList by srOid, so it does nothing if that
     * project is not loaded.
     */
    private fun convertPaymentRequestToNotificationVO(paymentRequest: PaymentStatus): MyProjectsNotificationVO {
        return MyProjectsNotificationVO(
                iconRes = R.drawable.ic_pay,
                title = "New Payment Request",
                subtitle = paymentRequest.provider.proName,
                link = "Pay Now",
                notificationTime = paymentRequest.requestedDatetime?:Date(100),
                elapsedTime = formatNotificationElapsedTime(paymentRequest.requestedDatetime),
                clickHandler = {
                    openProRequestedPaymentNotification(paymentRequest)
                }
        )
    }

    private fun convertProjectToViewObject(
            sr: ServiceRequest,
            reviewResponse: ReviewsResponseStatusWrapperDTO,
            proRequestedPayments: List<PaymentStatus>): MyProjectsProjectViewObject {

        // Checked in order: handy requests get no action. A payment request from a pro for this
        // request wins next. With a successful review call, a hired review for the request offers
        // to read it. Otherwise an ACTIVE project at least showCloseSrCtaDays old offers
        // mark-completed, and anything else offers write-a-review. A failed review call gives
        // null.
        fun callToAction(projectStatus: MyProjectsProjectStatus): MyProjectsCallToAction? {
            val paymentStatus = proRequestedPayments.firstOrNull { it.srOid == sr.id }

            return when {
                sr.isHandyRequest -> null
                paymentStatus != null -> MyProjectsCallToAction.ProPaymentRequested(paymentStatus)
                reviewResponse.apiSuccessful -> {
                    val existingReview =
                            reviewResponse.reviews.firstOrNull { it.srOid == sr.serviceOId && it.hired }
                    when {
                        existingReview != null -> MyProjectsCallToAction.ReadYourReviewCallToAction(
                                existingReview)
                        else -> {
                            val currentDate = LocalDate(System.currentTimeMillis())
                            val srSubmittedDate = LocalDate(sr.submittedDateTime ?: 0)
                            // Age in whole calendar days, taken as absolute so the argument order
                            // does not matter. With an interval of 14, a request submitted 20 days
                            // ago that is still ACTIVE gets MarkServiceRequestCompleted, while one
                            // submitted 10 days ago gets WriteAReviewCallToAction.
                            val projectAge = Days.daysBetween(currentDate, srSubmittedDate).days.absoluteValue

                            val servicesCtaDisplayInterval = appPropertyManager.showCloseSrCtaDays

                            when {
                                projectStatus == MyProjectsProjectStatus.ACTIVE && servicesCtaDisplayInterval <= projectAge -> {
                                    MyProjectsCallToAction.MarkServiceRequestCompleted
                                }
                                else -> MyProjectsCallToAction.WriteAReviewCallToAction
                            }
                        }
                    }
                }
                else -> null
            }
        }
        // Handy requests always count as active. Other requests count as completed only when their
        // status is exactly "CLOSED" or "REJECTED".
        val projectStatus = when {
            sr.isHandyRequest -> MyProjectsProjectStatus.ACTIVE
            sr.requestStatus == "CLOSED" || sr.requestStatus == "REJECTED" -> MyProjectsProjectStatus.COMPLETED
            else -> MyProjectsProjectStatus.ACTIVE
        }

        val serviceOId: Long = sr.serviceOId
        val taskName: String = sr.taskName ?: ""
        // The address is built only when the access level allows it. Missing parts become empty
        // strings, and a hidden address leaves the project out of the address filter.
        val address: MyProjectsAddress? =
                if (authenticationRepository.getAccessLevel().canShowUserAddress) {
                    MyProjectsAddress(
                            sr.conAddr1 ?: "",
                            sr.conCity ?: "",
                            sr.conState ?: "",
                            sr.conZip ?: "")
                } else null

        val submittedDatetime: Date = sr.submittedDateTime
        val callToAction: MyProjectsCallToAction? = callToAction(projectStatus)

        return MyProjectsProjectViewObject(
                serviceOId,
                taskName,
                address,
                submittedDatetime,
                projectStatus,
                callToAction,
                sr
        )
    }

    /**
     * Handy requests open their own detail screen. All others open the standard project details.
     */
    private fun openProjectDetails(serviceRequest: ServiceRequest) {
        if (serviceRequest.isHandyRequest) {
            view?.navigateToHandyDetails(serviceRequest)
        } else {
            view?.navigateToProjectDetails(serviceRequest)
        }
    }

    private fun logProjectsPageName(numberOfSrs: Int = 0) {
        if (!projectPageLogged) {
            projectPageLogged = true
            val properties = mapOf("numberProjects" to numberOfSrs)
            eventLogger.onPageView("My Projects", properties)
        }
    }

    override fun onStop() {
        projectPageLogged = false
    }

    private fun handleError(throwable: Throwable) {
        view?.handleNetworkError(throwable)
    }

    /**
     * A back press while the panel is animating is swallowed, so it neither navigates nor
     * collapses.
     */
    override fun handleBackPress() {
        when (addressListExpansionState) {
            MyProjectsAddressListExpansionState.COLLAPSED -> view?.navigateBack()
            MyProjectsAddressListExpansionState.EXPANDED -> collapseAddressList()
            else -> {}
        }
    }

    override fun newProjectClick() {
        eventLogger.event("Non Auth Projects Page_Start a Project")

        view?.navigateToHome()
    }

    override fun logInClick() {
        eventLogger.event("Non Auth Projects Page_Log In or Sign Up")

        view?.navigateToLogin()
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        view = null
    }

    override fun onProjectCallToActionCicked(project: MyProjectsProjectViewObject) {
        val callToAction = project.callToAction

        when(callToAction){
            is WriteAReviewCallToAction -> writeReviewClicked(project)

            is ReadYourReviewCallToAction -> {
                yourReviewClicked(project, callToAction)
            }

            is ProPaymentRequested -> proRequestedPaymentClicked(project,callToAction)

            is MarkServiceRequestCompleted -> onServiceRequestCompletedCallToActionClicked(project)
            null -> Unit
        }
    }


    /**
     * The chosen call to action carries the payment status found during conversion, so this path
     * needs no new payment lookup.
     */
    private fun proRequestedPaymentClicked(project: MyProjectsProjectViewObject,
                                           callToAction: ProPaymentRequested) {
        eventLogger.event("My Projects_Project CTA Payment Requested")

        loadProAndLaunchPayment(project,callToAction.srPaymentStatus)
    }

    /**
     * The cached request is used directly only when it does not need its pros loaded and already
     * contains a payable pro with the requesting id. Otherwise the full request with matches is
     * fetched and searched again. If still no pro is found, a 404 HttpClientException is passed to
     * the view's network error handler.
     */
    private fun loadProAndLaunchPayment(project: MyProjectsProjectViewObject,
                                        paymentRequest: PaymentStatus) {
        val proId = paymentRequest.provider.proId
        val spri = findProRequestingPaymentForSr(project.serviceRequest, proId)

        if(!project.serviceRequest.needToLoadPros() && spri != null){
            view?.navigateToPaymentRequestedByPro(spri,
                                                  project.serviceRequest,
                                                  paymentRequest)
        } else {
            doActionForServiceRequestWithMatches(project) {
                val proFromFullSr = findProRequestingPaymentForSr(it, proId)

                if (proFromFullSr != null) {
                    view?.navigateToPaymentRequestedByPro(proFromFullSr,
                                                          it,
                                                          paymentRequest)
                } else {
                    val exception = Exception()
                    val httpException =
                            HttpClientException("Error finding pro that requested payment",
                                                404,
                                                exception)
                    view?.handleNetworkError(httpException)
                }
            }
        }
    }

    private fun openProRequestedPaymentNotification(paymentRequest: PaymentStatus) {
        eventLogger.event("My Projects_Notification CTA New Payment Request")
        val projectVO = loadedProjectsList.firstOrNull { paymentRequest.srOid == it.srOid }
        if(projectVO != null){
            loadProAndLaunchPayment(projectVO, paymentRequest)
        }
    }

    /**
     * Looks in matched providers first and opportunity pros second. Each match needs both the pro
     * id from the payment request and canConsumerPayThisPro.
     */
    private fun findProRequestingPaymentForSr(serviceRequest: ServiceRequest, proId: Long): ServiceProviderResultInterface? =
           serviceRequest.matchedServiceProviders
                   .firstOrNull { it.id == proId &&  it.canConsumerPayThisPro() }
           ?: serviceRequest.opportunityPros.firstOrNull { it.id == proId && it.canConsumerPayThisPro() }

    /**
     * Tapping the tab that is already selected does nothing, not even logging. A new tab keeps the
     * current address filter through copy and redraws from loadedProjectsList without reloading.
     */
    override fun onProjectStatusFilterTabClicked(newProjectStatus: MyProjectsProjectStatus) {
        val currentProjectStatus = projectListFilter?.projectStatus
        if(currentProjectStatus != newProjectStatus) {
            val logName = when(newProjectStatus){
                MyProjectsProjectStatus.ACTIVE -> "My Projects_Active Tab"
                MyProjectsProjectStatus.COMPLETED -> "My Projects_Completed Tab"
                MyProjectsProjectStatus.NOTIFICATIONS -> "My Projects_Notifications Tab"
            }

            eventLogger.event(logName)

            val newFilter = (projectListFilter?.copy(projectStatus = newProjectStatus)) ?:
                            MyProjectsDisplayFilter(projectStatus = newProjectStatus)
            updateAllProjectViews(loadedProjectsList,newFilter)
        }
    }

    /**
     * Panel taps work only when there are addresses. The state moves to EXPANDING before the
     * animation and to EXPANDED only in the view's completion callback.
     */
    override fun onToolbarAddressAreaClicked() {
        if (loadedUniqueAddressList.isNotEmpty()) {
            when (addressListExpansionState) {
                MyProjectsAddressListExpansionState.COLLAPSED -> {
                    eventLogger.event("My Projects_Address Bar" )

                    addressListExpansionState = MyProjectsAddressListExpansionState.EXPANDING
                    view?.expandAddressFilter {
                        addressListExpansionState = MyProjectsAddressListExpansionState.EXPANDED
                    }
                }
                MyProjectsAddressListExpansionState.EXPANDED -> {
                    collapseAddressList()
                }
                else -> {} //Ignore
            }
        }
    }

    override fun onAddressFilterListBackgroundClicked() {
        if (addressListExpansionState == MyProjectsAddressListExpansionState.EXPANDED) {
            collapseAddressList()
        }
    }

    /**
     * Keeps the current status and swaps only the address. A null address, from the top entry,
     * clears the address part of the filter.
     */
    override fun onAddressFilterSelected(myProjectsAddress: MyProjectsAddressFilterViewObject) {
        val newFilter = (projectListFilter?.copy(projectAddress = myProjectsAddress.address)) ?:
                        MyProjectsDisplayFilter(projectAddress = myProjectsAddress.address)
        updateAllProjectViews(loadedProjectsList, newFilter)
        collapseAddressList()
    }

    override fun onProjectClicked(project: MyProjectsProjectViewObject) {
        openProjectDetails(project.serviceRequest)
    }

    /**
     * After the request is marked completed, it is fetched with its matches without the loading
     * dialog, and then the overlay is dismissed and the write-review flow opens with the flag
     * true. On failure the overlay is dismissed, and the error's retry reruns this whole method
     * for the same project.
     */
    override fun onMarkProjectCompletedConfirmed(project: MyProjectsProjectViewObject) {
        eventLogger.event("My Projects_Mark Completed Confirm")

        val disposable = updateSrStatusRepository
                .markServiceRequestCompleted(project.srOid)
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .subscribe(
                        Action {
                            doActionForServiceRequestWithMatches(project, shouldShowLoadingDialog = false) {
                                view?.dismissConfirmMoveToCompletedOverlay()
                                view?.navigateToWriteReview(it, true)
                            }
                        },
                        Consumer { error ->
                            view?.dismissConfirmMoveToCompletedOverlay()
                            view?.handleNetworkError(error) { onMarkProjectCompletedConfirmed(project) }
                        }
                )
        addManagedDisposable(disposable)
    }

    override fun onMarkProjectCompletedDismiss() {
        eventLogger.event("My Projects_Mark Completed Cancel")

        view?.dismissConfirmMoveToCompletedOverlay()
    }

    /**
     * Any other result code is ignored and logs nothing.
     */
    override fun onVideoCallResult(resultCode: Int, serviceRequestId: Long) {
        // 10005: call ended, 10006: call failed and acknowledged
        if(resultCode == IncomingVideoCallActivity.VIDEO_CALL_ENDED_SUCCESS_RESULT){
            eventLogger.event("Video Call Ended", "srOid", serviceRequestId.toString())
        }
        else if(resultCode == IncomingVideoCallActivity.VIDEO_CALL_ENDED_FAILURE_RESULT){
            eventLogger.event("Video Call Failed_Acknowledge", "srOid", serviceRequestId.toString())
        }
    }


    /**
     * Sets COLLAPSING right away so panel taps and back presses are ignored until the view reports
     * the collapse finished.
     */
    private fun collapseAddressList() {
        addressListExpansionState = MyProjectsAddressListExpansionState.COLLAPSING
        view?.collapseAddressFilter {
            addressListExpansionState = MyProjectsAddressListExpansionState.COLLAPSED
        }
    }

    /**
     * Fire and forget: nothing waits for the save, and no result is used.
     */
    private fun persistFilter(filter : MyProjectsDisplayFilter?) {
        val disposable = myProjectsFilterRepository
                .saveMyProjectsFilter(filter)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe()
        addManagedDisposable(disposable)
    }

    private fun onServiceRequestCompletedCallToActionClicked(project:MyProjectsProjectViewObject) {
        eventLogger.event("My Projects_Mark Completed")

        view?.showConfirmMoveToCompletedOverlay(project)
    }


    private fun writeReviewClicked(project: MyProjectsProjectViewObject) {
        eventLogger.event("My Projects_Project CTA Write Review")

        doActionForServiceRequestWithMatches(project) {
            view?.navigateToWriteReview(it, false)
        }
    }

    private fun yourReviewClicked(project: MyProjectsProjectViewObject, callToAction: ReadYourReviewCallToAction) {
        eventLogger.event("My Projects_Project CTA Read Review")
        doActionForServiceRequestWithMatches(project) {
            view?.navigateToReadReview(it.entityId, callToAction.review)
        }
    }

    /**
     * If the request needs its pros, it is fetched again with its matches and the action gets the
     * fresh request. If that fetch fails, the error goes to handleError and the action never runs.
     * The optional loading dialog is shown on subscribe and hidden on success or error. Otherwise
     * the action runs at once with the cached request.
     */
    internal fun doActionForServiceRequestWithMatches(project:MyProjectsProjectViewObject,
                                                      shouldShowLoadingDialog:Boolean = true,
                                                      action: (ServiceRequest) -> Unit) {
        val sr = project.serviceRequest

        if (sr.needToLoadPros()) {
            val disposable = serviceRequestResultsManager
                    .getServiceRequestAndMatchesFromServer(project.srOid, false)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe { if (shouldShowLoadingDialog) { view?.showLoadingDialog() } }
                    .doOnTerminate { if (shouldShowLoadingDialog) { view?.hideLoadingDialog() } }
                    .subscribe(
                            { action(it) },
                            { handleError(it) })
            addManagedDisposable(disposable)
        } else {
            action(sr)
        }
    }

}

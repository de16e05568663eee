/*
 * Drives the company tab. onViewCreated stores the tab's inputs. onPageViewed either shows a
 * CompanyInfo handed in or fetches one through the repository. show works out the contact and
 * messaging flags from the request and pushes them to the view. viewState goes from WAITING to
 * LOADING and then to LOADED or ERROR, and it gates repeat fetches. Taps are logged through
 * EventLogger and turned into view calls; a phone tap may park its number in pendingPhone for the
 * HUD's call button.
 */
package com.norrino.consumer.proprofile.info

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.entity.CompanyInfo
import com.norrino.consumer.entity.PublicProProfile
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.proprofile.ProProfilePerformanceLogger
import com.norrino.consumer.proprofile.repository.ProCompanyInfoRepository
import com.norrino.consumer.utility.ProUtility
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import javax.inject.Inject
import timber.log.Timber

/**
 * The company tab of the pro profile. It shows the company info handed over by the profile, or
 * loads it (for a signed-in user) and decides whether the pro's contact info and messaging may be
 * shown. The first call to a pro goes through an explanatory alert; later calls dial at once.
 */
class ProCompanyInfoPresenter @Inject constructor(
    private val proCompanyInfoRepository: ProCompanyInfoRepository,
    private val logger: EventLogger,
    private val schedulerProvider: SchedulerProvider,
    private val authenticationRepository: AuthenticationRepository,
    private val profilePerformanceLogger: ProProfilePerformanceLogger,
) : RxLifecycleAwarePresenter(), ProCompanyInfoContract.Presenter {

    /**
     * Every view call below goes through ?., so callbacks that arrive after onViewDestroyed do
     * nothing.
     */
    private var view: ProCompanyInfoContract.View? = null
    private var proId: Long = 0
    private var serviceRequest: ServiceRequest? = null
    private var fromFavoritePros = false
    private var pro: ServiceProviderResultInterface? = null
    /**
     * When non-empty, this wins over the number that ProUtility derives in handleContactClick.
     */
    private var phoneNumberOverride: String? = null
    private var companyInfo: CompanyInfo? = null
    /**
     * Read only by onPageViewed, to decide whether a page view without data starts a fetch.
     */
    private var viewState = CompanyInfoViewState.WAITING
    /**
     * Set when the HUD is shown and read by phoneHUDcallClicked. It is not cleared after the call.
     */
    private var pendingPhone: String? = null

    override fun onViewCreated(
        proId: Long,
        serviceRequest: ServiceRequest?,
        layout: android.view.View?,
        fromFavoritePros: Boolean,
        pro: ServiceProviderResultInterface?,
        phoneNumberOverride: String?
    ) {
        // A layout that does not implement the View leaves view null, so every later view call is
        // skipped.
        this.view = layout as? ProCompanyInfoContract.View
        this.proId = proId
        this.serviceRequest = serviceRequest
        this.fromFavoritePros = fromFavoritePros
        this.pro = pro
        this.phoneNumberOverride = phoneNumberOverride
        onViewCreated()
    }

    /**
     * A CompanyInfo that is passed in is shown at any state. Without one, a fetch starts only from
     * WAITING or ERROR, so a page view during LOADING or after LOADED does not refetch.
     */
    override fun onPageViewed(companyInfo: CompanyInfo?) {
        if (companyInfo != null) {
            show(companyInfo)
        } else if (viewState == CompanyInfoViewState.WAITING || viewState == CompanyInfoViewState.ERROR) {
            fetchAndLoadData()
        }
    }

    private fun fetchAndLoadData() {
        viewState = CompanyInfoViewState.LOADING
        // A cached id of 0 or below is sent as null, so the fetch goes out without a consumer id.
        val consumerId = authenticationRepository.getCachedEntityIdAsLong().takeIf { it > 0 }
        view?.showProgress(true)
        // Work runs on the io scheduler and results come back on the ui scheduler. doFinally hides
        // the progress after either outcome.
        addManagedDisposable(
            proCompanyInfoRepository.getProCompanyInfo(proId, consumerId, serviceRequest?.serviceOId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doFinally { view?.showProgress(false) }
                .subscribe({
                    show(it)
                    profilePerformanceLogger.pageLoaded(PAGE_NAME)
                }, {
                    Timber.e(it, "Unable to get pro info")
                    // ERROR lets the next page view or the retry button fetch again.
                    viewState = CompanyInfoViewState.ERROR
                    profilePerformanceLogger.pageFailedToLoad(PAGE_NAME)
                    view?.showError(it)
                })
        )
    }

    private fun show(companyInfo: CompanyInfo) {
        this.companyInfo = companyInfo
        // Messaging is shown only when contact info is. The last argument tells the view whether
        // there is no request.
        val showContactInfo = shouldShowContactInfo(companyInfo.publicProProfile, serviceRequest)
        view?.showProCompanyInfo(
            companyInfo,
            showContactInfo,
            showContactInfo && companyInfo.publicProProfile.isMessagingEnabled,
            serviceRequest == null
        )
        viewState = CompanyInfoViewState.LOADED
    }

    /**
     * A favourite pro always shows contact info. Otherwise the pro must be on the request: a
     * matched pro shows for MM, IC and Handy requests, needs isMatched for CC and isContacted for
     * the rest; an opportunity pro must be opted in and contacted; a backstop pro only listed.
     */
    private fun shouldShowContactInfo(profile: PublicProProfile, serviceRequest: ServiceRequest?): Boolean {
        // Example: in a CC request whose matched list holds this pro with isMatched false, the
        // result is false even if the pro is also in backstopPros. A matched entry returns before
        // the opportunity and backstop lists are checked.
        if (fromFavoritePros) return true
        if (serviceRequest == null) return false
        serviceRequest.matchedServiceProviders.firstOrNull { it.id == profile.id }?.let {
            return when {
                serviceRequest.isMMTypeRequest || serviceRequest.isICRequest || serviceRequest.isHandyRequest -> true
                serviceRequest.isCCRequest -> it.isMatched
                else -> it.isContacted
            }
        }
        serviceRequest.opportunityPros.firstOrNull { it.id == profile.id }?.let {
            return it.isSpOptedIn && it.isContacted
        }
        return serviceRequest.backstopPros.any { it.id == profile.id }
    }

    override fun serviceRequestUpdated(serviceRequest: ServiceRequest) {
        this.serviceRequest = serviceRequest
        // Before any CompanyInfo is shown, only the request is stored, and the next show uses it.
        companyInfo?.let {
            val showContactInfo = shouldShowContactInfo(it.publicProProfile, serviceRequest)
            view?.showUpdatedContactInfo(it, showContactInfo, showContactInfo && it.publicProProfile.isMessagingEnabled)
        }
    }

    override fun handlePhoneClick(phone: String) {
        logger.event("Profile_Phone Number")
        // If the view reports the pro as saved, the phone dials at once. Otherwise the pro is
        // saved first and the number waits in pendingPhone for the HUD.
        if (view?.hasProBeenSaved(proId) == true) {
            view?.launchPhone(phone)
        } else {
            view?.saveProToSharedPrefs(proId)
            pendingPhone = phone
            view?.showPhoneCallHUD(phone)
        }
    }

    override fun phoneHUDcallClicked() {
        pendingPhone?.let { view?.launchPhone(it) }
    }

    override fun handleEmailClick(email: String) {
        logger.event("Profile_Email Address")
        view?.launchEmail(email)
    }

    override fun handleContactClick(companyInfo: CompanyInfo) {
        // Example: an override of "" falls through to ProUtility. If that also yields "", nothing
        // happens and no phone event is logged.
        val phone = phoneNumberOverride?.takeIf { it.isNotEmpty() }
            ?: ProUtility.getPhoneNumber(companyInfo.publicProProfile, serviceRequest)
        if (phone.isNotEmpty()) handlePhoneClick(phone)
    }

    override fun sendMessageClicked() {
        // The pro given at creation is preferred over the loaded profile. With neither, the tap is
        // only logged.
        logger.event("Profile_Send Message")
        (pro ?: companyInfo?.publicProProfile)?.let { view?.navigateToSendMessage(it) }
    }

    override fun viewTermsClicked() {
        logger.event("Profile_T&Cs")
        view?.navigateToTermsAndConditions()
    }

    /**
     * Only logs; expanding the section is left to the view.
     */
    override fun moreFactsClicked() {
        logger.event("Profile_Show More Quick Facts")
    }

    override fun moreServicesClicked() {
        logger.event("Profile_Show More Services Offered")
    }

    /**
     * Fetches whatever the current viewState is.
     */
    override fun errorTryAgainPressed() {
        fetchAndLoadData()
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        // Clearing view after super means any later subscriber callback reaches no view.
        view = null
    }

    private companion object {
        /**
         * The key under which pageLoaded and pageFailedToLoad report this tab.
         */
        const val PAGE_NAME = "SP Full Profile - Company Info"
    }
}

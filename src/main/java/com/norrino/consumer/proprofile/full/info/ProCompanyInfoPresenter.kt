/*
 * Drives the pro company info page, loading the company info once per page view and telling the
 * view what to show. When a positive consumer id is present it fetches the data through the
 * repository on the io scheduler and delivers it on the ui scheduler; otherwise it builds the info
 * from the pro's company overview. It decides whether contact info and messaging are visible from
 * the favorite-pros flag and where the pro appears in the service request. The viewState field
 * keeps loads from overlapping, and click handlers log an event before forwarding to the view.
 */
package com.norrino.consumer.proprofile.full.info

import com.norrino.consumer.entity.CompanyInfo
import com.norrino.consumer.entity.PublicProProfile
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.proprofile.base.ProProfilePresenter
import com.norrino.consumer.proprofile.info.CompanyInfoViewState
import com.norrino.consumer.proprofile.repository.ProCompanyInfoRepository
import com.norrino.consumer.proprofile.manager.CorporateResponseDTO
import com.norrino.consumer.utility.ProUtility
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider

import timber.log.Timber

class ProCompanyInfoPresenter(
        serviceProviderId: Long,
        private val consumerId: Long? = null,
        private val serviceRequest: ServiceRequest? = null,
        private val fromFavoritePros: Boolean,
        private val proCompanyInfoRepository: ProCompanyInfoRepository,
        private var view: ProCompanyInfoContract.View?,
        private val logger: EventLogger,
        private val schedulerProvider: SchedulerProvider,
        private val pro: ServiceProviderResultInterface) :
        ProProfilePresenter(serviceProviderId),
        ProCompanyInfoContract.Presenter {

    /**
     * Last loaded info, null until a load succeeds; serviceRequestUpdated and sendMessageClicked
     * do nothing while it is null.
     */
    private var companyInfo: CompanyInfo? = null
    /**
     * Loading starts only from WAITING or ERROR, so page views while LOADING or after LOADED
     * trigger nothing.
     */
    private var viewState = CompanyInfoViewState.WAITING

    override fun onPageViewed() {
        if (viewState == CompanyInfoViewState.ERROR || viewState == CompanyInfoViewState.WAITING) {
            viewState = CompanyInfoViewState.LOADING
            // A null consumer id or one of 0 or less falls back to the data carried by the pro.
            if (null != consumerId && consumerId > 0) {
                //only call API when a consumer id is available
                fetchAndLoadData()
            } else {
                //otherwise use the data provided with the pro
                loadProvidedData(pro)
            }
        }
    }

    /**
     * Runs synchronously with no network call, so contact info is always shown and messaging never
     * is.
     */
    private fun loadProvidedData(pro: ServiceProviderResultInterface) {
        view?.showProgress(true)
        val companyInfo = CompanyInfo(
                publicProProfile = PublicProProfile(companyOverview = pro.companyOverview),
                servicesOffered = emptyList(),
                corporateResponse = CorporateResponseDTO(false)
        )
        this.companyInfo = companyInfo
        view?.showProCompanyInfo(
                companyInfo = companyInfo,
                shouldShowContactInfo = true,
                shouldShowMessaging = false
        )
        view?.showProgress(false)
        viewState = CompanyInfoViewState.LOADED
    }

    private fun fetchAndLoadData() {
        view?.showProgress(true)
        addManagedDisposable(
                proCompanyInfoRepository
                        .getProCompanyInfo(serviceProviderId, consumerId, serviceRequest?.serviceOId)
                        .observeOn(schedulerProvider.ui())
                        .subscribeOn(schedulerProvider.io())
                        .doFinally {
                            // Runs after both success and error, so the progress indicator is
                            // hidden either way.
                            view?.showProgress(false)
                        }
                        .subscribe({
                            companyInfo = it
                            // Messaging is shown only when contact info is shown and the profile
                            // has messaging enabled.
                            val shouldShowContactInfo = shouldShowContactInfo(it.publicProProfile, serviceRequest)
                            view?.showProCompanyInfo(
                                    companyInfo = it,
                                    shouldShowContactInfo = shouldShowContactInfo,
                                    shouldShowMessaging = shouldShowContactInfo && shouldShowMessaging(it.publicProProfile)
                            )
                            viewState = CompanyInfoViewState.LOADED
                        }, {
                            Timber.e(it, "Unable to get pro info")
                            // ERROR lets a later onPageViewed or errorTryAgainPressed start a new
                            // fetch.
                            viewState = CompanyInfoViewState.ERROR
                            view?.showError(it)
                        })
        )
    }

    /**
     * The pro is looked up by profile id in matched providers, then opportunity pros, then
     * backstop pros, and the first list that contains it decides the result. For example, a pro in
     * matchedServiceProviders of a CC request with isMatched false gets false, even if it is also
     * a backstop pro.
     */
    private fun shouldShowContactInfo(publicProProfile: PublicProProfile?, serviceRequest: ServiceRequest?): Boolean {
        if(fromFavoritePros && publicProProfile != null) {
            return true
        }

        if (serviceRequest != null && publicProProfile != null) {
            val matchedServiceProvider = serviceRequest.matchedServiceProviders.firstOrNull {
                it.id == publicProProfile.id
            }
            if (matchedServiceProvider != null) {
                // MM, IC and Handy requests show contact info for any matched pro, and these
                // checks run before the CC check.
                return when {
                    serviceRequest.isMMTypeRequest -> true
                    serviceRequest.isICRequest -> true
                    serviceRequest.isHandyRequest -> true
                    // Only requests of none of the four listed types fall through to isContacted.
                    serviceRequest.isCCRequest -> matchedServiceProvider.isMatched
                    else -> matchedServiceProvider.isContacted
                }
            } else {
                val opportunityPro = serviceRequest.opportunityPros.firstOrNull {
                    it.id == publicProProfile.id
                }
                if (opportunityPro != null) {
                    // An opportunity pro needs both opt-in and contact; either one alone gives
                    // false.
                    return opportunityPro.isSpOptedIn && opportunityPro.isContacted
                } else {
                    val backstopPro = serviceRequest.backstopPros.firstOrNull {
                        it.id == publicProProfile.id
                    }

                    // For backstop pros, being in the list is enough.
                    return backstopPro != null
                }
            }
        }

        return false
    }

    /**
     * A missing profile counts as messaging disabled.
     */
    private fun shouldShowMessaging(pro: PublicProProfile?) = pro?.isMessagingEnabled ?: false

    override fun errorTryAgainPressed() {
        // Setting LOADING first keeps a page view during the retry from starting a second fetch.
        viewState = CompanyInfoViewState.LOADING
        fetchAndLoadData()
    }

    /**
     * Uses the updated request passed in rather than the one given to the constructor, so
     * visibility reflects the latest request state.
     */
    override fun serviceRequestUpdated(serviceRequest: ServiceRequest) {
        companyInfo?.let {
            val shouldShowContactInfo = shouldShowContactInfo(it.publicProProfile, serviceRequest)
            view?.showUpdatedContactInfo(
                    companyInfo = it,
                    shouldShowContactInfo = shouldShowContactInfo(it.publicProProfile, serviceRequest),
                    shouldShowMessaging = shouldShowContactInfo && shouldShowMessaging(it.publicProProfile)
            )
        }
    }

    override fun viewTermsClicked() {
        logger.event("Profile_T&Cs")
        view?.navigateToTermsAndConditions()
    }

    override fun handleEmailClick(email: String) {
        Timber.i("Email was clicked: $email")
        logger.event("Profile_Email Address")

        view?.launchEmail(email)
    }

    /**
     * When video calls are enabled and a service request exists, the call bottom sheet is shown;
     * otherwise the profile's phone number is dialed.
     */
    override fun handleCallClick(companyInfo: CompanyInfo) {
        Timber.i("Phone was clicked: $companyInfo")
        logger.event("Profile_Phone Number")
        when {
            companyInfo.videoCallEnabled && serviceRequest != null -> {
                view?.showCallBottomSheet(pro, serviceRequest, companyInfo.videoCallEnabled,pro.isMessagingEnabled)

            }
            else -> {
                ProUtility.getPhoneNumber(companyInfo.publicProProfile).also {
                    // A null or empty number means nothing is launched.
                    if (!it.isNullOrEmpty()) view?.launchPhone(it)
                }
            }
        }

    }

    override fun sendMessageClicked() {
        logger.event("Profile_Send Message")
        // Nothing happens before company info has loaded or when it has no public profile.
        companyInfo?.publicProProfile?.let {
            view?.navigateToSendMessage(it)
        }
    }

    override fun moreFactsClicked() {
        logger.event("Profile_Show More Quick Facts")
    }

    override fun moreServicesClicked() {
        logger.event("Profile_Show More Services Offered")
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        // Clearing the view after base cleanup makes any later view calls on this presenter
        // no-ops.
        view = null
    }
}

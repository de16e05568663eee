/*
 * Declares the home screen view model contract by inheriting every home-section delegate
 * interface. It exposes screen state as a StateFlow and one-off events as a SharedFlow. It also
 * lists the callbacks the screen invokes for lifecycle, load timing, analytics, zip code entry,
 * notification permission, deep links, and the referral and expired-magic-link popups. Callers
 * read the two flows and call these methods, while the implementation owns and updates the state
 * behind them.
 */
package com.norrino.consumer.home

import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.home.browseByCategory.BrowseByCategoryViewModelDelegateInterface
import com.norrino.consumer.home.carousel.CarouselModelDelegateInterface
import com.norrino.consumer.home.costguide.CostGuideViewModelDelegateInterface
import com.norrino.consumer.home.getinspired.GetInspiredViewModelDelegateInterface
import com.norrino.consumer.home.homeMaintenance.HomeMaintenanceViewModelDelegateInterface
import com.norrino.consumer.home.membersliked.MembersLikedModelDelegateInterface
import com.norrino.consumer.home.popularprojects.PopularProjectsViewModelDelegateInterface
import com.norrino.consumer.home.ratingReview.RatingReviewViewModelDelegateInterface
import com.norrino.consumer.home.trendingprojects.TrendingProjectsViewModelDelegateInterface
import com.norrino.consumer.home.welcome.WelcomeViewModelDelegateInterface
import com.norrino.consumer.home.whatnext.WhatNextCardViewModelDelegateInterface
import com.norrino.consumer.submitpath.toolbar.DrawerState
import com.norrino.consumer.utility.ProjectDetailsIntentProvider
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface HomeViewModelInterface : WelcomeViewModelDelegateInterface, CarouselModelDelegateInterface,
    BrowseByCategoryViewModelDelegateInterface, PopularProjectsViewModelDelegateInterface,
    RatingReviewViewModelDelegateInterface, CostGuideViewModelDelegateInterface, MembersLikedModelDelegateInterface,
    HomeMaintenanceViewModelDelegateInterface, WhatNextCardViewModelDelegateInterface, TrendingProjectsViewModelDelegateInterface,
    GetInspiredViewModelDelegateInterface {

    /**
     * HomeViewModelCombinedFlow copies the current value of this state each time it builds a new
     * one, so fields it does not set keep their last values.
     */
    val uiState: StateFlow<HomeUiState>
    /**
     * Carries one-off events such as ShowHeroComponent and ShowReferralWelcomePopup, as opposed to
     * the lasting state in uiState.
     */
    val events: SharedFlow<HomeEvent>
    val mProjectDetailsIntentProvider: ProjectDetailsIntentProvider
    /**
     * Both flags are var, so callers may set them as well as read them.
     */
    var hasLoggedPerformanceMetric: Boolean
    var hasBackgroundedApp: Boolean

    /**
     * Declared as a pair. The interface itself imposes no call order between start and stop.
     */
    fun startLoadTimer()
    fun stopLoadTimer()

    fun logOnSearchBarTappedEvent()
    fun displayHeroComponent()
    fun zipCodeEntryClosed(valueChanged: Boolean, drawerState: DrawerState)
    fun logSignInButtonClicked()
    /**
     * A plain call passes forceShow as false; what forcing changes is left to the implementation.
     */
    fun showNotificationsPermissionPrompt(forceShow: Boolean = false)
    fun notificationsPermissionRequestResult(isGranted: Boolean)
    fun logNotificationsPermissionPromptShown()

    fun verifyPros()
    fun checkShowWelcomeDialog()

    fun onPause()
    fun refresh()
    fun promotionalModalCtaClick()
    fun logNullPageLoadTime()
    fun logPageAnalytics()
    fun onDestroyView()

    fun onReferredDeepLink(referralCode: String, referrerId: String)
    /**
     * templateId is nullable here and in srNoLongerDoingPositiveButtonClicked, so both must handle
     * a service request arriving without a template.
     */
    fun onServiceRequestDeepLink(serviceRequest: ServiceRequest, templateId: String?)
    fun srNoLongerDoingPositiveButtonClicked(serviceRequest: ServiceRequest, templateId: String?)

    /**
     * Each referral popup group below has its own shown callback plus one method per control or
     * dismissal.
     */
    fun onReferralAwardedPopupShown()
    fun onReferralAwardedPopupBackgroundClicked()
    fun onReferralAwardedPopupConfirmClicked()
    fun onReferralAwardedPopupXClicked()

    fun onReferralExitPopupShown()
    fun onReferralExitPopupXClicked()
    fun onReferralExitPopupBackgroundClicked()
    fun onReferralExitPopupConfirmClicked()
    fun onReferralExitPopupCancelClicked()

    fun onReferralIneligiblePopupShown()
    fun onReferralIneligiblePopupXClicked()
    fun onReferralIneligiblePopupCloseClicked()
    fun onReferralIneligiblePopupShareClicked()

    fun onReferralWelcomeCreateAccountClicked()
    fun onReferralWelcomePopupShown()
    fun onReferralWelcomePopupBackgroundClicked()
    fun onReferralWelcomePopupXClicked()
    fun onReferralWelcomePopupLogMeInClicked()

    fun onReferralResultOK()
    fun onReferralResultCanceled()
    fun onResultEmailAddressAlreadyUsed()

    fun expiredMagicLinkModalShown()
    fun expiredMagicLinkSignInTapped()
    fun expiredMagicLinkKeepBrowsingTapped()
}

/*
 * Looks up the payment onboarding decision once the view is attached, turns its chosen condition
 * into one of four layouts, and stores that variant in the shared analytics object as the page
 * name. Each tap after that is logged under that page name and then forwarded to the view. The
 * view is a lateinit field set only in onViewCreated, so every handler below assumes that call
 * came first. A tap made before the decision arrives is logged under the bare page name, with no
 * variant.
 */
package com.norrino.consumer.payapro.view

import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.referralsandcredits.ReferralRepository
import com.norrino.library.utils.SchedulerProvider
import timber.log.Timber
import javax.inject.Inject

/**
 * Drives the screen shown once a payment went through. The payment onboarding experiment (decided
 * on the confirm-payment screen) picks what the screen offers next: the happiness guarantee with
 * an invite, an invite, cost guides, or an overview of the app.
 */
class PayAProConfirmationPresenter @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val abTestManager: ABTestManager,
    private val referralRepository: ReferralRepository,
    private val analytics: PayAProConfirmationAnalytics
) : RxLifecycleAwarePresenter(), PayAProConfirmationContract.Presenter {

    private lateinit var view: PayAProConfirmationContract.View
    private lateinit var viewModel: PayAProNavigationViewModel

    /**
     * The decision is fetched on the io scheduler and delivered on the ui scheduler, because
     * showVariant touches the view. The subscription goes to addManagedDisposable along with the
     * share request below.
     */
    override fun onViewCreated(view: PayAProConfirmationContract.View, viewModel: PayAProNavigationViewModel) {
        super.onViewCreated()
        this.view = view
        this.viewModel = viewModel
        addManagedDisposable(
            abTestManager.getDecisionForABTest(ABTests.paymentOnboarding)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ abTest -> showVariant(abTest.chosenCondition) }, { error ->
                    Timber.e(error)
                    // A failed lookup falls back to condition 0, which lands in the else branch,
                    // so the screen still shows the happiness guarantee layout and logs it as "HA
                    // Pay".
                    showVariant(0)
                })
        )
    }

    private fun showVariant(condition: Int) {
        // Any condition other than 1, 2 or 3 shows the "HA Pay" layout, including 0, negative or
        // unknown values. recordScreen runs before the view call so later taps carry the variant;
        // for example, condition 2 makes a Done tap log "Pay Confirmation Cost Guide_Done".
        when (condition) {
            1 -> {
                analytics.recordScreen("Referrals")
                view.showReferralsView()
            }
            2 -> {
                analytics.recordScreen("Cost Guide")
                view.showCostGuideView()
            }
            3 -> {
                analytics.recordScreen("Overview")
                view.showOverviewView()
            }
            else -> {
                analytics.recordScreen("HA Pay")
                view.showHaPayView()
            }
        }
    }

    /**
     * Done, back and the close X all end the activity the same way; only the logged action name
     * differs.
     */
    override fun onDoneClicked() {
        analytics.logClick("Done")
        view.finishActivity()
    }

    override fun onBackPressed() {
        analytics.logClick("Back")
        view.finishActivity()
    }

    override fun onCloseXClicked() {
        analytics.logClick("Close X")
        view.finishActivity()
    }

    override fun onGetStartedClicked() {
        analytics.logClick("Get Started")
        view.goToHome()
    }

    override fun onHappinessGuaranteeInfoClicked() {
        analytics.logClick("Happiness Guarantee Info")
        view.showHappinessGuaranteeDialog()
    }

    override fun onTermsAndConditionsClicked() {
        analytics.logClick("Terms And Conditions")
        view.navigateToTermsAndConditions()
    }

    override fun onSearchCostGuidesClicked() {
        analytics.logClick("Search Cost Guides")
        view.goToCostGuide()
    }

    override fun onShareObriDexClicked() {
        analytics.logClick("Send An Invite")
        // doOnSubscribe shows the loading dialog, and doFinally dismisses it on success, error or
        // disposal. On success the share sheet gets the link together with the repository's give
        // amount. A failure is logged, and the user sees only a generic error message.
        addManagedDisposable(
            referralRepository.referralLink
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe { view.showLoadingDialog() }
                .doFinally { view.dismissLoadingDialog() }
                .subscribe({ response ->
                    view.showShareBottomSheet(response.referralLink, referralRepository.referralGiveAmountInDollarsNoDecimals)
                }, { error ->
                    Timber.e(error)
                    view.showErrorMessage()
                })
        )
    }
}

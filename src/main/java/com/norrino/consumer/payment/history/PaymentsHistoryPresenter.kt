/*
 * Drives the payment history screen: when the view is created it asks for the comm-auth A/B
 * decision, combines it with the cached access level and feature flags into showPaymentHistory,
 * then loads the first page. Later pages are loaded on request by page number, and each result is
 * pushed to the view with matching analytics events. Page loads are tied to the base presenter's
 * lifecycle through addManagedDisposable, while the A/B subscription is held separately.
 * onViewCreated must run before the loads, and onDestroyView clears the view so late callbacks
 * become no-ops.
 */
package com.norrino.consumer.payment.history

import android.content.SharedPreferences

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.appproperty.isCommAuthEnabled
import com.norrino.consumer.entity.AccessLevel
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.payapro.model.PayProRepository
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.payment.history.details.TransactionStatus
import com.norrino.consumer.testsettings.TestSettingsFeatureFlag
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.utils.SchedulerProvider

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.flow.MutableStateFlow

import timber.log.Timber

class PaymentsHistoryPresenter @Inject constructor(
    private val payRepository: PayProRepository,
    private val schedulerProvider: SchedulerProvider,
    private val authenticationRepository: AuthenticationRepository,
    private val abTestManager: ABTestManager,
    private val appPropertyManager: AppPropertyManager,
    @Named("WELCOME_SCREEN_PREFS") private val sharedPrefs: SharedPreferences,
    private val analytics: PaymentHistoryAnalytics
) : RxLifecycleAwarePresenter(), PaymentsHistoryContract.Presenter {

    private var view: PaymentsHistoryContract.View? = null
    private var isCommAuthAccessLevel: Boolean = false
    private var isCommAuthEnabled: Boolean = false
    private var showPaymentHistory: Boolean = false
    /**
     * Starts already disposed, so the first dispose in onViewCreated does nothing and each
     * re-creation keeps only one A/B subscription alive.
     */
    private var commAuthAbDisposable: Disposable = Disposables.disposed()

    private var isUserCommAuthABTest: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override fun onViewCreated(view: PaymentsHistoryContract.View) {
        super.onViewCreated()
        this.view = view

        commAuthAbDisposable.dispose()
        commAuthAbDisposable = abTestManager.getDecisionForABTest(
            abTest = ABTests.commAuthTest,
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ abTest ->

                if (abTest.chosenCondition == 1) {
                    isUserCommAuthABTest.value = true
                }

                // The access-level and enabled flags are only recomputed when a cached auth entity
                // exists; otherwise they keep their previous values, false on first use.
                authenticationRepository.cachedAuthEntity?.let {
                    isCommAuthAccessLevel = authenticationRepository.cachedAuthEntity
                        ?.accessLevel == AccessLevel.COMM
                    isCommAuthEnabled =
                        appPropertyManager.isCommAuthEnabled || sharedPrefs.getBoolean(
                            TestSettingsFeatureFlag.COMM_AUTH_PII.prefsKey,
                            false
                        )
                }

                // History is hidden only when all three conditions hold, for example COMM access,
                // the flag on through the app property or the test-settings pref, and chosen
                // condition 1; any false keeps it visible.
                showPaymentHistory =
                    if (isCommAuthEnabled && isCommAuthAccessLevel && isUserCommAuthABTest.value) {
                        false
                    } else {
                        true
                    }

                // The first page is only loaded once the flag is set; if the A/B call errors, only
                // a log is written and no page is requested.
                loadFirstPage()
            }, { error ->
                Timber.e(error)
            })
    }

    override fun loadFirstPage() {
        // Always requests page 0, showing the loading indicator from subscription until success or
        // error.
        payRepository.getPaymentsHistory(INIT_PAGE, PAGE_SIZE)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe { view?.showLoading(true) }
            .doAfterTerminate { view?.showLoading(false) }
            .subscribe(
                { payments ->
                    onLoadFirstPagePaymentsSuccess(payments)
                },
                { error ->
                    onLoadFirstPagePaymentsError(error)
                }
            ).let { addManagedDisposable(it) }
    }

    /**
     * The caller supplies pageNum, and no loading indicator is toggled here because the footer
     * stands in for it.
     */
    override fun loadNextPage(pageNum: Int) {
        payRepository.getPaymentsHistory(pageNum, PAGE_SIZE)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { payments ->
                    onLoadNextPagePaymentsSuccess(payments)
                },
                { error ->
                    onLoadNextPagePaymentsError(error)
                }
            ).let { addManagedDisposable(it) }
    }

    override fun clickOnPaymentItem(payment: PaymentStatus, status: TransactionStatus) {
        view?.goToTransactionDetails(payment, status)
        analytics.logHistoryItemClicked()
    }

    override fun onSendPaymentClicked() {
        analytics.logSendPaymentClicked()
    }

    /**
     * The A/B subscription is disposed here, while page-load subscriptions are left to the base
     * class.
     */
    override fun onDestroyView() {
        commAuthAbDisposable.dispose()
        view = null
        super.onViewDestroyed()
    }

    private fun onLoadFirstPagePaymentsSuccess(payments: List<PaymentStatus>) {
        if (showPaymentHistory) {
            //no results state
            if (payments.isEmpty()) {
                view?.showNoTransactionsView()
                analytics.logNoItemsDisplayed()
            } else {
                view?.showPayments(payments)
                analytics.logItemsDisplayed()
                // A full page means more may follow: 20 items add a loading footer, while 7 items
                // remove pagination scrolling.
                if (payments.size >= PAGE_SIZE) view?.addLoadingFooter() else view?.removePaginationScroll()
            }
        } else {
            // When history is hidden, the empty state is shown whatever was returned, and no
            // analytics event is logged.
            view?.showNoTransactionsView()
        }
    }

    /**
     * A failed first load is shown and logged exactly like an empty result.
     */
    private fun onLoadFirstPagePaymentsError(error: Throwable) {
        view?.showNoTransactionsView()
        analytics.logNoItemsDisplayed()
        Timber.e(error)
    }

    private fun onLoadNextPagePaymentsSuccess(payments: List<PaymentStatus>) {
        view?.removeLoadingFooter()
        view?.finishLoadingTransactions()
        // no more items
        if (payments.isEmpty()) {
            view?.finishPagination()
        } else {
            view?.showMoreTransactions(payments)
            view?.addLoadingFooter()
        }
    }

    /**
     * On failure the footer is removed but pagination is not finished, so a later loadNextPage can
     * retry.
     */
    private fun onLoadNextPagePaymentsError(error: Throwable) {
        view?.removeLoadingFooter()
        view?.finishLoadingTransactions()
        Timber.e(error)
    }

    companion object {
        private const val INIT_PAGE: Int = 0
        private const val PAGE_SIZE: Int = 20
    }
}

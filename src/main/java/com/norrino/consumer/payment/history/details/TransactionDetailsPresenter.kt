/*
 * Drives a transaction-details screen. It picks the paid or pending layout and logs analytics for
 * each tap. It loads the pro's public profile, then checks whether the pro may be messaged, and it
 * sends an emailed receipt. Both remote chains run on the io scheduler, deliver on the ui
 * scheduler and are held in one CompositeDisposable. onViewCreated must attach the view first,
 * since every view call is null-safe and is skipped while the view is null, and populateData must
 * run before the customer-care or email-receipt clicks, which read the lateinit status.
 */
package com.norrino.consumer.payment.history.details

import com.norrino.consumer.entity.PublicProProfile
import com.norrino.consumer.messaging.v2.data.eligibility.ProMessagingEligibilityRepository
import com.norrino.consumer.payapro.model.PayProRepository
import com.norrino.consumer.proprofile.manager.ProProfileManager
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import javax.inject.Inject

class TransactionDetailsPresenter @Inject constructor(
    private val analytics: TransactionDetailsAnalytics,
    private val profileManager: ProProfileManager,
    private val proMessagingEligibilityRepository: ProMessagingEligibilityRepository,
    private val schedulerProvider: SchedulerProvider,
    private val paymentRepository: PayProRepository
) : TransactionDetailsContract.Presenter {

    /**
     * Null until onViewCreated; every call through it uses ?. so earlier calls do nothing.
     */
    private var view: TransactionDetailsContract.View? = null
    /**
     * Set only after the profile loads; the reminder and receipt messages fall back to defaults
     * while it is null.
     */
    private var proProfile: PublicProProfile? = null
    /**
     * Reading this before populateData has run throws UninitializedPropertyAccessException.
     */
    private lateinit var transactionStatus: TransactionStatus
    private val disposables = CompositeDisposable()

    override fun populateData(status: TransactionStatus) {
        transactionStatus = status
        when (status) {
            TransactionStatus.PAID -> {
                analytics.logPageNamePaid()
                view?.showPaidTransactionView()
            }
            TransactionStatus.PENDING -> {
                analytics.logPageNamePending()
                view?.showPendingTransactionView()
            }
        }
    }

    override fun onClickInfoBtn() {
        analytics.logPageNameOverlay()
        analytics.logLearnMoreClicked()
        view?.showInfoOverlay()
    }

    override fun onClickSendReminderBtn() {
        analytics.logSendReminderClicked()
        // Before the profile loads, this opens chat with an empty conversation id and "0" as the
        // pro id.
        view?.goToChat(proProfile?.conversationSid ?: "", proProfile?.spId?.toString() ?: "0")
    }

    override fun loadProfileInfo(proId: Long) {
        // The loading indicator turned on here is turned off only by the error path or after the
        // later eligibility check finishes.
        disposables.add(
            profileManager.getPublicProProfile(proId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe { view?.showLoading(true) }
                .subscribe(
                    { proProfile -> onLoadProfileSuccess(proProfile) },
                    { error -> onLoadProfileError(error, proId) })
        )
    }

    override fun onClickContactCustomerCareBtn() {
        when (transactionStatus) {
            TransactionStatus.PAID -> {
                analytics.logCustomerCareClicked(TransactionStatus.PAID)
            }
            TransactionStatus.PENDING -> {
                analytics.logCustomerCareClicked(TransactionStatus.PENDING)
            }
        }
        view?.showContactCustomerCareDialog()
    }

    override fun onClickEmailReceipt(paymentUUID: String) {
        when (transactionStatus) {
            TransactionStatus.PAID -> {
                analytics.logEmailReceiptClicked(TransactionStatus.PAID)
            }
            TransactionStatus.PENDING -> {
                analytics.logEmailReceiptClicked(TransactionStatus.PENDING)
            }
        }
        // The spinner is shown on subscribe and hidden by doAfterTerminate after either success or
        // error.
        disposables.add(
            paymentRepository.sendEmailReceipt(paymentUUID)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe { view?.showLoading(true) }
                .doAfterTerminate { view?.showLoading(false) }
                .subscribe(
                    { onSendEmailReceiptSuccess() },
                    { view?.showErrorMessage() }
                )
        )
    }

    override fun onCallCustomerCareClicked() {
        analytics.logCallCustomerCareClicked()
    }

    override fun onGotItClicked() {
        analytics.logGotItClicked()
    }

    private fun onSendEmailReceiptSuccess() {
        // Uses the directory email first, then the profile email, then an empty string.
        view?.showEmailSentSuccess(proProfile?.primaryDirectoryEmail ?: proProfile?.email ?: "")
    }

    private fun onLoadProfileSuccess(proProfile: PublicProProfile) {
        this.proProfile = proProfile

        // only show send reminder button if pro is eligible to message
        disposables.add(
            Single.create<Boolean> { emitter ->
                // this callback is not called on MainThread
                runBlocking {
                    proMessagingEligibilityRepository.isProEligibleToMessage(proProfile.spId.toString())
                }.onSuccess {
                    emitter.onSuccess(it)
                }.onFailure {
                    emitter.onError(it)
                }
            }.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { isProEligible -> onCheckEligibilitySuccess(proProfile, isProEligible) },
                    { error -> onCheckEligibilityError(error) }
                )
        )
    }

    private fun onLoadProfileError(error: Throwable, proId: Long) {
        // Without a profile no eligibility check runs, so the spinner is cleared and the reminder
        // button hidden here.
        view?.showLoading(false)
        view?.hideSendReminderBtn()
        Timber.e(error)
    }

    private fun onCheckEligibilitySuccess(proProfile: PublicProProfile, isProEligible: Boolean) {
        view?.showLoading(false)
        // The button is only hidden on false; on true it stays as the layout shows it.
        if (!isProEligible) view?.hideSendReminderBtn()
    }

    private fun onCheckEligibilityError(error: Throwable) {
        view?.showLoading(false)
        // An eligibility error is handled like ineligibility, and the reminder button is hidden.
        view?.hideSendReminderBtn()
        Timber.e(error)
    }

    override fun onViewCreated(view: TransactionDetailsContract.View) {
        this.view = view
    }
}

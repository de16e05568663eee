/*
 * Keeps a nullable view set by setView or onViewCreated and dropped by onViewDestroy, so each
 * callback goes through view?. and does nothing once the screen is gone. loadProfileInfo fetches
 * the pro profile with RxJava. For HA_PAY it then asks, in a coroutine on viewModelScope, whether
 * the pro may be messaged. The proProfile and proId it stores feed the send-message click. Rx work
 * is cleared with the view and disposed with the view model.
 */
package com.norrino.consumer.decline_payment.confirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.R
import com.norrino.consumer.entity.PublicProProfile
import com.norrino.consumer.messaging.v2.data.eligibility.ProMessagingEligibilityRepository
import com.norrino.consumer.payment.PayProType
import com.norrino.consumer.proprofile.manager.ProProfileManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.DispatcherProvider
import com.norrino.library.utils.SchedulerProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

/**
 * Drives the screen shown after a payment is declined: a pro the consumer may message gets the
 * send-message button (HA Pay), otherwise the pro's contact card is shown.
 */
@HiltViewModel
class DeclinePaymentConfirmationPresenter @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val eventLogger: EventLogger,
    private val profileManager: ProProfileManager,
    private val proMessagingEligibilityRepository: ProMessagingEligibilityRepository,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel(), DeclinePaymentConfirmationContract.Presenter {

    private var view: DeclinePaymentConfirmationContract.View? = null
    /**
     * This stays null until a profile load succeeds; onSendMessageBtnClicked falls back to proId
     * and an empty conversation sid.
     */
    private var proProfile: PublicProProfile? = null
    /**
     * This is 0 until loadProfileInfo runs; it is stored before the fetch so the eligibility check
     * and the chat fallback can use it.
     */
    private var proId: Long = 0
    /**
     * clear() in onViewDestroy keeps this usable for a recreated view, while dispose() in
     * onCleared ends it for good.
     */
    private val disposables = CompositeDisposable()

    override fun setView(view: DeclinePaymentConfirmationContract.View) {
        this.view = view
    }

    override fun onViewCreated(view: DeclinePaymentConfirmationContract.View, payType: PayProType) {
        this.view = view
        // The page name depends on payType; HA_PAY logs "HA Pay Decline Payment Confirmation".
        eventLogger.onPageView(pageName(payType))
    }

    override fun loadProfileInfo(payType: PayProType, proId: Long) {
        this.proId = proId
        disposables.add(
            profileManager.getPublicProProfile(proId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe { view?.showLoading(true) }
                .subscribe(
                    { profile -> onLoadProfileSuccess(payType, profile) },
                    { error ->
                        Timber.e(error)
                        // The spinner is turned off before the retry prompt appears; retry reruns
                        // this method with the same payType and proId, and the other choice hides
                        // the contact card.
                        view?.showLoading(false)
                        view?.promptRetry(
                            R.string.error_loading_pro_info,
                            { loadProfileInfo(payType, proId) },
                            { view?.hideContactCardView() }
                        )
                    })
        )
    }

    private fun onLoadProfileSuccess(payType: PayProType, profile: PublicProProfile) {
        proProfile = profile
        // The when in pageName shows that PAY_FOR_ALL is the only other type, and it goes straight
        // to the contact card without an eligibility check.
        if (payType != PayProType.HA_PAY) {
            view?.showLoading(false)
            showContactCard(profile)
            return
        }
        // Loading stays visible until the eligibility answer arrives, and that answer is delivered
        // on the main dispatcher.
        viewModelScope.launch(dispatcherProvider.main) {
            // A failed check is logged and counted as not eligible, so the consumer still gets the
            // contact card.
            val eligible = proMessagingEligibilityRepository.isProEligibleToMessage(proId.toString())
                .onFailure { Timber.e(it) }
                .getOrDefault(false)
            view?.showLoading(false)
            if (eligible) view?.showMessageView() else showContactCard(profile)
        }
    }

    private fun showContactCard(profile: PublicProProfile) {
        // Directory contact details are preferred, and each falls back to the profile's own phone
        // or email when null.
        view?.showContactCardView(
            profile.companyName,
            profile.primaryDirectoryPhoneNum ?: profile.phoneNumber,
            profile.primaryDirectoryEmail ?: profile.email
        )
    }

    override fun onSendMessageBtnClicked() {
        eventLogger.event("Decline Payment Confirmation_Send Message")
        // When spId is null or no profile has loaded, the proId from loadProfileInfo is used, and
        // a missing conversation sid becomes an empty string.
        view?.goToChat(proProfile?.conversationSid.orEmpty(), proProfile?.spId ?: proId)
    }

    override fun onEmailLinkClicked() {
        view?.goToSendEmail()
    }

    override fun onPhoneLinkClicked() {
        view?.goToDialer()
    }

    override fun onCloseBtnClicked(proType: PayProType) {
        // For example, PAY_FOR_ALL logs "Pay for All Decline Payment Confirmation_X".
        eventLogger.event(pageName(proType) + "_X")
        view?.closeFlow()
    }

    /**
     * The payment is already declined at this point, so back leaves the flow instead of returning
     * to the reasons.
     */
    override fun onUpArrowBtnClicked(payType: PayProType) {
        eventLogger.event(pageName(payType) + "_Back")
        view?.closeFlow()
    }

    override fun onViewDestroy() {
        disposables.clear()
        view = null
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * The when is exhaustive over PayProType, so a new enum value will not compile until it is
     * given a page name.
     */
    private fun pageName(payType: PayProType) = when (payType) {
        PayProType.HA_PAY -> "HA Pay Decline Payment Confirmation"
        PayProType.PAY_FOR_ALL -> "Pay for All Decline Payment Confirmation"
    }
}

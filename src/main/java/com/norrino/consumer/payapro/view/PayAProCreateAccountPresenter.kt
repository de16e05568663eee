/*
 * Checks all three fields in one pass, shows every error on the view, and sends a single
 * create-account request off the main thread only when none fails. The response picks the route: a
 * reply saying the email is taken sends the consumer to log in. Any other reply records the new
 * account with the event logger, mixpanel and conversion events, reloads the consumer and lets the
 * view navigate on. The view is nullable and cleared in onViewDestroyed, so results that arrive
 * after the view is gone fall through the safe calls.
 */
package com.norrino.consumer.payapro.view

import com.norrino.consumer.R
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.consumermanager.model.RxConsumerManager
import com.norrino.consumer.conversioneventmanager.ConversionEventManager
import com.norrino.consumer.conversioneventmanager.model.ConversionEvent
import com.norrino.consumer.entity.AccessLevel
import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.mixpanel.MixpanelManager
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.payapro.model.CreateAccountRequestDTO
import com.norrino.consumer.referralsandcredits.emailFieldError
import com.norrino.consumer.referralsandcredits.splitFullName
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.library.validation.PhoneNumberValidator
import javax.inject.Inject

/**
 * Creates an account from the name, email and phone a consumer gives before paying a pro, so the
 * payment can be tied to them. An email that already has an account is sent to log in instead.
 */
class PayAProCreateAccountPresenter @Inject constructor(
    private val rxConsumerManager: RxConsumerManager,
    private val consumerManager: ConsumerManager,
    private val mixpanelManager: MixpanelManager,
    private val conversionEventManager: ConversionEventManager,
    private val eventLogger: EventLogger,
    private val schedulerProvider: SchedulerProvider
) : RxLifecycleAwarePresenter(), PayAProCreateAccountContract.Presenter {

    private var view: PayAProCreateAccountContract.View? = null

    override fun onViewCreated(view: PayAProCreateAccountContract.View, viewModel: PayAProNavigationViewModel) {
        super.onViewCreated()
        this.view = view
        eventLogger.onPageView(PAGE_NAME)
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        view = null
    }

    override fun onCloseXClicked() {
        eventLogger.event("${PAGE_NAME}_Close X")
        view?.finishActivity()
    }

    /**
     * This only logs the tap; the fragment's back callback pops the stack or finishes the activity
     * after it returns.
     */
    override fun onBackPressed() {
        eventLogger.event("${PAGE_NAME}_Back")
    }

    override fun onLoginClicked() {
        eventLogger.event("${PAGE_NAME}_Log In")
        view?.navigateToLogin()
    }

    override fun onMarketingOptInClicked() {
        eventLogger.event("${PAGE_NAME}_Marketing Opt In")
    }

    override fun onSubmitForm(name: String, email: String, phone: String, optInChecked: Boolean) {
        eventLogger.event("${PAGE_NAME}_Create Account")
        // The name passes only when splitFullName yields both a non-blank first part and a
        // non-blank last part.
        val (firstName, lastName) = name.splitFullName()
        val nameError = if (firstName.isBlank() || lastName.isBlank()) R.string.full_name_required else null
        // A blank phone gets the required message. Otherwise any non-empty result from
        // validatePhoneNumber marks the number invalid.
        val phoneError = when {
            phone.isBlank() -> R.string.phone_number_required
            PhoneNumberValidator.validatePhoneNumber(phone).isNotEmpty() -> R.string.phone_number_invalid
            else -> null
        }
        val emailError = emailFieldError(email)
        // All three errors are shown before the early return, so one submit marks every bad field
        // rather than only the first.
        nameError?.let { view?.showFullNameFieldError(it) }
        phoneError?.let { view?.showPhoneFieldError(it) }
        emailError?.let { view?.showEmailFieldError(it) }
        if (nameError != null || phoneError != null || emailError != null) return

        // The spinner starts only after validation passes, so a rejected form never leaves it
        // running.
        view?.startLoadingSpinner()
        // The email is trimmed and the phone reduced to digits before they go into the request.
        addManagedDisposable(
            rxConsumerManager.createAccountFromEmail(
                // Submitting the form is taken as accepting the terms it shows.
                CreateAccountRequestDTO(firstName, lastName, email.trim(), PhoneNumberValidator.stripNonDigits(phone), true)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (response.message.contains("Email already taken", ignoreCase = true)) {
                        // A reply whose message contains "Email already taken", in any letter
                        // case, counts as an existing account. The spinner stops and login opens
                        // instead of an error showing.
                        view?.stopLoadingSpinner(true)
                        view?.navigateToLogin()
                    } else {
                        eventLogger.event("Account Created")
                        mixpanelManager.trackConsumerAccessLevel(AccessLevel.getAccessLevelForAuthType(AuthenticationType.ENTITY_HASH))
                        conversionEventManager.logEvent(ConversionEvent.ACCOUNT_CREATED)
                        consumerManager.loadConsumerFromServer()
                        // Passing false leaves the button spinning while the view moves on to the
                        // payment screen.
                        view?.stopLoadingSpinner(false)
                        view?.onAccountCreated()
                    }
                }, { error ->
                    view?.stopLoadingSpinner(true)
                    // A network or server failure keeps the user on the form with the spinner
                    // stopped, and the error goes to the view's standard API error handling.
                    view?.showStandardApiError(error)
                })
        )
    }

    companion object {
        private const val PAGE_NAME = "Pay Create Account"
    }
}

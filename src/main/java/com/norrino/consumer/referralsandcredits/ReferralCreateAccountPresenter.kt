/*
 * Holds the view and the referral pair given to onViewCreated, checks both fields on submit, and
 * sends one create request per valid submit. The request runs on the IO scheduler and its result
 * is handled on the UI scheduler. The view is dropped in onViewDestroyed, and every view call goes
 * through a nullable reference, so a result that arrives after the screen is gone changes nothing.
 */
package com.norrino.consumer.referralsandcredits

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.referralsandcredits.model.CreateReferralUserRequestDTO
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.webservice.exception.HttpClientException
import javax.inject.Inject

/**
 * Creates the account of someone a friend referred: checks the fields, then posts the new user
 * with the referral code and the referrer. An address that already has an account (HTTP 409) is
 * reported apart from other failures.
 */
class ReferralCreateAccountPresenter @Inject constructor(
    private val eventLogger: EventLogger,
    private val authenticationRepository: AuthenticationRepository,
    private val referralRepository: ReferralRepository,
    private val consumerManager: ConsumerManager,
    private val schedulerProvider: SchedulerProvider
) : RxLifecycleAwarePresenter(), ReferralCreateAccountContract.Presenter {

    private var view: ReferralCreateAccountContract.View? = null
    /**
     * These stay empty until onViewCreated sets them, so a submit before that would send empty
     * referral fields.
     */
    private var referralCode = ""
    private var referringUser = ""

    override fun onViewCreated(view: ReferralCreateAccountContract.View, referralCode: String, referringUser: String) {
        super.onViewCreated()
        this.view = view
        this.referralCode = referralCode
        this.referringUser = referringUser
        eventLogger.onPageView("Referral Create Account")
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        view = null
    }

    override fun onSubmitForm(name: String, email: String, optInChecked: Boolean) {
        eventLogger.event("Referral Create Account_Submit")
        // Both checks run, and both errors are shown before returning, so the user sees every
        // invalid field at once; each check yields a string resource id or null.
        val nameError = nameFieldError(name)
        val emailError = emailFieldError(email)
        nameError?.let { view?.showNameFieldError(it) }
        emailError?.let { view?.showEmailFieldError(it) }
        if (nameError != null || emailError != null) return

        // Only reached when both fields are valid. The name goes to splitFullName as typed, while
        // the email is trimmed in the request.
        val (firstName, lastName) = name.splitFullName()
        view?.startLoadingSpinner()
        // The phone is sent empty, and the subscription is handed to the base presenter's managed
        // disposables.
        addManagedDisposable(
            referralRepository.createReferralUser(
                CreateReferralUserRequestDTO(
                    email = email.trim(),
                    firstName = firstName,
                    lastName = lastName,
                    phone = "",
                    referralCode = referralCode,
                    referringUserId = referringUser,
                    marketingOptIn = optInChecked
                )
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    eventLogger.event("Referral Account Created")
                    // Success passes stayOnPage false and failure passes true, so the screen can
                    // tell the two apart when it stops the spinner.
                    view?.stopLoadingSpinner(false)
                    view?.onAccountCreated()
                }, { error ->
                    view?.stopLoadingSpinner(true)
                    // Only an HttpClientException with status 409 means the email is taken; any
                    // other HTTP code, network error or exception goes to the standard API error.
                    if (error is HttpClientException && error.httpStatusCode == 409) {
                        view?.onEmailAlreadyRegistered()
                    } else {
                        view?.showStandardApiError(error)
                    }
                })
        )
    }

    override fun onCloseXClicked() {
        eventLogger.event("Referral Create Account_Close")
        view?.close()
    }
}

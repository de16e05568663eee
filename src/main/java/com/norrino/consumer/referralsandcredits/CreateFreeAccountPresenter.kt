/*
 * onSubmitForm checks both fields and shows every error it finds. Only when both pass does it
 * split the name and send a create-user request through ReferralRepository, doing the work on the
 * io scheduler and the callbacks on the ui one. The subscription goes to addManagedDisposable. The
 * view is held only between onViewCreated and onViewDestroyed, so each callback goes through a
 * nullable view and does nothing afterwards.
 */
package com.norrino.consumer.referralsandcredits

import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.referralsandcredits.model.CreateFreeAccountRequestDTO
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import javax.inject.Inject

/**
 * Creates a free account from the name and email a visitor gives on Invite a Friend.
 */
class CreateFreeAccountPresenter @Inject constructor(
    private val eventLogger: EventLogger,
    private val referralRepository: ReferralRepository,
    private val schedulerProvider: SchedulerProvider,
    private val consumerManager: ConsumerManager
) : RxLifecycleAwarePresenter(), CreateFreeAccountContract.Presenter {

    private var view: CreateFreeAccountContract.View? = null

    override fun onViewCreated(view: CreateFreeAccountContract.View) {
        super.onViewCreated()
        this.view = view
        eventLogger.onPageView("Create Free Account")
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        view = null
    }

    override fun onSubmitForm(name: String, email: String, optInChecked: Boolean) {
        // This is logged before validation, so taps with invalid input are counted too.
        eventLogger.event("Create Free Account_Create")
        val nameError = nameFieldError(name)
        val emailError = emailFieldError(email)
        nameError?.let { view?.showNameFieldError(it) }
        emailError?.let { view?.showEmailFieldError(it) }
        // Both errors are shown before returning, so a blank name and a bad email are flagged
        // together.
        if (nameError != null || emailError != null) return

        // Example: "  A  B C " trims to "A  B C" and splits at the first run of whitespace into
        // "A" and "B C"; a single word gives an empty last name.
        val (firstName, lastName) = name.splitFullName()
        view?.startLoadingSpinner()
        addManagedDisposable(
            referralRepository.createNewUser(
                CreateFreeAccountRequestDTO(
                    email = email.trim(),
                    firstName = firstName,
                    lastName = lastName,
                    phone = "",
                    marketingOptIn = optInChecked
                )
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    eventLogger.event("Free Account Created")
                    view?.stopLoadingSpinner(false)
                    view?.onAccountCreated()
                }, { error ->
                    view?.stopLoadingSpinner(true)
                    view?.showStandardApiError(error)
                })
        )
    }

    override fun onCloseXClicked() {
        eventLogger.event("Create Free Account_Close")
        view?.close()
    }
}

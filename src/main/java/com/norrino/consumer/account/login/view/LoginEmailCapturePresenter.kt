/*
 * Collects the email on the login screen, trims and validates it, and then asks the consumer
 * manager whether the address can be linked to an account. The answer tells the view which login
 * method to show. Events go to both the event logger and the Segment logger. setViewModel must run
 * before a valid email is submitted. The view reference is cleared on destroy, so later callbacks
 * do nothing to the view.
 */
package com.norrino.consumer.account.login.view

import com.norrino.consumer.R
import com.norrino.consumer.account.login.model.LoginNavigationViewModel
import com.norrino.consumer.analytics.AnalyticsUserAction
import com.norrino.consumer.analytics.SegmentAnalyticsLogger
import com.norrino.consumer.analytics.login.LoginScreenActionMetric
import com.norrino.consumer.analytics.login.LoginScreenDisplayMetric
import com.norrino.consumer.consumermanager.model.RxConsumerManagerInterface
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.library.validation.EmailValidator

import javax.inject.Inject

class LoginEmailCapturePresenter @Inject constructor (
        val schedulerProvider: SchedulerProvider,
        val eventLogger: EventLogger,
        val rxConsumerManager: RxConsumerManagerInterface,
        private val segmentAnalyticsLogger: SegmentAnalyticsLogger
) : RxLifecycleAwarePresenter(), LoginEmailCaptureContract.Presenter {

    private var view: LoginEmailCaptureContract.View? = null
    /**
     * lateinit, so submitting a valid email before setViewModel has run throws
     * UninitializedPropertyAccessException when setEmail is called.
     */
    private lateinit var viewModel: LoginNavigationViewModel

    override fun onViewCreated(view: LoginEmailCaptureContract.View) {
        super.onViewCreated()
        this.view = view
        eventLogger.onPageView("Login Email Capture")
        segmentAnalyticsLogger.log(LoginScreenDisplayMetric())
    }

    override fun onCreateAccountClicked() {
        eventLogger.event("Login Email Capture_Create An Account")
        recordActionMetrics(AnalyticsUserAction.CREATE_ACCOUNT)
        view?.navigateToCreateAccount()
    }

    override fun onForgotPasswordClicked() {
        eventLogger.event("Login Email Capture_Forgot Password")
        view?.navigateToForgotPasswordWebPage()
    }

    override fun onNextButtonClicked(email: String) {
        navigateToLoginMethod(email)
    }

    override fun navigateToLoginMethod(email: String) {
        // Only the trimmed value is validated, stored and sent, so surrounding spaces never count
        // against the email.
        val trimmedEmail = email.trim()
        if (isEmailValid(trimmedEmail)) {
            viewModel.setEmail(trimmedEmail)
            eventLogger.event("Login Email Capture_Login")
            recordActionMetrics(AnalyticsUserAction.EMAIL_SIGN_IN)

            view?.openLoadingDialog()
            val result = rxConsumerManager.getLinkInfoStatus(trimmedEmail) // can the email be linked to an account

            // The lookup runs on the io scheduler and its results arrive on the ui scheduler, so
            // the view calls in both callbacks happen on the UI thread.
            val single = result
                    .observeOn(schedulerProvider.ui())
                    .subscribeOn(schedulerProvider.io())

            // Registering the disposable ties the request to the presenter's lifecycle.
            addManagedDisposable(single.subscribe({ linkInfoEmailDTO ->
                view?.closeLoadingDialog()
                // Passes false only when the email is not linked and both alUser and haUser are
                // present. It passes true when the email is linked, or when it is unlinked and
                // either user is missing. For example, isLinked false with haUser null gives true.
                view?.navigateToLoginMethod(linkInfoEmailDTO.isLinked || (!linkInfoEmailDTO.isLinked && (linkInfoEmailDTO.alUser == null || linkInfoEmailDTO.haUser == null)))
                // Saves 0 when there is no alUser.
                view?.saveAlIdToSharePrefs(linkInfoEmailDTO.alUser?.userId ?: 0)
                view?.saveInfoFromGetLinkCall(trimmedEmail, linkInfoEmailDTO.isLinked)
            }, {
                view?.closeLoadingDialog()
                // When the lookup fails, the view is told false, which is the same value given for
                // an unlinked email that has both users.
                view?.navigateToLoginMethod(false)
            }))
        } else {
            // An input of only spaces trims to "", so it shows email_required rather than
            // email_invalid_short.
            view?.showInvalidEmailError(if (trimmedEmail.isEmpty()) R.string.email_required else R.string.email_invalid_short)
        }
    }

    override fun onCloseXClicked() {
        eventLogger.event("Login Email Capture_Close X")
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        this.view = null
    }

    private fun isEmailValid(email: String): Boolean {
        return EmailValidator.validateEmail(email)
    }

    private fun recordActionMetrics(action: AnalyticsUserAction, additionalProperties: Map<String, Any>? = null) {
        val loginScreenActionMetric = LoginScreenActionMetric(action)
        // Extra properties are merged only when the metric has a non-null properties map, and are
        // otherwise dropped.
        additionalProperties?.let { loginScreenActionMetric.properties?.putAll(it) }
        segmentAnalyticsLogger.log(loginScreenActionMetric)
    }

    override fun setViewModel(viewModel: LoginNavigationViewModel) {
        this.viewModel = viewModel
    }
}

/*
 * Runs the sign-up form: it checks email, password and zip code on the device, confirms the zip
 * code through GeoRefManager, then creates the account and reports the result to the view and to
 * the analytics loggers. onSubmitForm builds one Rx chain (zip lookup, then flatMap into account
 * creation) whose error branch turns each failure type into a field error, a duplicate-account
 * dialog or a generic error. The view reference lives only between onViewCreated and
 * onViewDestroyed, and setViewModel must run before any submit. Every subscription is registered
 * with addManagedDisposable, and every metric reads the shared hasConsent flag.
 */
package com.norrino.consumer.account.login.view

import com.norrino.consumer.R
import com.norrino.consumer.account.login.model.LoginNavigationViewModel
import com.norrino.consumer.analytics.AnalyticsUserAction
import com.norrino.consumer.analytics.SegmentAnalyticsLogger
import com.norrino.consumer.analytics.sign_up.SignUpScreenActionMetric
import com.norrino.consumer.analytics.sign_up.SignUpScreenDisplayMetric
import com.norrino.consumer.consumermanager.exception.DuplicateAccountError
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.consumermanager.model.RxConsumerManagerInterface
import com.norrino.consumer.conversioneventmanager.ConversionEventManager
import com.norrino.consumer.conversioneventmanager.model.ConversionEvent
import com.norrino.consumer.entity.AccessLevel
import com.norrino.consumer.entity.Consumer
import com.norrino.consumer.extensions.isClientError
import com.norrino.consumer.extensions.standardObriDexMessage
import com.norrino.consumer.georef.manager.GeoRefManager
import com.norrino.consumer.mixpanel.MixpanelManager
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.utility.DeviceUtility
import com.norrino.consumer.validation.PasswordValidator
import com.norrino.consumer.validation.ZipCodeValidator
import com.norrino.library.logging.EventLogger
import com.norrino.library.utility.NetworkUtility
import com.norrino.library.utils.SchedulerProvider
import com.norrino.library.validation.EmailValidator
import com.norrino.webservice.exception.NetworkUnavailableException

import io.reactivex.Single
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import retrofit2.HttpException

/**
 * Presenter for the account creation sub-flow of the login process.
 */
class LoginCreateAccountPresenter @Inject constructor(
    val eventLogger: EventLogger,
    val geoRefManager: GeoRefManager,
    val schedulerProvider: SchedulerProvider,
    val networkUtility: NetworkUtility,
    val rxConsumerManager: RxConsumerManagerInterface,
    val mixpanelManager: MixpanelManager,
    val conversionEventManager: ConversionEventManager,
    val consumerManager: ConsumerManager,
    private val segmentAnalyticsLogger: SegmentAnalyticsLogger
) : RxLifecycleAwarePresenter(), LoginCreateAccountContract.Presenter {

    /**
     * Every call goes through ?., so results that arrive after onViewDestroyed clears this reach
     * no screen.
     */
    private var view: LoginCreateAccountContract.View? = null

    /**
     * Used at the start of onSubmitForm, so setViewModel must be called first or the lateinit
     * access throws.
     */
    private lateinit var viewModel: LoginNavigationViewModel
    /**
     * Starts true and changes only in onOptInCheckChanged; the optinChecked passed to onSubmitForm
     * does not update it, so metrics carry the last toggled value.
     */
    private var hasConsent = true

    override fun onViewCreated(view: LoginCreateAccountContract.View) {
        super.onViewCreated()
        this.view = view
        eventLogger.onPageView("Sign Up Page")
        segmentAnalyticsLogger.log(SignUpScreenDisplayMetric())
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        this.view = null
    }

    override fun onOptInCheckChanged(optinChecked: Boolean) {
        val event = if (optinChecked) {
            "Sign Up Page_Marketing Opt In"
        } else {
            "Sign Up Page_Marketing Opt Out"
        }
        hasConsent = optinChecked
        eventLogger.event(event)
    }

    override fun onSubmitForm(email: String, password: String, zipCode: String, optinChecked: Boolean) {
        //Save email
        viewModel.setEmail(email)
        eventLogger.event("Sign Up Page_Sign Up")
        recordActionMetrics(AnalyticsUserAction.SIGN_UP_TAPPED)
        // checkFields shows errors for all bad fields at once; if any fail, no spinner starts and
        // no request is made.
        if (checkFields(email, password, zipCode)) {
            view?.startLoadingSpinner()

            //First, validate the zip code
            val disposable: Disposable = validateZipCode(zipCode)
                    .observeOn(schedulerProvider.ui())
                    .subscribeOn(schedulerProvider.io())
                    .doOnError {
                        // Placed before flatMap, so this sees only errors from the zip lookup
                        // itself; the error still reaches the subscribe error handler below.
                        view?.stopLoadingSpinner(true)
                        view?.showZipCodeFieldError(R.string.zip_code_invalid_short)
                    }
                    .flatMap { validationResult ->
                        if (!validationResult.isKnown) {
                            // An unknown result offline becomes a NetworkUnavailableException,
                            // which is not a ZipCodeValidationError and so falls to the else
                            // branch below (standard API error), while online it becomes a zip
                            // field error.
                            if (!networkUtility.isOnline()) {
                                // the zip code could not be checked because the device is offline
                                Single.error<Consumer>(NetworkUnavailableException("network unavailable", ZipCodeValidationError()))
                            } else {
                                Single.error<Consumer>(ZipCodeValidationError())
                            }
                        } else if (validationResult.isValid!!) {
                            // The only branch that creates an account, reached only when the
                            // lookup gives a known, valid result.
                            rxConsumerManager.createAccount(email, password, zipCode, optinChecked)
                                    .observeOn(schedulerProvider.ui())
                                    .subscribeOn(schedulerProvider.io())
                        } else {
                            Single.error<Consumer>(ZipCodeValidationError())
                        }
                    }.subscribe({consumer ->
                        eventLogger.event("Account Created")
                        mixpanelManager.trackConsumerAccessLevel(AccessLevel.getAccessLevelForAuthType(consumer.authenticationType))
                        conversionEventManager.logEvent(ConversionEvent.ACCOUNT_CREATED)
                        // Reloads the consumer from the server once creation succeeds, before the
                        // view is told.
                        consumerManager.loadConsumerFromServer()
                        view?.stopLoadingSpinner(false)
                        view?.onAccountCreated(consumer)

                        // Logged after the view callbacks, with the new consumer's entityId as
                        // userId.
                        recordSuccessSignup(consumer)
                    }, { ex ->
                        view?.stopLoadingSpinner(true)
                        // Logged for every failure, zip code rejections included, before the error
                        // is mapped to UI.
                        recordFailedSignup(ex)
                        when (ex) {
                            is ZipCodeValidationError -> view?.showZipCodeFieldError(R.string.zip_code_invalid_short)
                            is DuplicateAccountError -> {
                                showDuplicateAccountDialog(email)
                            }
                            is HttpException -> {
                                // A 409 is handled like DuplicateAccountError. Other 4xx codes try
                                // a field-specific message first, e.g. a 400 whose message
                                // contains "ZIP - " marks the zip field. Non-client codes show the
                                // standard API error.
                                if (ex.isClientError) {
                                    if (ex.code() == 409) {
                                        showDuplicateAccountDialog(email)
                                    } else {
                                        if (!showFieldSpecificError(ex)) {
                                            showAccountCreationFailed()
                                        }
                                    }
                                } else {
                                    view?.showStandardApiError(ex)
                                }
                            }
                            else -> view?.showStandardApiError(ex)
                        }
                    })
            addManagedDisposable(disposable)
        }
    }

    /**
     * Returns true only when a field error was shown. The email match ignores case and the zip
     * match does not, and email wins when a message contains both.
     */
    private fun showFieldSpecificError(httpException: HttpException): Boolean {
        val message = httpException.standardObriDexMessage
        var didShow = false
        if (message.isNotEmpty()) {
            when {
                message.contains("EMAIL - ", true) -> {
                    view?.showEmailFieldError(R.string.email_invalid_short)
                    didShow = true
                }
                message.contains("ZIP - ") -> {
                    view?.showZipCodeFieldError(R.string.zip_code_invalid_short)
                    didShow = true
                }
            }
        }
        return didShow
    }

    private fun showAccountCreationFailed() {
        view?.showAccountCreationError(R.string.account_creation_failed_title, R.string.account_creation_failed_message)
    }

    /**
     * Display the duplicate account error dialog
     */
    private fun showDuplicateAccountDialog(email: String) {
        // The block is handed to the view and runs only when the view invokes it; it looks up how
        // the email's accounts are linked before sending the user to login.
        view?.duplicateAccountError(email) {
            val validEmail: String = email.trim()
            // If the trimmed email fails validation the block does nothing, with no request and no
            // navigation.
            if (EmailValidator.validateEmail(validEmail)) {
                eventLogger.event("Login Email Capture_Login")
                recordActionMetrics(AnalyticsUserAction.EMAIL_SIGN_IN)
                view?.openLoadingDialog()
                val disposable: Disposable = rxConsumerManager.getLinkInfoStatus(validEmail)
                        .observeOn(schedulerProvider.ui())
                        .subscribeOn(schedulerProvider.io())
                        .subscribe({ dto ->
                            view?.closeLoadingDialog()
                            // False only when the accounts are unlinked and both alUser and haUser
                            // are present; e.g. isLinked false with haUser null gives true.
                            view?.navigateToLoginMethod(dto.isLinked || !dto.isLinked && (dto.alUser == null || dto.haUser == null))
                            // Saves 0 when the response has no alUser.
                            view?.saveAlIdToSharePrefs(dto.alUser?.userId ?: 0)
                            view?.saveInfoFromGetLinkCall(validEmail, dto.isLinked)
                        }, {
                            view?.closeLoadingDialog()
                            // Any lookup failure navigates with false, the same as an unlinked
                            // account with both users present.
                            view?.navigateToLoginMethod(false)
                        })
                addManagedDisposable(disposable)
            }
        }
    }

    /**
     * Both checks run before combining, so the view gets an error for every invalid field, not
     * just the first.
     */
    private fun checkFields(email: String, password: String, zipCode: String): Boolean {
        val validEmailAndPassword = checkEmailAndPassword(email, password)
        val validZipCode = checkZipCodeNotEmpty(zipCode)
        return validEmailAndPassword && validZipCode
    }

    private fun checkEmailAndPassword(email: String, password: String): Boolean {
        val validEmail: String = email.trim()
        val isEmailValid = validateEmail(validEmail)
        // An empty message means the password passed; otherwise the message itself is shown.
        val errorMessage = PasswordValidator.validateHAALPassword(password)
        if (!isEmailValid) {
            // Picks the message from the trimmed value, so "   " gives the required message, not
            // the invalid one.
            view?.showEmailFieldError(if (validEmail.isEmpty()) R.string.email_required else R.string.email_invalid_short)
        }
        if (!errorMessage.isEmpty()) {
            view?.showPasswordFieldError(errorMessage)
        }
        return isEmailValid && errorMessage.isEmpty()
    }

    /**
     * Validate an email address.
     */
    private fun validateEmail(email: String): Boolean {
        return EmailValidator.validateEmail(email)
    }

    private fun checkZipCodeNotEmpty(zipCode: String): Boolean {
        var isZipCodeValid = false
        when {
            // A local format check only, on the untrimmed input; the server lookup happens later
            // in validateZipCode.
            zipCode.isEmpty() -> view?.showZipCodeFieldError(R.string.zip_code_required)
            !ZipCodeValidator.validZip(zipCode) -> view?.showZipCodeFieldError(R.string.zip_code_invalid_short)
            else -> {
                isZipCodeValid = true
            }
        }
        return isZipCodeValid
    }


    private fun validateZipCode(zipCode: String): Single<GeoRefManager.ValidationResult> {

        // Takes only the first emission; if the source completes without emitting, the Single
        // fails with NoSuchElementException.
        return geoRefManager.validateZipCode(zipCode).firstOrError()
    }

    //region Metrics
    private fun recordActionMetrics(action: AnalyticsUserAction, additionalProperties: Map<String, Any>? = null) {
        // Extra properties go in first, then "consent" is written, so it overrides any consent key
        // passed in; nothing is added when properties is null.
        val metric = SignUpScreenActionMetric(action)
        if (additionalProperties != null) {
            metric.properties?.putAll(additionalProperties)
        }
        metric.properties?.put("consent", hasConsent)
        segmentAnalyticsLogger.log(metric)
    }

    private fun recordSuccessSignup(consumer: Consumer) {
        SignUpScreenActionMetric(AnalyticsUserAction.SIGN_UP_SUCCESS).apply {
            properties?.put("consent", hasConsent)
            properties?.put("userId", consumer.entityId)
        }.let { metric ->
            segmentAnalyticsLogger.log(metric)
        }
    }

    private fun recordFailedSignup(exception: Throwable) {
        SignUpScreenActionMetric(AnalyticsUserAction.SIGN_UP_FAILED).apply {
            properties?.put("consent", hasConsent)
            // "UNKNOWN" stands in when the exception has no localized message.
            properties?.put("error", exception.localizedMessage ?: "UNKNOWN")

            // add the client id if web service exception
            if (exception is HttpException) {
                // Reads r_client_id from the failed request's URL and falls back to the device
                // name when the response, URL or parameter is missing.
                val clientId = exception.response()?.raw()?.request?.url?.queryParameter("r_client_id")
                        ?: DeviceUtility.getDeviceName()
                properties?.put("client_id", clientId)
            }
        }.let { metric ->
            segmentAnalyticsLogger.log(metric)
        }
    }
    //endregion

    override fun setViewModel(viewModel: LoginNavigationViewModel) {
        // Must be called before onSubmitForm, which writes the entered email into this model.
        this.viewModel = viewModel
    }
}
